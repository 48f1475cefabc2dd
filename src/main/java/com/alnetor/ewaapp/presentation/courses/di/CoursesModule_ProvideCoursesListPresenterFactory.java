/*
 * Adapts CoursesModule.provideCoursesListPresenter, which builds a CourseDetailPresenter, to
 * Dagger's Factory interface. The factory keeps the module plus one provider for each of the eight
 * dependencies. get() resolves all eight in parameter order and forwards them to the static
 * provideCoursesListPresenter. That method calls the module and rejects a null result, so each
 * get() goes through the module once.
 */
package com.alnetor.ewaapp.presentation.courses.di;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.courses.details.CourseDetailPresenter;
import com.alnetor.ewaapp.presentation.courses.details.mapper.CourseDetailsMapper;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CoursesRepository;
import com.alnetor.ewaapp.sales.SaleManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursesModule_ProvideCoursesListPresenterFactory implements Factory<CourseDetailPresenter> {
  /**
   * This is the module instance that constructs the presenter. It is required because
   * provideCoursesListPresenter on CoursesModule is not static.
   */
  private final CoursesModule module;

  /**
   * Each provider field matches one parameter of the module method in the same order, from remote
   * config to sale manager.
   */
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<CoursesRepository> coursesRepositoryProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  private final Provider<PreferencesManager> prefManagerProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<CourseDetailsMapper> mapperProvider;

  private final Provider<SaleManager> saleManagerProvider;

  /**
   * The constructor only stores references, and no provider is resolved until get() runs. Building
   * the factory therefore triggers no dependency construction.
   */
  public CoursesModule_ProvideCoursesListPresenterFactory(CoursesModule module,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<CoursesRepository> coursesRepositoryProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<PreferencesManager> prefManagerProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<CourseDetailsMapper> mapperProvider,
      Provider<SaleManager> saleManagerProvider) {
    this.module = module;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.coursesRepositoryProvider = coursesRepositoryProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.saleInteractorProvider = saleInteractorProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.mapperProvider = mapperProvider;
    this.saleManagerProvider = saleManagerProvider;
  }

  @Override
  public CourseDetailPresenter get() {
    // The eight dependencies are resolved left to right on each call, and the results are passed
    // straight through. get() itself caches nothing, so two calls produce two presenters unless a
    // caller wraps this factory.
    return provideCoursesListPresenter(module, remoteConfigUseCaseProvider.get(), coursesRepositoryProvider.get(), courseProgressRepositoryProvider.get(), prefManagerProvider.get(), saleInteractorProvider.get(), eventsLoggerProvider.get(), mapperProvider.get(), saleManagerProvider.get());
  }

  /**
   * Static creation mirrors the constructor exactly. Callers must pass the providers in this
   * order, since several share no type checks beyond their generic parameter.
   */
  public static CoursesModule_ProvideCoursesListPresenterFactory create(CoursesModule module,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<CoursesRepository> coursesRepositoryProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<PreferencesManager> prefManagerProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<CourseDetailsMapper> mapperProvider,
      Provider<SaleManager> saleManagerProvider) {
    return new CoursesModule_ProvideCoursesListPresenterFactory(module, remoteConfigUseCaseProvider, coursesRepositoryProvider, courseProgressRepositoryProvider, prefManagerProvider, saleInteractorProvider, eventsLoggerProvider, mapperProvider, saleManagerProvider);
  }

  /**
   * This entry point accepts resolved objects, so it can build a presenter without any providers.
   */
  public static CourseDetailPresenter provideCoursesListPresenter(CoursesModule instance,
      RemoteConfigUseCase rcuc, CoursesRepository coursesRepository,
      CourseProgressRepository courseProgressRepository, PreferencesManager prefManager,
      SaleInteractor saleInteractor, EventsLogger eventsLogger, CourseDetailsMapper mapper,
      SaleManager saleManager) {
    // The arguments follow the module method's parameter order, with courseProgressRepository
    // third. The module then reorders them for the presenter constructor. A null from the module
    // raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCoursesListPresenter(rcuc, coursesRepository, courseProgressRepository, prefManager, saleInteractor, eventsLogger, mapper, saleManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
