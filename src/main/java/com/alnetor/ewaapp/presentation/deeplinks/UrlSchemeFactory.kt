/*
 * Turns a URL string into a UrlScheme by trying a fixed, ordered list of builders and parsing with
 * the first one that matches. The list is built once in the companion's init block, so every call
 * to createUrlScheme walks the same eleven entries in the same order. A URL that no builder
 * accepts comes back as an UnsupportedUrlScheme instead of raising an error.
 */
package com.alnetor.ewaapp.presentation.deeplinks

import com.alnetor.ewaapp.presentation.deeplinks.parser.RegexpUrlSchemeBuilder
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.BooksDeepLinkUrl
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.CourseDeepLinkUrl
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.CoursesDeepLinkUrl
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.GamesDeepLinkUrl
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.HomeDeepLinkUrl
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.LearnOrAddWordsDeepLinkUrl
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.OneLinkDeepLinkUrl
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.ProgressDeepLinkUrl
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.SaleWithTimeDeepLinkUrl
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.SettingsDeepLinkUrl
import com.alnetor.ewaapp.presentation.deeplinks.parser.deeplinkurls.WordsDeepLinkUrl
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.UnsupportedUrlScheme
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.UrlScheme

class UrlSchemeFactory {

    companion object {
        /**
         * Filled only in the init block below, and the order of insertion is the match priority.
         */
        private val URL_SCHEMES: MutableList<RegexpUrlSchemeBuilder<*>>

        init {
            URL_SCHEMES = ArrayList()

            // Each builder pairs a UrlScheme pattern constant with the deep-link URL object that
            // handles it; if two patterns could both match a URL, the entry added earlier wins.
            URL_SCHEMES.add(RegexpUrlSchemeBuilder(UrlScheme.HOME, HomeDeepLinkUrl()))
            URL_SCHEMES.add(RegexpUrlSchemeBuilder(UrlScheme.COURSE_DEEP_LINK_PATTERN, CourseDeepLinkUrl()))
            URL_SCHEMES.add(RegexpUrlSchemeBuilder(UrlScheme.COURSES_DEEP_LINK_PATTERN, CoursesDeepLinkUrl()))
            URL_SCHEMES.add(RegexpUrlSchemeBuilder(UrlScheme.LEARN_OR_ADD_WORDS_DEEP_LINK_PATTERN, LearnOrAddWordsDeepLinkUrl()))
            URL_SCHEMES.add(RegexpUrlSchemeBuilder(UrlScheme.BOOK_DEEP_LINK_PATTERN, BooksDeepLinkUrl()))
            URL_SCHEMES.add(RegexpUrlSchemeBuilder(UrlScheme.PROGRESS_DEEP_LINK_PATTERN, ProgressDeepLinkUrl()))
            URL_SCHEMES.add(RegexpUrlSchemeBuilder(UrlScheme.WORDS_DEEP_LINK_PATTERN, WordsDeepLinkUrl()))
            URL_SCHEMES.add(RegexpUrlSchemeBuilder(UrlScheme.GAMES_DEEP_LINK_PATTERN, GamesDeepLinkUrl()))
            URL_SCHEMES.add(RegexpUrlSchemeBuilder(UrlScheme.SETTINGS_DEEP_LINK_PATTERN, SettingsDeepLinkUrl()))
            URL_SCHEMES.add(RegexpUrlSchemeBuilder(UrlScheme.ONE_LINK_DEEP_LINK_PATTERN, OneLinkDeepLinkUrl()))
            URL_SCHEMES.add(RegexpUrlSchemeBuilder(UrlScheme.SALE_WITH_TIME_DEEP_LINK_PATTERN, SaleWithTimeDeepLinkUrl()))

        }

        fun createUrlScheme(url: String): UrlScheme {
            // For example, a URL accepted by both the second and fifth entries is parsed by the
            // second, and the fifth is never consulted.
            for (urlSchemeBuilder in URL_SCHEMES) {
                if (urlSchemeBuilder.matches(url)) {
                    return urlSchemeBuilder.parse(url)
                }
            }

            // Reached for an empty string or any URL that none of the eleven builders match; the
            // input text is kept in the result.
            return UnsupportedUrlScheme(url)
        }
    }
}
