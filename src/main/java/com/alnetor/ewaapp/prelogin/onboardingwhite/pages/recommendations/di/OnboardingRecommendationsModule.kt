/*
 * Wires the recommendations page into the onboarding component. @Binds entries map the repository,
 * interactor and courses repository interfaces to their implementations. A static @Provides method
 * builds the presenter from five dependencies. Every binding here is in OnboardingScope, so within
 * one scoped component each resolves to a single instance, and the fragment's Provider returns the
 * same presenter on every get.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.di

import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingScope
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.OnboardingRecommendationsPresenter
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.data.OnboardingRecommendationsRepositoryImpl
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.OnboardingRecommendationsInteractor
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.OnboardingRecommendationsInteractorImpl
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.OnboardingRecommendationsRepository
import com.alnetor.ewaapp.presentation.courses.data.repository.CoursesRepositoryImpl
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.presentation.courses.domain.repository.CoursesRepository
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class OnboardingRecommendationsModule {

    @OnboardingScope
    @Binds
    abstract fun bindsRepository(repository: OnboardingRecommendationsRepositoryImpl): OnboardingRecommendationsRepository

    @OnboardingScope
    @Binds
    abstract fun bindsInteractor(interactor: OnboardingRecommendationsInteractorImpl): OnboardingRecommendationsInteractor

    @OnboardingScope
    @Binds
    abstract fun bindsCourseRepository(repository: CoursesRepositoryImpl): CoursesRepository

    /**
     * CourseProgressRepository, PreferencesManager and OnboardingInteractor have no binding in
     * this module, so the component that includes it must supply them.
     */
    companion object {

        /**
         * JvmStatic puts a static method on the module class, so Dagger can call it without a
         * module instance, which an abstract module cannot have.
         */
        @JvmStatic
        @OnboardingScope
        @Provides
        fun bindsPresenter(
            recommendationsInteractor: OnboardingRecommendationsInteractor,
            onboardingInteractor: OnboardingInteractor,
            coursesRepository: CoursesRepository,
            courseProgressRepository: CourseProgressRepository,
            preferencesManager: PreferencesManager
        ): OnboardingRecommendationsPresenter = OnboardingRecommendationsPresenter(
            recommendationsInteractor,
            onboardingInteractor,
            coursesRepository,
            courseProgressRepository,
            preferencesManager
        )
    }
}
