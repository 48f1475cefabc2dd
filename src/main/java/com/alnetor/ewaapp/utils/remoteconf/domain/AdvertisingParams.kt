/*
 * Holds an overall advertising flag and on/off flags for lessons, books, articles, duels and
 * wordcraft games, plus Int advertisingAfter values. Every flag defaults to true, and the class
 * implements Java Serializable.
 */
package com.alnetor.ewaapp.utils.remoteconf.domain

import java.io.Serializable

data class AdvertisingParams(
    val advertising: Boolean = true,
    val advertisingLessons: Boolean = true,
    val advertisingAfterLesson: Int = 1,
    val advertisingBooks: Boolean = true,
    val advertisingArticles: Boolean = true,
    val advertisingAfterArticles: Int = 1,
    val advertisingDuelsGames: Boolean = true,
    val advertisingAfterDuelsGames: Int = 3,
    val advertisingWordcraftGames: Boolean = true,
    val advertisingAfterWordcraftGames: Int = 3
): Serializable
