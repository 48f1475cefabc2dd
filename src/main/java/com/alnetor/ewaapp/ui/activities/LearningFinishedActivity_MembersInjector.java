/*
 * Fills the injected fields of LearningFinishedActivity from nine providers. injectMembers takes
 * one value from each provider at call time. The first three go to BaseActivity fields through
 * BaseActivity_MembersInjector, and the other six are assigned by static setters that write the
 * activity's package-private fields directly. PreferencesManager has two providers, because the
 * activity declares its own mPreferencesManager field, which hides the base class field of the
 * same name, and each field is filled separately.
 */
package com.alnetor.ewaapp.ui.activities;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.presenters.StubPresenter;
import com.alnetor.ewaapp.ui.base.BaseActivity_MembersInjector;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningFinishedActivity_MembersInjector
    implements MembersInjector<LearningFinishedActivity> {

  /**
   * Feeds the presenter field that BaseActivity declares.
   */
  private final Provider<StubPresenter> mPresenterProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<DictionaryInteractor> mInteractorProvider;

  private final Provider<DbProviderFactory> mDbProviderFactoryProvider;

  private final Provider<ApiClient> mApiClientProvider;

  /**
   * Feeds the activity's own mPreferencesManager field, while mPreferencesManagerProvider feeds
   * the base class field.
   */
  private final Provider<PreferencesManager> mPreferencesManagerProvider2;

  private final Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider;

  private final Provider<FieldsHelper> mFieldsHelperProvider;

  /**
   * Only stores the providers: no value is obtained until injectMembers runs.
   */
  public LearningFinishedActivity_MembersInjector(
      Provider<StubPresenter> mPresenterProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<DictionaryInteractor> mInteractorProvider,
      Provider<DbProviderFactory> mDbProviderFactoryProvider,
      Provider<ApiClient> mApiClientProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider2,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider,
      Provider<FieldsHelper> mFieldsHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.mInteractorProvider = mInteractorProvider;
    this.mDbProviderFactoryProvider = mDbProviderFactoryProvider;
    this.mApiClientProvider = mApiClientProvider;
    this.mPreferencesManagerProvider2 = mPreferencesManagerProvider2;
    this.adAnalyticsEventHelperProvider = adAnalyticsEventHelperProvider;
    this.mFieldsHelperProvider = mFieldsHelperProvider;
  }

  /**
   * Takes the same nine providers, in the same order as the constructor.
   */
  public static MembersInjector<LearningFinishedActivity> create(
      Provider<StubPresenter> mPresenterProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<DictionaryInteractor> mInteractorProvider,
      Provider<DbProviderFactory> mDbProviderFactoryProvider,
      Provider<ApiClient> mApiClientProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider2,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider,
      Provider<FieldsHelper> mFieldsHelperProvider) {
    return new LearningFinishedActivity_MembersInjector(mPresenterProvider, mPreferencesManagerProvider, eventsLoggerProvider, mInteractorProvider, mDbProviderFactoryProvider, mApiClientProvider, mPreferencesManagerProvider2, adAnalyticsEventHelperProvider, mFieldsHelperProvider);
  }

  @Override
  public void injectMembers(LearningFinishedActivity instance) {
    // get() is called on every injection, so whether two activities share an instance depends on
    // each provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectEventsLogger(instance, eventsLoggerProvider.get());
    // The base class fields are filled first, then the fields declared in
    // LearningFinishedActivity.
    injectMInteractor(instance, mInteractorProvider.get());
    injectMDbProviderFactory(instance, mDbProviderFactoryProvider.get());
    injectMApiClient(instance, mApiClientProvider.get());
    // The value from the second provider goes into the subclass field, so the base class field set
    // two lines above is left as it is.
    injectMPreferencesManager(instance, mPreferencesManagerProvider2.get());
    injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelperProvider.get());
    injectMFieldsHelper(instance, mFieldsHelperProvider.get());
  }

  /**
   * Each static setter assigns the field directly, which needs the field to be visible from this
   * package.
   */
  public static void injectMInteractor(LearningFinishedActivity instance,
      DictionaryInteractor mInteractor) {
    instance.mInteractor = mInteractor;
  }

  public static void injectMDbProviderFactory(LearningFinishedActivity instance,
      DbProviderFactory mDbProviderFactory) {
    instance.mDbProviderFactory = mDbProviderFactory;
  }

  public static void injectMApiClient(LearningFinishedActivity instance, ApiClient mApiClient) {
    instance.mApiClient = mApiClient;
  }

  /**
   * This writes LearningFinishedActivity's own mPreferencesManager, which is the field
   * isUserPremium reads, not the hidden base class field.
   */
  public static void injectMPreferencesManager(LearningFinishedActivity instance,
      PreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectAdAnalyticsEventHelper(LearningFinishedActivity instance,
      AdAnalyticsEventHelper adAnalyticsEventHelper) {
    instance.adAnalyticsEventHelper = adAnalyticsEventHelper;
  }

  public static void injectMFieldsHelper(LearningFinishedActivity instance,
      FieldsHelper mFieldsHelper) {
    instance.mFieldsHelper = mFieldsHelper;
  }
}
