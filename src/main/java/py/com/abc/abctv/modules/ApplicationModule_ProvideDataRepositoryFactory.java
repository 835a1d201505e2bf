/*
 * Adapts ApplicationModule.provideDataRepository to Dagger's Factory interface and fails with a
 * NullPointerException if the module returns null. The factory itself calls the module on every
 * get. DaggerApplicationComponent wraps it in DoubleCheck, so within one component the repository
 * is created once and then shared.
 */
package py.com.abc.abctv.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import py.com.abc.abctv.repository.DataRepository;

public final class ApplicationModule_ProvideDataRepositoryFactory implements Factory<DataRepository> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDataRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DataRepository get() {
    return Preconditions.checkNotNull(module.provideDataRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideDataRepositoryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDataRepositoryFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideDataRepository()}. */
  public static DataRepository proxyProvideDataRepository(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideDataRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
