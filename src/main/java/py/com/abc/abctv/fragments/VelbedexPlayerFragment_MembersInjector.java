/*
 * Lets a Dagger component set dataRepository on an existing VelbedexPlayerFragment, either through
 * injectMembers or by calling the static setter with a value it already holds.
 */
package py.com.abc.abctv.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import py.com.abc.abctv.repository.DataRepository;

/**
 * Fills VelbedexPlayerFragment's dataRepository. Each injectMembers call asks the provider again,
 * so the provider's scope decides sharing.
 */
public final class VelbedexPlayerFragment_MembersInjector implements MembersInjector<VelbedexPlayerFragment> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public VelbedexPlayerFragment_MembersInjector(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<VelbedexPlayerFragment> create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new VelbedexPlayerFragment_MembersInjector(dataRepositoryProvider);
  }

  @Override
  public void injectMembers(VelbedexPlayerFragment instance) {
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so dataRepository in VelbedexPlayerFragment must stay non-private
   * and non-final.
   */
  public static void injectDataRepository(VelbedexPlayerFragment instance,
      DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
