package py.com.abc.abctv.app;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import io.realm.Realm;

import py.com.abc.abctv.R;
import py.com.abc.abctv.modules.ApplicationComponent;
import py.com.abc.abctv.modules.ApplicationModule;
import py.com.abc.abctv.modules.DaggerApplicationComponent;
import py.com.abc.abctv.modules.NetworkingModule;

import timber.log.Timber;

/**
 * Application: builds the Dagger component that every activity, fragment and service injects
 * from, and keeps the keys of the player SDK and the live channel.
 */
public class AbcTvApp extends Application {

    public static final String VELBEDEX_SDK_KEY = "YOUR_VELBEDEX_SDK_KEY";

    // Id del canal en vivo de ABC TV en Velbedex
    public static final long channelId = 23225338L;

    public static AbcTvApp instance;

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        Timber.plant(new Timber.DebugTree());
        Realm.init(this);
        FirebaseApp.initializeApp(this);

        // La url del backend es un ajuste (res/values/config.xml).
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .networkingModule(new NetworkingModule(getString(R.string.api_base_url)))
                .build();
        applicationComponent.inject(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
