/*
 * Sets the two injected fields of SearchBooksFragment: the preferences manager declared in
 * BaseSearchFragment and the fragment's own presenter. Each injectMembers call takes a new value
 * from both providers.
 */
package com.alnetor.ewaapp.ui.fragments;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.SearchBookMvp;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Generated-form members injector: the base-class field mPrefManager through
 * BaseSearchFragment_MembersInjector, then mPresenter.
 */
public final class SearchBooksFragment_MembersInjector implements MembersInjector<SearchBooksFragment> {
  private final Provider<PreferencesManager> mPrefManagerProvider;

  private final Provider<SearchBookMvp.Presenter> mPresenterProvider;

  public SearchBooksFragment_MembersInjector(Provider<PreferencesManager> mPrefManagerProvider,
      Provider<SearchBookMvp.Presenter> mPresenterProvider) {
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchBooksFragment> create(
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<SearchBookMvp.Presenter> mPresenterProvider) {
    return new SearchBooksFragment_MembersInjector(mPrefManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchBooksFragment instance) {
    // The base-class field is set first, through the base injector's static setter rather than a
    // field write here.
    BaseSearchFragment_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchBooksFragment instance, SearchBookMvp.Presenter mPresenter) {
    // A direct write to a protected field, which code in the same package can reach. Each call
    // overwrites the field.
    instance.mPresenter = mPresenter;
  }
}
