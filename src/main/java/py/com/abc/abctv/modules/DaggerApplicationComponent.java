/*
 * Implements ApplicationComponent as a Dagger graph assembled once from the two modules supplied
 * to Builder. initialize wires factories into DoubleCheck providers in dependency order: Context
 * feeds SharedPreferences and the HTTP cache, the cache feeds OkHttpClient, and Gson plus the
 * client feed Retrofit. Each of these objects is created on its first get and reused after that.
 * Every public inject overload except the one for AbcTvApp delegates to a private method that
 * pushes shared objects into the target through its MembersInjector. BusquedaPresenter is the
 * exception to the caching, because it is requested from ApplicationModule on each injection.
 */
package py.com.abc.abctv.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import py.com.abc.abctv.activities.DrawerActivity;
import py.com.abc.abctv.activities.DrawerActivity_MembersInjector;
import py.com.abc.abctv.activities.UstremFullScreenActivity;
import py.com.abc.abctv.activities.UstremFullScreenActivity_MembersInjector;
import py.com.abc.abctv.app.AbcTvApp;
import py.com.abc.abctv.fragments.BusquedaFragment;
import py.com.abc.abctv.fragments.BusquedaFragment_MembersInjector;
import py.com.abc.abctv.fragments.FormularioFragment;
import py.com.abc.abctv.fragments.FormularioFragment_MembersInjector;
import py.com.abc.abctv.fragments.MainFragment;
import py.com.abc.abctv.fragments.MainFragment_MembersInjector;
import py.com.abc.abctv.fragments.VelbedexPlayerFragment;
import py.com.abc.abctv.fragments.VelbedexPlayerFragment_MembersInjector;
import py.com.abc.abctv.fragments.YouTubePlayerFragment;
import py.com.abc.abctv.fragments.YouTubePlayerFragment_MembersInjector;
import py.com.abc.abctv.presenters.BusquedaPresenterImp;
import py.com.abc.abctv.presenters.BusquedaPresenterImp_MembersInjector;
import py.com.abc.abctv.repository.DataRepository;
import py.com.abc.abctv.services.DataService;
import py.com.abc.abctv.services.DataService_MembersInjector;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each provider field holds a DoubleCheck wrapper, so its value is built at most once per
   * component, even when get is called from several threads.
   */
  private Provider<DataRepository> provideDataRepositoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideSharePreferenceProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Kept for the unscoped BusquedaPresenter binding, which calls the module directly instead of
   * going through a cached provider.
   */
  private ApplicationModule applicationModule;

  /**
   * Reached only through Builder.build, which has already ensured that both modules are non-null
   * before initialize reads them.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideDataRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDataRepositoryFactory.create(
                builder.applicationModule));

    this.provideContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));

    // The factory captures provideContextProvider here, so that field must be assigned above.
    // Reordering these steps would hand the factory a null provider.
    this.provideSharePreferenceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSharePreferenceFactory.create(
                builder.applicationModule, provideContextProvider));

    // Gson and the cache do not depend on each other. Both must be assigned before the Retrofit
    // and OkHttpClient factories below capture them.
    this.provideGsonProvider =
        DoubleCheck.provider(NetworkingModule_ProvideGsonFactory.create(builder.networkingModule));

    this.provideHttpCacheProvider =
        DoubleCheck.provider(
            NetworkingModule_ProvideHttpCacheFactory.create(
                builder.networkingModule, provideContextProvider));

    // The client depends on the cache provider, so the cache file setup happens the first time a
    // client is requested, not at component creation.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkingModule_ProvideOkHttpClientFactory.create(
                builder.networkingModule, provideHttpCacheProvider));

    // The first Retrofit get triggers the whole chain, creating Context, cache, client and Gson if
    // they are not yet cached. Later calls return the same Retrofit instance.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkingModule_ProvideRetrofitFactory.create(
                builder.networkingModule, provideGsonProvider, provideOkHttpClientProvider));
    // Stored only for injectBusquedaFragment, which calls the module directly after construction.
    this.applicationModule = builder.applicationModule;
  }

  @Override
  public void inject(MainFragment mainFragment) {
    injectMainFragment(mainFragment);
  }

  @Override
  public void inject(DrawerActivity drawerActivity) {
    injectDrawerActivity(drawerActivity);
  }

  @Override
  public void inject(DataService dataService) {
    injectDataService(dataService);
  }

  @Override
  public void inject(YouTubePlayerFragment youtubeFragment) {
    injectYouTubePlayerFragment(youtubeFragment);
  }

  @Override
  public void inject(VelbedexPlayerFragment velbedexPlayerFragment) {
    injectVelbedexPlayerFragment(velbedexPlayerFragment);
  }

  @Override
  public void inject(UstremFullScreenActivity ustremFullScreenActivity) {
    injectUstremFullScreenActivity(ustremFullScreenActivity);
  }

  @Override
  public void inject(BusquedaFragment busquedaFragment) {
    injectBusquedaFragment(busquedaFragment);
  }

  @Override
  public void inject(BusquedaPresenterImp busquedaPresenterImp) {
    injectBusquedaPresenterImp(busquedaPresenterImp);
  }

  @Override
  public void inject(FormularioFragment formularioFragment) {
    injectFormularioFragment(formularioFragment);
  }

  /**
   * AbcTvApp needs no dependencies here, so this overload intentionally does nothing.
   */
  @Override
  public void inject(AbcTvApp abcApp) {}

  /**
   * The repository and preferences handed over here are the same instances every other injected
   * class receives, because their providers are DoubleCheck-wrapped.
   */
  private MainFragment injectMainFragment(MainFragment instance) {
    MainFragment_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
    MainFragment_MembersInjector.injectSharedPreferences(instance, provideSharePreferenceProvider.get());
    return instance;
  }

  private DrawerActivity injectDrawerActivity(DrawerActivity instance) {
    DrawerActivity_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    DrawerActivity_MembersInjector.injectSharedPreferences(instance, provideSharePreferenceProvider.get());
    return instance;
  }

  private DataService injectDataService(DataService instance) {
    DataService_MembersInjector.injectSharedPreferences(instance, provideSharePreferenceProvider.get());
    DataService_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    DataService_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
    return instance;
  }

  private YouTubePlayerFragment injectYouTubePlayerFragment(YouTubePlayerFragment instance) {
    YouTubePlayerFragment_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
    return instance;
  }

  private VelbedexPlayerFragment injectVelbedexPlayerFragment(VelbedexPlayerFragment instance) {
    VelbedexPlayerFragment_MembersInjector.injectDataRepository(instance, provideDataRepositoryProvider.get());
    return instance;
  }

  private UstremFullScreenActivity injectUstremFullScreenActivity(UstremFullScreenActivity instance) {
    UstremFullScreenActivity_MembersInjector.injectSharedPreferences(instance, provideSharePreferenceProvider.get());
    return instance;
  }

  private BusquedaFragment injectBusquedaFragment(BusquedaFragment instance) {
    // Uses the static proxy rather than a cached provider, so each BusquedaFragment injection
    // calls provideBusquedaPresenter again.
    BusquedaFragment_MembersInjector.injectPresenter(instance, ApplicationModule_ProvideBusquedaPresenterFactory.proxyProvideBusquedaPresenter(applicationModule));
    return instance;
  }

  /**
   * Receives the same Retrofit instance that DrawerActivity, DataService and FormularioFragment
   * get from this component.
   */
  private BusquedaPresenterImp injectBusquedaPresenterImp(BusquedaPresenterImp instance) {
    BusquedaPresenterImp_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  private FormularioFragment injectFormularioFragment(FormularioFragment instance) {
    FormularioFragment_MembersInjector.injectSharedPreferences(instance, provideSharePreferenceProvider.get());
    FormularioFragment_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    return instance;
  }

  /**
   * Both modules are mandatory. The setters reject null immediately, and build rejects a module
   * that was never set, so a half-configured component cannot be created.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkingModule networkingModule;

    private Builder() {}

    /**
     * Checks applicationModule first, then networkingModule. It throws IllegalStateException
     * naming the first missing module class.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (networkingModule == null) {
        throw new IllegalStateException(NetworkingModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null argument throws NullPointerException here. A later call can replace an earlier
      // module but can never clear it.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkingModule(NetworkingModule networkingModule) {
      this.networkingModule = Preconditions.checkNotNull(networkingModule);
      return this;
    }
  }
}
