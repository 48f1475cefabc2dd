/*
 * Injects an InnerStatisticWordsFragment, most of whose fields are declared on the search fragment
 * types it is injected as. injectMembers reuses the static injectors of BaseSearchFragment and
 * SearchWordsFragment for the preference manager, presenter and speaker, then sets rxBus itself.
 * Only rxBus has an injector in this class, and each of the four providers is asked for exactly
 * one value per call.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation.search;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.SearchWordsMvp;
import com.alnetor.ewaapp.ui.fragments.BaseSearchFragment_MembersInjector;
import com.alnetor.ewaapp.ui.fragments.SearchWordsFragment_MembersInjector;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InnerStatisticWordsFragment_MembersInjector implements MembersInjector<InnerStatisticWordsFragment> {
  private final Provider<PreferencesManager> mPrefManagerProvider;

  private final Provider<SearchWordsMvp.Presenter> mPresenterProvider;

  private final Provider<Speaker> speakerProvider;

  private final Provider<RxBus> rxBusProvider;

  public InnerStatisticWordsFragment_MembersInjector(
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<SearchWordsMvp.Presenter> mPresenterProvider, Provider<Speaker> speakerProvider,
      Provider<RxBus> rxBusProvider) {
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.speakerProvider = speakerProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<InnerStatisticWordsFragment> create(
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<SearchWordsMvp.Presenter> mPresenterProvider, Provider<Speaker> speakerProvider,
      Provider<RxBus> rxBusProvider) {
    return new InnerStatisticWordsFragment_MembersInjector(mPrefManagerProvider, mPresenterProvider, speakerProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(InnerStatisticWordsFragment instance) {
    // The order runs from BaseSearchFragment's injector, through SearchWordsFragment's two, to
    // this class's own rxBus injector last.
    BaseSearchFragment_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    SearchWordsFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    SearchWordsFragment_MembersInjector.injectSpeaker(instance, speakerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  /**
   * Assigns the field directly, so rxBus on InnerStatisticWordsFragment must not be private and
   * must be reachable from this package.
   */
  public static void injectRxBus(InnerStatisticWordsFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
