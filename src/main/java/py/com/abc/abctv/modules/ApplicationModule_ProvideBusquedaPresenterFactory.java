/*
 * Wraps ApplicationModule.provideBusquedaPresenter both as a Dagger Factory and as a static call.
 * Each path rejects a null result with a NullPointerException through Preconditions.checkNotNull.
 * Nothing is cached here: each get or proxy call asks the module again.
 */
package py.com.abc.abctv.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import py.com.abc.abctv.presenters.BusquedaPresenter;

public final class ApplicationModule_ProvideBusquedaPresenterFactory implements Factory<BusquedaPresenter> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBusquedaPresenterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BusquedaPresenter get() {
    return Preconditions.checkNotNull(module.provideBusquedaPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideBusquedaPresenterFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBusquedaPresenterFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideBusquedaPresenter()}. */
  public static BusquedaPresenter proxyProvideBusquedaPresenter(ApplicationModule instance) {
    // DaggerApplicationComponent calls this proxy directly, so each injected BusquedaFragment
    // receives whatever the module returns on that call.
    return Preconditions.checkNotNull(instance.provideBusquedaPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
