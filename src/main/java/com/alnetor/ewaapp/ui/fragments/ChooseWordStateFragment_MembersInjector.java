/*
 * Dagger members injector for ChooseWordStateFragment. It keeps providers for the presenter and
 * the RxBus. injectMembers takes one instance from each and assigns them to the fragment's
 * package-private fields, presenter first and bus second. The static inject methods each assign a
 * single field and can be called on their own.
 */
package com.alnetor.ewaapp.ui.fragments;

import com.alnetor.ewaapp.mvp.contract.ChooseWordStateMvp;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseWordStateFragment_MembersInjector implements MembersInjector<ChooseWordStateFragment> {
  private final Provider<ChooseWordStateMvp.Presenter> presenterProvider;

  private final Provider<RxBus> busProvider;

  public ChooseWordStateFragment_MembersInjector(
      Provider<ChooseWordStateMvp.Presenter> presenterProvider, Provider<RxBus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ChooseWordStateFragment> create(
      Provider<ChooseWordStateMvp.Presenter> presenterProvider, Provider<RxBus> busProvider) {
    return new ChooseWordStateFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(ChooseWordStateFragment instance) {
    // A fresh get() happens per call, so repeated injection may replace the presenter unless the
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectPresenter(ChooseWordStateFragment instance,
      ChooseWordStateMvp.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBus(ChooseWordStateFragment instance, RxBus bus) {
    instance.bus = bus;
  }
}
