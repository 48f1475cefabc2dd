/*
 * Dagger members injector for SearchWordsFragment. injectMembers first fills the inherited
 * mPrefManager through BaseSearchFragment_MembersInjector.injectMPrefManager, then this class's
 * presenter and Speaker fields. Each call asks every provider once, so whether instances are
 * shared depends on how the providers are scoped. The static inject methods assign one field each
 * and can be used separately.
 */
package com.alnetor.ewaapp.ui.fragments;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.SearchWordsMvp;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchWordsFragment_MembersInjector implements MembersInjector<SearchWordsFragment> {
  private final Provider<PreferencesManager> mPrefManagerProvider;

  private final Provider<SearchWordsMvp.Presenter> mPresenterProvider;

  private final Provider<Speaker> speakerProvider;

  public SearchWordsFragment_MembersInjector(Provider<PreferencesManager> mPrefManagerProvider,
      Provider<SearchWordsMvp.Presenter> mPresenterProvider, Provider<Speaker> speakerProvider) {
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.speakerProvider = speakerProvider;
  }

  public static MembersInjector<SearchWordsFragment> create(
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<SearchWordsMvp.Presenter> mPresenterProvider, Provider<Speaker> speakerProvider) {
    return new SearchWordsFragment_MembersInjector(mPrefManagerProvider, mPresenterProvider, speakerProvider);
  }

  @Override
  public void injectMembers(SearchWordsFragment instance) {
    // The base field is filled through the base injector's static method because mPrefManager is
    // declared on BaseSearchFragment.
    BaseSearchFragment_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectSpeaker(instance, speakerProvider.get());
  }

  /**
   * Sets the presenter field that createPresenter returns.
   */
  public static void injectMPresenter(SearchWordsFragment instance, SearchWordsMvp.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Sets the speaker that initAdapter passes to SearchWordsAdapter.
   */
  public static void injectSpeaker(SearchWordsFragment instance, Speaker speaker) {
    instance.speaker = speaker;
  }
}
