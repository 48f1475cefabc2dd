/*
 * Maps app enums to the string labels sent with analytics events. Each function is an exhaustive
 * when expression, so a new enum constant stops compilation until it gets a label, and @JvmStatic
 * lets Java call the functions without going through INSTANCE.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId
import com.alnetor.ewaapp.models.BookType
import com.alnetor.ewaapp.models.MaterialType

object AnalyticsTypeConverter {

    /**
     * Labels each onboarding page and joins the labels with commas and no spaces, keeping order
     * and duplicates; e.g. [WELCOME, AGE, SUBSCRIPTION] gives signIn,ageRange,subscriptions, and
     * an empty list gives an empty string.
     */
    @JvmStatic
    fun convertOnBoardingWhiteSteps(steps: List<OnboardingPageId>) = steps
        .map { step ->
            when (step) {
                OnboardingPageId.WELCOME -> "signIn"
                OnboardingPageId.CHOOSE_LANGUAGE -> "language"
                OnboardingPageId.LANGUAGE_TO_LEARN -> "activeProfile"
                OnboardingPageId.LANGUAGE_LEVEL -> "languageLevel"
                OnboardingPageId.AGE -> "ageRange"
                OnboardingPageId.MOTIVATION -> "motivation"
                OnboardingPageId.WAY_TO_LEARN -> "learningDirection"
                OnboardingPageId.PERSONAL_PROGRAM_CALCULATING -> "program"
                OnboardingPageId.PERSONAL_PROGRAM_REPORT -> "programResults"
                OnboardingPageId.SUBSCRIPTION -> "subscriptions"
                OnboardingPageId.RECOMMENDATION -> "recommendations"
                OnboardingPageId.LEAVE_EMAIL -> "email"
            }
        }.joinToString(",")

    @JvmStatic
    fun convertBookType(type: BookType) = when(type) {
        BookType.BOOK -> "book"
        BookType.ARTICLE -> "article"
    }

    @JvmStatic
    fun convertMaterialType(type: MaterialType) = when(type) {
        MaterialType.MOVIE -> "movie"
        MaterialType.EPISODE -> "episode"
        MaterialType.BOOK -> "book"
        MaterialType.SEASON -> "season"
        MaterialType.SERIAL -> "serial"
    }
}
