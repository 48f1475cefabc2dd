/*
 * Maps the string values chosen on onboarding pages (motivation, language level, way to learn and
 * age) to an analytics event, display text and an icon resource. Each lookup is a single when over
 * every group at once. This works only because each value is unique across groups, except the
 * three defaults, which repeat a value from their own group. Unknown strings give null, or 0 for
 * icons, so callers must handle a missing result.
 */
package com.alnetor.ewaapp.prelogin

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.AnalyticEvent
import com.alnetor.ewaapp.analytics.OnboardingChooseAge18_21
import com.alnetor.ewaapp.analytics.OnboardingChooseAge22_35
import com.alnetor.ewaapp.analytics.OnboardingChooseAge36_50
import com.alnetor.ewaapp.analytics.OnboardingChooseAgeLess18
import com.alnetor.ewaapp.analytics.OnboardingChooseAgeMore50
import com.alnetor.ewaapp.analytics.OnboardingLanguageLevelAdvancedSelected
import com.alnetor.ewaapp.analytics.OnboardingLanguageLevelBeginnerSelected
import com.alnetor.ewaapp.analytics.OnboardingLanguageLevelIntermediateSelected
import com.alnetor.ewaapp.analytics.OnboardingMotivationCommunicateClicked
import com.alnetor.ewaapp.analytics.OnboardingMotivationEducationClicked
import com.alnetor.ewaapp.analytics.OnboardingMotivationGoodJobClicked
import com.alnetor.ewaapp.analytics.OnboardingMotivationTravelClicked
import com.alnetor.ewaapp.analytics.OnboardingMotivationWatchMoviesClicked
import com.alnetor.ewaapp.analytics.OnboardingWayToLearnBooks
import com.alnetor.ewaapp.analytics.OnboardingWayToLearnCourses
import com.alnetor.ewaapp.analytics.OnboardingWayToLearnWords

object OnboardingConsts {

    //MOTIVATION
    const val MOTIVATION_DEFAULT = "education"
    const val MOTIVATION_TRAVELING = "traveling"
    const val MOTIVATION_BUSINESS = "business"
    const val MOTIVATION_COMMUNICATION = "communication"
    const val MOTIVATION_SKILLS = "skills"
    const val MOTIVATION_EDUCATION = "education"

    //LANGUAGE LEVEL
    const val LANGUAGE_LEVEL_BEGINNER = "beginner"
    const val LANGUAGE_LEVEL_INTERMEDIATE = "intermediate"
    const val LANGUAGE_LEVEL_ADVANCED = "advanced"
    /**
     * Equal to LANGUAGE_LEVEL_BEGINNER, so every lookup treats the default exactly like the
     * beginner value.
     */
    const val LANGUAGE_LEVEL_DEFAULT = "beginner"

    //WAY_TO_LEARN
    const val WAY_TO_LEARN_DEFAULT = "books"
    const val WAY_TO_LEARN_WORDS = "words"
    /**
     * Shares its string with WAY_TO_LEARN_DEFAULT, just as MOTIVATION_EDUCATION shares one with
     * MOTIVATION_DEFAULT, so a branch on either name matches both.
     */
    const val WAY_TO_LEARN_BOOKS = "books"
    const val WAY_TO_LEARN_COURSES = "courses"

    //AGE
    const val AGE_0_17 = "0-17"
    /**
     * The age strings double as their own display text in createTextByValuePage, so editing one
     * changes what the user sees.
     */
    const val AGE_18_21 = "18-21"
    const val AGE_22_35 = "22-35"
    const val AGE_36_50 = "36-50"
    const val AGE_50_PLUS = "50+"

