/*
 * Fills the two injected fields of FormularioFragment from providers, preferences first and then
 * Retrofit. Each static inject method assigns one field and can also be used on its own.
 */
package py.com.abc.abctv.fragments;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FormularioFragment_MembersInjector implements MembersInjector<FormularioFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  public FormularioFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Retrofit> retrofitProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<FormularioFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Retrofit> retrofitProvider) {
    return new FormularioFragment_MembersInjector(sharedPreferencesProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(FormularioFragment instance) {
    // Each injectMembers call asks both providers again. The fragment calls it from onAttach, so a
    // fragment that is attached again is injected again.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectSharedPreferences(
      FormularioFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectRetrofit(FormularioFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
