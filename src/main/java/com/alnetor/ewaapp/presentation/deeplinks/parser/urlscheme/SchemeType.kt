/*
 * Kinds of link a UrlScheme can report; NONE marks an unsupported link.
 */
package com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme

enum class SchemeType {
    HOME, COURCE, COURCES, LEARNORADDWORDS, BOOKS, PROGRESS, WORDS, GAMES, SETTINGS, SALE_WITH_TIME, ONE_LINK, NONE
}