    /**
     * Returns a new event object on each call. Matching is exact, so differently cased or unknown
     * values give null. For example, "36-50" yields OnboardingChooseAge36_50.
     */
    fun createAnalyticEventClickByValuePage(value: String): AnalyticEvent? {
        return when(value) {
            MOTIVATION_BUSINESS -> OnboardingMotivationGoodJobClicked()
            MOTIVATION_COMMUNICATION -> OnboardingMotivationCommunicateClicked()
            MOTIVATION_SKILLS -> OnboardingMotivationWatchMoviesClicked()
            LANGUAGE_LEVEL_INTERMEDIATE -> OnboardingLanguageLevelIntermediateSelected()
            LANGUAGE_LEVEL_ADVANCED -> OnboardingLanguageLevelAdvancedSelected()
            MOTIVATION_EDUCATION -> OnboardingMotivationEducationClicked()
            AGE_50_PLUS -> OnboardingChooseAgeMore50()
            AGE_0_17 -> OnboardingChooseAgeLess18()
            AGE_18_21 -> OnboardingChooseAge18_21()
            AGE_22_35 -> OnboardingChooseAge22_35()
            AGE_36_50 -> OnboardingChooseAge36_50()
            WAY_TO_LEARN_BOOKS -> OnboardingWayToLearnBooks()
            WAY_TO_LEARN_WORDS -> OnboardingWayToLearnWords()
            WAY_TO_LEARN_COURSES -> OnboardingWayToLearnCourses()
            MOTIVATION_TRAVELING -> OnboardingMotivationTravelClicked()
            LANGUAGE_LEVEL_BEGINNER -> OnboardingLanguageLevelBeginnerSelected()
            else -> null
        }
    }

    /**
     * Resolves text in two stages: non-age values go through a string resource id and the caller's
     * stringResConvert, and age values are returned verbatim. For example, "traveling" picks
     * onboarding_choose_motivation_second_item and returns whatever the converter gives for it.
     */
    fun createTextByValuePage(
        value: String,
        stringResConvert: (res: Int) -> String?
    ): String? {
        when(value) {
            MOTIVATION_BUSINESS -> R.string.onboarding_choose_motivation_forth_item
            MOTIVATION_COMMUNICATION -> R.string.onboarding_choose_motivation_fifth_item
            MOTIVATION_SKILLS -> R.string.onboarding_choose_motivation_first_item
            LANGUAGE_LEVEL_INTERMEDIATE -> R.string.onboarding_choose_level_second_item
            LANGUAGE_LEVEL_ADVANCED -> R.string.onboarding_choose_level_third_item
            MOTIVATION_EDUCATION -> R.string.onboarding_choose_motivation_third_item
            WAY_TO_LEARN_WORDS -> R.string.way_to_learn_third_item
            WAY_TO_LEARN_BOOKS -> R.string.way_to_learn_second_item
            WAY_TO_LEARN_COURSES -> R.string.way_to_learn_first_item
            MOTIVATION_TRAVELING -> R.string.onboarding_choose_motivation_second_item
            LANGUAGE_LEVEL_BEGINNER -> R.string.onboarding_choose_level_first_item
            else -> null
        }?.let { stringResConvert(it) }?.let {
            return it
        }

        // Age values are shown as they are
        listOfNotNull(
            when(value) {
            AGE_50_PLUS -> AGE_50_PLUS
            AGE_0_17 -> AGE_0_17
            AGE_18_21 -> AGE_18_21
            AGE_22_35 -> AGE_22_35
            AGE_36_50 -> AGE_36_50
            else -> null })
            .firstOrNull {
                return it
        }

        return null
    }

    /**
     * Returns 0 rather than a resource id for language levels, ages and unknown values, so callers
     * must check for 0 before using the result as a drawable. Education and books share one icon,
     * and skills and courses share another.
     */
    fun createIconResByValuePage(value: String): Int {
        return when(value) {
            MOTIVATION_TRAVELING -> R.drawable.ic_icon_travel_60dp
            MOTIVATION_BUSINESS -> R.drawable.ic_icon_job_60dp
            MOTIVATION_EDUCATION, WAY_TO_LEARN_BOOKS -> R.drawable.ic_icon_books_60dp
            MOTIVATION_SKILLS, WAY_TO_LEARN_COURSES -> R.drawable.ic_icon_film_60dp
            MOTIVATION_COMMUNICATION -> R.drawable.ic_icon_connect_60dp
            WAY_TO_LEARN_WORDS -> R.drawable.ic_icon_study_60dp
            else -> 0
        }
    }
}
