/*
 * Supplies SharedPreferences by passing a Context to ApplicationModule.provideSharePreference. It
 * fails with a NullPointerException if the module returns null. The static proxy does the same
 * thing for callers that already hold a module and a Context.
 */
package py.com.abc.abctv.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharePreferenceFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  /**
   * Resolved inside get rather than in the constructor, so the Context binding is not requested
   * until SharedPreferences is first needed.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSharePreferenceFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each call fetches the Context again. Only the DoubleCheck wrapper in
    // DaggerApplicationComponent keeps the result from being rebuilt.
    return Preconditions.checkNotNull(module.provideSharePreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideSharePreferenceFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSharePreferenceFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideSharePreference(Context)}. */
  public static SharedPreferences proxyProvideSharePreference(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideSharePreference(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
