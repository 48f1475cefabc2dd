/*
 * Injects three fields of MainActivity: its presenter, its preferences manager and its deep link
 * validation. Each is resolved from its provider inside injectMembers and assigned through a
 * static setter that can also be called alone. The constructor and create only keep the providers,
 * so resolution is deferred until injection.
 */
package com.alnetor.ewaapp.presentation.mainScreen;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.deeplinks.NavigationDeeplinkValidation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<PreferencesManager> mPrefManagerProvider;

  private final Provider<NavigationDeeplinkValidation> navigationDeeplinkValidationProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider,
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<NavigationDeeplinkValidation> navigationDeeplinkValidationProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.navigationDeeplinkValidationProvider = navigationDeeplinkValidationProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> mPresenterProvider,
      Provider<PreferencesManager> mPrefManagerProvider,
      Provider<NavigationDeeplinkValidation> navigationDeeplinkValidationProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider, mPrefManagerProvider, navigationDeeplinkValidationProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Assignment order is presenter, preferences, then validation; a provider that throws leaves
    // the later fields unset.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
    injectNavigationDeeplinkValidation(instance, navigationDeeplinkValidationProvider.get());
  }

  /**
   * The static setters write the fields directly, so these fields must stay non-private and
   * visible to this package.
   */
  public static void injectMPresenter(MainActivity instance, MainPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPrefManager(MainActivity instance, PreferencesManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }

  public static void injectNavigationDeeplinkValidation(MainActivity instance,
      NavigationDeeplinkValidation navigationDeeplinkValidation) {
    instance.navigationDeeplinkValidation = navigationDeeplinkValidation;
  }
}
