/*
 * Supplies the three injected fields of a DataService from Providers. create and the constructor
 * only store the providers. injectMembers asks each provider for one value per call and assigns it
 * through the matching static setter, in the order shared preferences, Retrofit, repository.
 */
package py.com.abc.abctv.services;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import py.com.abc.abctv.repository.DataRepository;

import retrofit2.Retrofit;

public final class DataService_MembersInjector implements MembersInjector<DataService> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public DataService_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.retrofitProvider = retrofitProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<DataService> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new DataService_MembersInjector(
        sharedPreferencesProvider, retrofitProvider, dataRepositoryProvider);
  }

  @Override
  public void injectMembers(DataService instance) {
    // Whether each get returns a new or a shared object depends on the provider; this class keeps
    // no values of its own.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  /**
   * Each static setter writes one package-visible field directly, so one dependency can be set
   * without touching the others.
   */
  public static void injectSharedPreferences(
      DataService instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectRetrofit(DataService instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectDataRepository(DataService instance, DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
