/*
 * Fills a WordSelectionPageFragment's presenter and bus fields from two Dagger Providers.
 * injectMembers calls get() on each provider per call, presenter first, then bus. The static
 * inject methods write the package-private fields directly, so a caller holding the values can use
 * them without a Provider.
 */
package com.alnetor.ewaapp.ui.fragments;

import com.alnetor.ewaapp.mvp.presenters.WordSelectionPagePresenter;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordSelectionPageFragment_MembersInjector implements MembersInjector<WordSelectionPageFragment> {
  private final Provider<WordSelectionPagePresenter> presenterProvider;

  private final Provider<RxBus> busProvider;

  public WordSelectionPageFragment_MembersInjector(
      Provider<WordSelectionPagePresenter> presenterProvider, Provider<RxBus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<WordSelectionPageFragment> create(
      Provider<WordSelectionPagePresenter> presenterProvider, Provider<RxBus> busProvider) {
    return new WordSelectionPageFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(WordSelectionPageFragment instance) {
    // Whether each call yields a new presenter or a shared one depends on how its provider is
    // bound.
    injectPresenter(instance, presenterProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectPresenter(WordSelectionPageFragment instance,
      WordSelectionPagePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBus(WordSelectionPageFragment instance, RxBus bus) {
    instance.bus = bus;
  }
}
