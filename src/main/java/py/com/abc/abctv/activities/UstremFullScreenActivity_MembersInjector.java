/*
 * Dagger members injector that sets the activity's sharedPreferences field from a provider.
 * injectMembers asks the provider for a value on every call and passes it to the static
 * injectSharedPreferences, which writes the field directly, so that field must stay visible within
 * this package.
 */
package py.com.abc.abctv.activities;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UstremFullScreenActivity_MembersInjector
    implements MembersInjector<UstremFullScreenActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UstremFullScreenActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<UstremFullScreenActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UstremFullScreenActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(UstremFullScreenActivity instance) {
    // get() is called per injection, so whether instances are shared depends on how the provider
    // is bound.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(
      UstremFullScreenActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
