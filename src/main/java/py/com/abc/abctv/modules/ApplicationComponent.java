/*
 * Declares the Dagger singleton graph built from ApplicationModule and NetworkingModule, and lists
 * the classes it can fill with dependencies. Each inject method takes an object that already
 * exists, such as an activity, fragment, service, presenter or the app, and sets its injectable
 * fields. Those fields stay unset until the matching inject call is made.
 */
package py.com.abc.abctv.modules;

import dagger.Component;

import javax.inject.Singleton;

import py.com.abc.abctv.activities.DrawerActivity;
import py.com.abc.abctv.activities.UstremFullScreenActivity;
import py.com.abc.abctv.app.AbcTvApp;
import py.com.abc.abctv.fragments.BusquedaFragment;
import py.com.abc.abctv.fragments.FormularioFragment;
import py.com.abc.abctv.fragments.MainFragment;
import py.com.abc.abctv.fragments.VelbedexPlayerFragment;
import py.com.abc.abctv.fragments.YouTubePlayerFragment;
import py.com.abc.abctv.presenters.BusquedaPresenterImp;
import py.com.abc.abctv.services.DataService;

/**
 * Singleton scope ties each scoped binding to one instance per component, so every class injected
 * through the same component shares those objects.
 */
@Component(modules = {ApplicationModule.class, NetworkingModule.class})
@Singleton
public interface ApplicationComponent {
    // The implementation of this overload sets nothing, because AbcTvApp has no members to inject
    // in this graph.
    void inject(AbcTvApp app);
    void inject(MainFragment mainFragment);
    void inject(DrawerActivity drawerActivity);
    void inject(DataService dataService);
    void inject(YouTubePlayerFragment youtubeFragment);
    void inject(VelbedexPlayerFragment velbedexPlayerFragment);
    void inject(UstremFullScreenActivity ustremFullScreenActivity);
    void inject(BusquedaFragment searchFragment);
    void inject(BusquedaPresenterImp busquedaPresenterImp);
    void inject(FormularioFragment formularioFragment);
}
