/*
 * Gson model of one advertising section of the remote config; RemoteAllAdvertisingParamsResponse
 * holds one per language key. Boolean flags cover ads in general, lessons, books, articles, duels
 * and wordcraft games. Lessons, articles, duels and wordcraft also have an "After" Int, while
 * books has none. Every property is nullable with a null default, so a missing key stays null and
 * is distinct from false or 0.
 */
package com.alnetor.ewa_core.utils.remoteconfig.data

import com.google.gson.annotations.SerializedName

data class AdvertisingParamsResponse(
    @SerializedName("advertising") val advertising: Boolean? = null,
    @SerializedName("advertisingLessons") val advertisingLessons: Boolean? = null,
    @SerializedName("advertisingAfterLesson") val advertisingAfterLesson: Int? = null,
    @SerializedName("advertisingBooks") val advertisingBooks: Boolean? = null,
    @SerializedName("advertisingArticles") val advertisingArticles: Boolean? = null,
    @SerializedName("advertisingAfterArticles") val advertisingAfterArticles: Int? = null,
    @SerializedName("advertisingDuelsGames") val advertisingDuelsGames: Boolean? = null,
    @SerializedName("advertisingAfterDuelsGames") val advertisingAfterDuelsGames: Int? = null,
    @SerializedName("advertisingWordcraftGames") val advertisingWordcraftGames: Boolean? = null,
    @SerializedName("advertisingAfterWordcraftGames") val advertisingAfterWordcraftGames: Int? = null
)
