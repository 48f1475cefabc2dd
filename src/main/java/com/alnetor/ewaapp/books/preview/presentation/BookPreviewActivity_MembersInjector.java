/*
 * Fills the three injected fields of BookPreviewActivity from providers. The constructor or create
 * stores the providers; injectMembers asks each provider for a value at call time and assigns it
 * through static setters. Those setters write the package-visible fields directly, so the fields
 * must not be private. Each setter can also be called on its own to replace a single field.
 */
package com.alnetor.ewaapp.books.preview.presentation;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookPreviewActivity_MembersInjector
   implements MembersInjector<BookPreviewActivity> {
  private final Provider<BookPreviewPresenter> mPresenterProvider;

  private final Provider<PreferencesManager> prefManagerProvider;

  private final Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider;

  public BookPreviewActivity_MembersInjector(
      Provider<BookPreviewPresenter> mPresenterProvider,
      Provider<PreferencesManager> prefManagerProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.adAnalyticsEventHelperProvider = adAnalyticsEventHelperProvider;
  }

  public static MembersInjector<BookPreviewActivity> create(
      Provider<BookPreviewPresenter> mPresenterProvider,
      Provider<PreferencesManager> prefManagerProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider) {
    return new BookPreviewActivity_MembersInjector(
        mPresenterProvider, prefManagerProvider, adAnalyticsEventHelperProvider);
  }

  /**
   * Fields are set in this order: presenter, preferences, analytics. Whether each get returns a
   * new or a shared instance depends on the provider behind it.
   */
  @Override
  public void injectMembers(BookPreviewActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelperProvider.get());
  }

  /**
   * Writes the field directly, with no null check on either argument.
   */
  public static void injectMPresenter(
      BookPreviewActivity instance, BookPreviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPrefManager(
      BookPreviewActivity instance, PreferencesManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectAdAnalyticsEventHelper(
      BookPreviewActivity instance, AdAnalyticsEventHelper adAnalyticsEventHelper) {
    instance.adAnalyticsEventHelper = adAnalyticsEventHelper;
  }
}
