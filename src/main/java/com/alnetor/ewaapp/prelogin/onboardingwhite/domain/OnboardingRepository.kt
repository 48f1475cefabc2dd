/*
 * Data access contract for onboarding. It exposes language codes, saved onboarding state, page
 * defaults, email, the mature-age flag and the mature-age value ids. Loading the model and syncing
 * it are asynchronous Singles, and syncing yields a NavigationItem.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.domain

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId

import io.reactivex.Single

interface OnboardingRepository {
    fun getLanguageCode(): String?
    fun getLanguageToLearnCode(): String?
    fun saveLanguageToLearnCode(languageToLearnCode: String)
    fun clearSavedStateOnboarding()
    fun getDefaultValuesForPages(): Map<OnboardingPageId, String>
    fun saveUserEmail(email: String)
    fun getOnboardingModel(): Single<OnboardingModel>
    fun saveStateOnboarding(onboardingModel: OnboardingModel)
    fun syncOnboardingData(onboardingModel: OnboardingModel): Single<NavigationItem>
    fun saveMatureAge(isMature: Boolean)
    fun getMatureAgeValueIds(): List<String>
}
