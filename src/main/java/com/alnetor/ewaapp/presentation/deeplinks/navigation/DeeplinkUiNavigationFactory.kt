/*
 * Picks the navigator for a validated deep link. A user who is not authorized, or who already has
 * a pending deep link, gets the navigator that stores the link and opens onboarding. Otherwise the
 * scheme type is looked up in a fixed table with one navigator instance per type. The instances
 * are created once, when the object is first used, and reused for every link.
 */
package com.alnetor.ewaapp.presentation.deeplinks.navigation

import com.alnetor.ewaapp.presentation.deeplinks.ValidationResult
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.SchemeType
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.UrlScheme

object DeeplinkUiNavigationFactory {

    private val SCHEMES: MutableMap<SchemeType, UiNavigation<out UrlScheme>> =
        mutableMapOf<SchemeType, UiNavigation<out UrlScheme>>().apply {
        put(SchemeType.HOME, HomeUiNavigation())
        put(SchemeType.COURCE, CourseUiNavigation())
        put(SchemeType.COURCES, CoursesUiNavigation())
        put(SchemeType.BOOKS, BooksUiNavigation())
        put(SchemeType.LEARNORADDWORDS, LearnOrAddWordsUiNavigation())
        put(SchemeType.PROGRESS, ProgressUiNavigation())
        put(SchemeType.WORDS, WordsUiNavigation())
        put(SchemeType.GAMES, GamesUiNavigation())
        put(SchemeType.SETTINGS, SettingsUiNavigation())
        put(SchemeType.SALE_WITH_TIME, SaleWithTimeUiNavigation())
        put(SchemeType.ONE_LINK, OneLinkUiNavigation())


        // NONE maps to the fallback navigator, which opens the courses screen without logging.
        put(SchemeType.NONE, UnsupportedUiNavigator())
    }

    fun createNavigator(validationResponse: ValidationResult<UrlScheme>): UiNavigation<UrlScheme> = when {
        !validationResponse.isUserAuthorized -> NotAuthorizedUiNavigator()
        validationResponse.isPendingDeepLinkExist -> NotAuthorizedUiNavigator()
        else -> provideUiNavigatorForValidUser(validationResponse.urlScheme.type)
    }

    /**
     * A type with no entry gives null, so the safe cast yields null and the elvis branch throws a
     * NullPointerException.
     */
    @Suppress("UNCHECKED_CAST")
    fun provideUiNavigatorForValidUser(schemeType: SchemeType): UiNavigation<UrlScheme> = SCHEMES[schemeType] as? UiNavigation<UrlScheme>
        ?: throw NullPointerException("null cannot be cast to non-null type com.alnetor.ewaapp.presentation.deeplinks.navigation.UiNavigation<com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.UrlScheme>")

}
