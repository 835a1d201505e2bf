/*
 * Dagger module with the application-wide bindings: the app as the Context, its private "abctv"
 * preferences, a single DataRepositoryImp, and a BusquedaPresenterImp.
 */
package py.com.abc.abctv.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import py.com.abc.abctv.app.AbcTvApp;
import py.com.abc.abctv.presenters.BusquedaPresenter;
import py.com.abc.abctv.presenters.BusquedaPresenterImp;
import py.com.abc.abctv.repository.DataRepository;
import py.com.abc.abctv.repository.DataRepositoryImp;

@Module
public class ApplicationModule {

    private final AbcTvApp app;

    public ApplicationModule(AbcTvApp app) {
        this.app = app;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return app;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharePreference(Context context) {
        // Preferences file named abctv in private mode, opened from the injected Context.
        return context.getSharedPreferences("abctv", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    DataRepository provideDataRepository() {
        return new DataRepositoryImp();
    }

    @Provides
    BusquedaPresenter provideBusquedaPresenter() {
        return new BusquedaPresenterImp();
    }
}
