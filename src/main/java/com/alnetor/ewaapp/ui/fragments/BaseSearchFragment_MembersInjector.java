/*
 * Dagger members injector for BaseSearchFragment. It holds a PreferencesManager provider, and
 * injectMembers writes one instance from it into the fragment's package-private mPrefManager
 * field. SearchWordsFragment's injector reuses the static injectMPrefManager, so the base field is
 * filled there too.
 */
package com.alnetor.ewaapp.ui.fragments;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSearchFragment_MembersInjector<V extends MvpView, P extends MvpPresenter<V>>
        implements MembersInjector<BaseSearchFragment<V, P>> {
  private final Provider<PreferencesManager> mPrefManagerProvider;

  public BaseSearchFragment_MembersInjector(Provider<PreferencesManager> mPrefManagerProvider) {
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> MembersInjector<BaseSearchFragment<V, P>> create(
      Provider<PreferencesManager> mPrefManagerProvider) {
    return new BaseSearchFragment_MembersInjector<>(mPrefManagerProvider);
  }

  @Override
  public void injectMembers(BaseSearchFragment<V, P> instance) {
    // get() is called for each injected fragment, so sharing an instance depends on how the
    // provider is scoped.
    injectMPrefManager(instance, mPrefManagerProvider.get());
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> void injectMPrefManager(
      BaseSearchFragment<V, P> instance, PreferencesManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }
}
