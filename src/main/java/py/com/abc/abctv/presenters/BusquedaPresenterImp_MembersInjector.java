/*
 * Fills the retrofit field of a BusquedaPresenterImp from a Provider. create wraps the provider,
 * injectMembers fetches one Retrofit from it on each call, and injectRetrofit assigns that value
 * directly.
 */
package py.com.abc.abctv.presenters;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BusquedaPresenterImp_MembersInjector implements MembersInjector<BusquedaPresenterImp> {
  private final Provider<Retrofit> retrofitProvider;

  public BusquedaPresenterImp_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<BusquedaPresenterImp> create(Provider<Retrofit> retrofitProvider) {
    return new BusquedaPresenterImp_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(BusquedaPresenterImp instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(BusquedaPresenterImp instance, Retrofit retrofit) {
    // Writes the package-visible field, which requires this class to share the presenter's
    // package.
    instance.retrofit = retrofit;
  }
}
