package com.alnetor.ewaapp.di.components;

import com.alnetor.ewaapp.AppLifecycleObserver;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.chooselanguage.presentation.ChooseLanguagePresenter;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.di.modules.PresentersModule;
import com.alnetor.ewaapp.di.modules.PresentersModule_ProvidesChooseWordStatePresenter$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.PresentersModule_ProvidesSearchBookPresenter$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.PresentersModule_ProvidesSearchWordsPresenter$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.domain.repository.MementoRepository;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.mvp.contract.ChooseWordStateMvp;
import com.alnetor.ewaapp.mvp.contract.SearchBookMvp;
import com.alnetor.ewaapp.mvp.contract.SearchWordsMvp;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import javax.inject.Provider;

/**
 * Each Provider field must be assigned before any getter below runs, since every getter calls
 * get() on several of them and a null field throws NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<DbProviderFactory> dbProviderFactoryProvider;

  private Provider<EventsLogger> provideEventLoggerProvider;

  private Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider;

  private Provider<CourseProgressRepository> provideCourseProgressRepositoryProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<LanguageInteractorFacade> provideLanguageInterctorFacadeProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<MementoRepository> provideMementoRepositoryProvider;

  /**
   * The factory methods take this module instance as their first argument, so it is the one object
   * whose provides methods build the search and word-state presenters.
   */
  private final PresentersModule presentersModule;

  /**
   * Builds a new presenter on every call; whether its dependencies are shared across calls depends
   * on each Provider's own scoping. Arguments follow the constructor's parameter order, so
   * reordering them must match it.
   */
  private ChooseLanguagePresenter getChooseLanguagePresenter() {
    return new ChooseLanguagePresenter(
        provideLanguageInterctorFacadeProvider.get(),
        provideUserInteractorProvider.get(),
        provideL10nResourcesProvider.get(),
        provideErrorHandlerProvider.get(),
        provideEventLoggerProvider.get(),
        provideCourseProgressRepositoryProvider.get(),
        provideMementoRepositoryProvider.get());
  }
  private Provider<PreferencesManager> providePreferencesManager$app_ewaChinaReleaseProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<ApiClient> providerApiClient$app_ewaChinaReleaseProvider;

  private Provider<FieldsHelper> providerFieldsHelper$app_ewaChinaReleaseProvider;

  private Provider<QdslHelper> providerQdslHelper$app_ewaChinaReleaseProvider;

  private Provider<DictionaryInteractor> providesDictionaryInteractor$app_ewaChinaReleaseProvider;

  /**
   * The search-words, search-book and word-state presenters share the same first six arguments in
   * the same order; only the trailing ones differ.
   */
  private SearchWordsMvp.Presenter getPresenter6() {
    return PresentersModule_ProvidesSearchWordsPresenter$app_ewaChinaReleaseFactory.providesSearchWordsPresenter$app_ewaChinaRelease(
        presentersModule,
        providerApiClient$app_ewaChinaReleaseProvider.get(),
        providePreferencesManager$app_ewaChinaReleaseProvider.get(),
        dbProviderFactoryProvider.get(),
        providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(),
        providerFieldsHelper$app_ewaChinaReleaseProvider.get(),
        providerQdslHelper$app_ewaChinaReleaseProvider.get(),
        provideEventLoggerProvider.get());
  }

  /**
   * Differs from the search-words presenter only by the extra error handler passed last.
   */
  private SearchBookMvp.Presenter getPresenter7() {
    return PresentersModule_ProvidesSearchBookPresenter$app_ewaChinaReleaseFactory.providesSearchBookPresenter$app_ewaChinaRelease(
        presentersModule,
        providerApiClient$app_ewaChinaReleaseProvider.get(),
        providePreferencesManager$app_ewaChinaReleaseProvider.get(),
        dbProviderFactoryProvider.get(),
        providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(),
        providerFieldsHelper$app_ewaChinaReleaseProvider.get(),
        providerQdslHelper$app_ewaChinaReleaseProvider.get(),
        provideEventLoggerProvider.get(),
        provideErrorHandlerProvider.get());
  }

  /**
   * Takes the pronunciation player in place of the events logger.
   */
  private ChooseWordStateMvp.Presenter getPresenter8() {
    return PresentersModule_ProvidesChooseWordStatePresenter$app_ewaChinaReleaseFactory.providesChooseWordStatePresenter$app_ewaChinaRelease(
        presentersModule,
        providerApiClient$app_ewaChinaReleaseProvider.get(),
        providePreferencesManager$app_ewaChinaReleaseProvider.get(),
        dbProviderFactoryProvider.get(),
        providesDictionaryInteractor$app_ewaChinaReleaseProvider.get(),
        providerFieldsHelper$app_ewaChinaReleaseProvider.get(),
        providerQdslHelper$app_ewaChinaReleaseProvider.get(),
        pronunciationPlayerManagerProvider.get());
  }

  /**
   * Returns a new observer per call, each wired to the logger from provideEventLoggerProvider.
   */
  private AppLifecycleObserver getAppLifecycleObserver() {
    return new AppLifecycleObserver(provideEventLoggerProvider.get());
  }
}
