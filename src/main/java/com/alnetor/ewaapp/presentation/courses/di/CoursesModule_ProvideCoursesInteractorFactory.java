/*
 * Adapts CoursesModule.provideCoursesInteractor to Dagger's Factory interface. The factory keeps
 * the module and two providers. get() resolves a UserInteractor and a CoursesRepository and
 * forwards them with the module to the static provideCoursesInteractor. That method calls the
 * module and rejects a null result.
 */
package com.alnetor.ewaapp.presentation.courses.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.presentation.courses.domain.interactor.CoursesInteractor;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CoursesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursesModule_ProvideCoursesInteractorFactory implements Factory<CoursesInteractor> {
  /**
   * This is the module instance whose method does the building. It is needed because
   * provideCoursesInteractor is an instance method, not a static one.
   */
  private final CoursesModule module;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CoursesRepository> coursesRepositoryProvider;

  public CoursesModule_ProvideCoursesInteractorFactory(CoursesModule module,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CoursesRepository> coursesRepositoryProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
    this.coursesRepositoryProvider = coursesRepositoryProvider;
  }

  @Override
  public CoursesInteractor get() {
    // Both providers are resolved on every call, and get() keeps no cache, so any reuse comes from
    // whoever holds this factory.
    return provideCoursesInteractor(module, userInteractorProvider.get(), coursesRepositoryProvider.get());
  }

  public static CoursesModule_ProvideCoursesInteractorFactory create(CoursesModule module,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CoursesRepository> coursesRepositoryProvider) {
    return new CoursesModule_ProvideCoursesInteractorFactory(module, userInteractorProvider, coursesRepositoryProvider);
  }

  public static CoursesInteractor provideCoursesInteractor(CoursesModule instance,
      UserInteractor userInteractor, CoursesRepository coursesRepository) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null into the graph.
    return Preconditions.checkNotNull(instance.provideCoursesInteractor(userInteractor, coursesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
