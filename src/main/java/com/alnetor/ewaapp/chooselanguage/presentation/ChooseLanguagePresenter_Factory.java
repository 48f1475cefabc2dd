/*
 * Builds ChooseLanguagePresenter objects for Dagger from seven Providers captured at construction.
 * get pulls one value from each provider in a fixed order and hands them to newInstance, which
 * calls the presenter's constructor. create is a static shortcut to the constructor. newInstance
 * can be used on its own when the seven dependencies are already in hand.
 */
package com.alnetor.ewaapp.chooselanguage.presentation;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.domain.repository.MementoRepository;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseLanguagePresenter_Factory implements Factory<ChooseLanguagePresenter> {
  /**
   * There is one provider field per presenter constructor argument, and no provider is called
   * until get runs, so building this factory resolves none of the dependencies.
   */
  private final Provider<LanguageInteractorFacade> languageInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  private final Provider<MementoRepository> mementoRepositoryProvider;

  /**
   * Stores the providers without checking them, so a null provider only shows up later as a
   * NullPointerException when get calls it.
   */
  public ChooseLanguagePresenter_Factory(
      Provider<LanguageInteractorFacade> languageInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<MementoRepository> mementoRepositoryProvider) {
    this.languageInteractorProvider = languageInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
    this.mementoRepositoryProvider = mementoRepositoryProvider;
  }

  @Override
  public ChooseLanguagePresenter get() {
    // Providers are queried left to right in constructor-parameter order, so the language
    // interactor is resolved first and the memento repository last. Each call yields a new
    // presenter object, though the dependencies inside it may be shared if their providers return
    // the same instance.
    return newInstance(languageInteractorProvider.get(), userInteractorProvider.get(), l10nResourcesProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get(), courseProgressRepositoryProvider.get(), mementoRepositoryProvider.get());
  }

  public static ChooseLanguagePresenter_Factory create(
      Provider<LanguageInteractorFacade> languageInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<MementoRepository> mementoRepositoryProvider) {
    return new ChooseLanguagePresenter_Factory(languageInteractorProvider, userInteractorProvider, l10nResourcesProvider, errorHandlerProvider, eventsLoggerProvider, courseProgressRepositoryProvider, mementoRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller must supply all seven values itself.
   */
  public static ChooseLanguagePresenter newInstance(LanguageInteractorFacade languageInteractor,
      UserInteractor userInteractor, L10nResourcesProvider l10nResourcesProvider,
      ErrorHandler errorHandler, EventsLogger eventsLogger,
      CourseProgressRepository courseProgressRepository, MementoRepository mementoRepository) {
    return new ChooseLanguagePresenter(languageInteractor, userInteractor, l10nResourcesProvider, errorHandler, eventsLogger, courseProgressRepository, mementoRepository);
  }
}
