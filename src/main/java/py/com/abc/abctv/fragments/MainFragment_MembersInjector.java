/*
 * Sets MainFragment's dataRepository and sharedPreferences fields on an instance that already
 * exists. injectMembers asks each provider for a value on every call, repository first, then
 * preferences. The static inject methods let a caller set one field with a value it already holds.
 */
package py.com.abc.abctv.fragments;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import py.com.abc.abctv.repository.DataRepository;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<DataRepository> dataRepositoryProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MainFragment_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MainFragment_MembersInjector(dataRepositoryProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectDataRepository(MainFragment instance, DataRepository dataRepository) {
    // Assigns the field directly, so dataRepository in MainFragment must stay non-private and
    // non-final.
    instance.dataRepository = dataRepository;
  }

  public static void injectSharedPreferences(MainFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
