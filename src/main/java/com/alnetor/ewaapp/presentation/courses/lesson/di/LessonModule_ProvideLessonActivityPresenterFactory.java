/*
 * Adapts LessonModule.provideLessonActivityPresenter to Dagger's Factory interface. It stores the
 * module plus one Provider per presenter dependency, and on each get() it resolves all six
 * providers in parameter order. It then hands the values to a static helper that calls the module
 * method and rejects a null result. The provider fields only defer lookup, and no resolved value
 * is kept between calls.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.di;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.courses.lesson.domain.LessonInteractor;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.LessonActivityPresenter;
import com.alnetor.ewaapp.sales.SaleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvideLessonActivityPresenterFactory implements Factory<LessonActivityPresenter> {
  private final LessonModule module;

  /**
   * Each provider field mirrors one parameter of the module method, so adding a dependency there
   * means adding a field, a constructor argument and a create argument here, in the same position.
   */
  private final Provider<LessonInteractor> interactorProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<SaleManager> saleManagerProvider;

  public LessonModule_ProvideLessonActivityPresenterFactory(LessonModule module,
      Provider<LessonInteractor> interactorProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<SaleManager> saleManagerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.saleManagerProvider = saleManagerProvider;
  }

  @Override
  public LessonActivityPresenter get() {
    // Arguments follow the module method's order, with the logger before the error handler; the
    // module then swaps them for the presenter constructor.
    return provideLessonActivityPresenter(module, interactorProvider.get(), eventsLoggerProvider.get(), errorHandlerProvider.get(), preferencesManagerProvider.get(), sessionControllerProvider.get(), saleManagerProvider.get());
  }

  public static LessonModule_ProvideLessonActivityPresenterFactory create(LessonModule module,
      Provider<LessonInteractor> interactorProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<SaleManager> saleManagerProvider) {
    // Static creation mirrors the constructor exactly, so callers can build the factory without
    // calling new.
    return new LessonModule_ProvideLessonActivityPresenterFactory(module, interactorProvider, eventsLoggerProvider, errorHandlerProvider, preferencesManagerProvider, sessionControllerProvider, saleManagerProvider);
  }

  public static LessonActivityPresenter provideLessonActivityPresenter(LessonModule instance,
      LessonInteractor interactor, EventsLogger eventsLogger, ErrorHandler errorHandler,
      PreferencesManager preferencesManager, SessionController sessionController,
      SaleManager saleManager) {
    // Usable without a factory instance when all dependencies are already at hand; checkNotNull
    // turns a null from the module into an immediate NullPointerException rather than a later
    // failure in the screen.
    return Preconditions.checkNotNull(instance.provideLessonActivityPresenter(interactor, eventsLogger, errorHandler, preferencesManager, sessionController, saleManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
