/*
 * Fills the injected fields of a SearchActivity from four providers. The presenter, preferences
 * manager and events logger are set through the base activity's injector methods. The language
 * interactor facade is written directly to the activity's package-visible field. Each provider's
 * get is called once per injectMembers call, in that order.
 */
package com.alnetor.ewaapp.ui.activities;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.presenters.StubPresenter;
import com.alnetor.ewaapp.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<StubPresenter> mPresenterProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<LanguageInteractorFacade> languageInteractorFacadeProvider;

  public SearchActivity_MembersInjector(Provider<StubPresenter> mPresenterProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<LanguageInteractorFacade> languageInteractorFacadeProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.languageInteractorFacadeProvider = languageInteractorFacadeProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the same four providers in the same order.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<StubPresenter> mPresenterProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<LanguageInteractorFacade> languageInteractorFacadeProvider) {
    return new SearchActivity_MembersInjector(mPresenterProvider, mPreferencesManagerProvider,
        eventsLoggerProvider, languageInteractorFacadeProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Base-class fields are filled first, then the field declared on SearchActivity itself.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectEventsLogger(instance, eventsLoggerProvider.get());
    injectLanguageInteractorFacade(instance, languageInteractorFacadeProvider.get());
  }

  /**
   * Static so the facade can be assigned without an injector instance; it requires the field to
   * stay non-private.
   */
  public static void injectLanguageInteractorFacade(SearchActivity instance,
      LanguageInteractorFacade languageInteractorFacade) {
    instance.languageInteractorFacade = languageInteractorFacade;
  }
}
