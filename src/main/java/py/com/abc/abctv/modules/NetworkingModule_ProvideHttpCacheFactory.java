/*
 * Produces the OkHttp Cache by calling NetworkingModule.provideHttpCache with a Context taken from
 * contextProvider on each get, and rejects a null result. DaggerApplicationComponent passes in its
 * cached Context provider and wraps this factory in DoubleCheck. As a result, one Cache instance
 * serves the OkHttpClient built from it.
 */
package py.com.abc.abctv.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkingModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final NetworkingModule module;

  private final Provider<Context> contextProvider;

  public NetworkingModule_ProvideHttpCacheFactory(
      NetworkingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return Preconditions.checkNotNull(module.provideHttpCache(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkingModule_ProvideHttpCacheFactory create(
      NetworkingModule module, Provider<Context> contextProvider) {
    return new NetworkingModule_ProvideHttpCacheFactory(module, contextProvider);
  }

  /** Proxies {@link NetworkingModule#provideHttpCache(Context)}. */
  public static Cache proxyProvideHttpCache(NetworkingModule instance, Context context) {
    // Static variant for callers that already hold a module and a Context. It applies the same
    // null check but caches nothing.
    return Preconditions.checkNotNull(instance.provideHttpCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
