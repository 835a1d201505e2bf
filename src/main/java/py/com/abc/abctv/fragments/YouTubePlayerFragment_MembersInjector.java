/*
 * Sets YouTubePlayerFragment's dataRepository and fetches a fresh value from the provider on each
 * injectMembers call, so the provider's scope decides whether fragments share one repository.
 */
package py.com.abc.abctv.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import py.com.abc.abctv.repository.DataRepository;

public final class YouTubePlayerFragment_MembersInjector implements MembersInjector<YouTubePlayerFragment> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public YouTubePlayerFragment_MembersInjector(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<YouTubePlayerFragment> create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new YouTubePlayerFragment_MembersInjector(dataRepositoryProvider);
  }

  @Override
  public void injectMembers(YouTubePlayerFragment instance) {
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  /**
   * A direct field write: the field must stay non-private and non-final for this access.
   */
  public static void injectDataRepository(YouTubePlayerFragment instance,
      DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
