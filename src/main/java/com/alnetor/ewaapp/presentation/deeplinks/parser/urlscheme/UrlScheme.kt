/*
 * Contract for a parsed deep link, plus compiled patterns for each link kind. Implementations
 * report a SchemeType, give positional arguments and named query parameters, and are Serializable.
 */
package com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme

import android.net.Uri
import java.io.Serializable
import java.util.regex.Pattern

interface UrlScheme : Serializable {

    val type: SchemeType

    fun getArgument(arg: Int): String?

    fun getParam(param: String): String?

    val scheme: Uri?

    companion object {

        // The builder matches with matches(), which needs the whole string to fit, so "$" changes
        // nothing there.
        val HOME = Pattern.compile("ewa://home$")

        val PROGRESS_DEEP_LINK_PATTERN =
                Pattern.compile("ewa://words/progress$")

        val BOOK_DEEP_LINK_PATTERN =
                Pattern.compile("ewa://books$")

        val LEARN_OR_ADD_WORDS_DEEP_LINK_PATTERN =
                Pattern.compile(
                        "ewa://words/learn$")

        val COURSES_DEEP_LINK_PATTERN =
                Pattern.compile("ewa://courses")

        val COURSE_DEEP_LINK_PATTERN =
                Pattern.compile("ewa://courses/([^/?]+)")

        val WORDS_DEEP_LINK_PATTERN =
                Pattern.compile("ewa://words$")

        val GAMES_DEEP_LINK_PATTERN =
                Pattern.compile("ewa://games$")

        val SETTINGS_DEEP_LINK_PATTERN =
                Pattern.compile("ewa://settings$")

        val ONE_LINK_DEEP_LINK_PATTERN =
                Pattern.compile("https://deeplinks.example/LINK_ID?((/?|&)([^=]+)=([^&]+))*?")

        val SALE_WITH_TIME_DEEP_LINK_PATTERN =
                Pattern.compile("ewa://subscriptionsWithTime$")
    }

}
