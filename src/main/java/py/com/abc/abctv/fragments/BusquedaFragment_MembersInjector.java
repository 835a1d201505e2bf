/*
 * Sets the presenter field of BusquedaFragment from its provider, and injectPresenter does the
 * same with a given instance.
 */
package py.com.abc.abctv.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import py.com.abc.abctv.presenters.BusquedaPresenter;

public final class BusquedaFragment_MembersInjector implements MembersInjector<BusquedaFragment> {
  private final Provider<BusquedaPresenter> presenterProvider;

  public BusquedaFragment_MembersInjector(Provider<BusquedaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusquedaFragment> create(
      Provider<BusquedaPresenter> presenterProvider) {
    return new BusquedaFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BusquedaFragment instance) {
    // Calls get again on each injection. Since BusquedaFragment injects on every onCreateView,
    // each new view may receive a different presenter, depending on the binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BusquedaFragment instance, BusquedaPresenter presenter) {
    instance.presenter = presenter;
  }
}
