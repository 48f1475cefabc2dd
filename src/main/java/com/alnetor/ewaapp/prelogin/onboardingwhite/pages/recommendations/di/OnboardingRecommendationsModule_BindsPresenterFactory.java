/*
 * Builds the recommendations-page presenter on demand from five providers. The constructor and
 * create only store the providers. get() pulls one value from each provider at call time and
 * passes them in a fixed order to the static bindsPresenter. bindsPresenter calls
 * OnboardingRecommendationsModule.bindsPresenter and turns a null result into an immediate
 * failure.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.di;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.OnboardingRecommendationsPresenter;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.OnboardingRecommendationsInteractor;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CoursesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingRecommendationsModule_BindsPresenterFactory implements Factory<OnboardingRecommendationsPresenter> {
  // Kept as an unresolved provider, so the interactor is fetched only when a presenter is actually
  // built.
  private final Provider<OnboardingRecommendationsInteractor> recommendationsInteractorProvider;

  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<CoursesRepository> coursesRepositoryProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public OnboardingRecommendationsModule_BindsPresenterFactory(
      Provider<OnboardingRecommendationsInteractor> recommendationsInteractorProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<CoursesRepository> coursesRepositoryProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.recommendationsInteractorProvider = recommendationsInteractorProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.coursesRepositoryProvider = coursesRepositoryProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public OnboardingRecommendationsPresenter get() {
    // Every call asks every provider again. Whether the presenter shares dependencies with earlier
    // ones therefore depends on each provider, not on this factory.
    return bindsPresenter(recommendationsInteractorProvider.get(), onboardingInteractorProvider.get(), coursesRepositoryProvider.get(), courseProgressRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static OnboardingRecommendationsModule_BindsPresenterFactory create(
      Provider<OnboardingRecommendationsInteractor> recommendationsInteractorProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<CoursesRepository> coursesRepositoryProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new OnboardingRecommendationsModule_BindsPresenterFactory(recommendationsInteractorProvider, onboardingInteractorProvider, coursesRepositoryProvider, courseProgressRepositoryProvider, preferencesManagerProvider);
  }

  public static OnboardingRecommendationsPresenter bindsPresenter(
      OnboardingRecommendationsInteractor recommendationsInteractor,
      OnboardingInteractor onboardingInteractor, CoursesRepository coursesRepository,
      CourseProgressRepository courseProgressRepository, PreferencesManager preferencesManager) {
    // The module method must not return null. checkNotNull makes a null fail here with this
    // message, at the moment the presenter is requested, instead of surfacing later inside the
    // page.
    return Preconditions.checkNotNull(OnboardingRecommendationsModule.bindsPresenter(recommendationsInteractor, onboardingInteractor, coursesRepository, courseProgressRepository, preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
