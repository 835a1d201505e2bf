/*
 * Dagger factory for the OkHttpClient binding: each get resolves the Cache through its provider
 * and passes it to provideOkHttpClient.
 */
package py.com.abc.abctv.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkingModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkingModule module;

  /**
   * Resolved lazily in get, not when the factory is built.
   */
  private final Provider<Cache> cacheProvider;

  public NetworkingModule_ProvideOkHttpClientFactory(
      NetworkingModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // A null client from the module fails here with this message.
    return Preconditions.checkNotNull(module.provideOkHttpClient(cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkingModule_ProvideOkHttpClientFactory create(
      NetworkingModule module, Provider<Cache> cacheProvider) {
    return new NetworkingModule_ProvideOkHttpClientFactory(module, cacheProvider);
  }
}
