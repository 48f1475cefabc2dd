/*
 * Gson model of one interstitial section of the remote config; RemoteInterstitialParamsResponse
 * holds one per language key. Each content type (lessons, books, articles, duels, wordcraft games,
 * words) has a Boolean flag paired with an "After" Int count. interstitialDaysAfterRegistration
 * stands on its own. Gson matches every key exactly as written, including "intersititalWords". All
 * properties are nullable and default to null, so a key missing from the config is not read as
 * false or 0.
 */
package com.alnetor.ewa_core.utils.remoteconfig.data

import com.google.gson.annotations.SerializedName

data class InterstitialResponse(
    @SerializedName("interstitial") val interstitial: Boolean? = null,
    @SerializedName("interstitialLessons") val interstitialLessons: Boolean? = null,
    @SerializedName("interstitialAfterLesson") val interstitialAfterLesson: Int? = null,
    @SerializedName("interstitialBooks") val interstitialBooks: Boolean? = null,
    @SerializedName("interstitialAfterBooks") val interstitialAfterBooks: Int? = null,
    @SerializedName("interstitialArticles") val interstitialArticles: Boolean? = null,
    @SerializedName("interstitialAfterArticles") val interstitialAfterArticles: Int? = null,
    @SerializedName("interstitialDuelsGames") val interstitialDuelsGames: Boolean? = null,
    @SerializedName("interstitialAfterDuelsGames") val interstitialAfterDuelsGames: Int? = null,
    @SerializedName("interstitialWordcraftGames") val interstitialWordcraftGames: Boolean? = null,
    @SerializedName("interstitialAfterWordcraftGames") val interstitialAfterWordcraftGames: Int? = null,
    @SerializedName("intersititalWords") val intersititalWords: Boolean? = null,
    @SerializedName("interstitialAfterWordsLearned") val interstitialAfterWordsLearned: Int? = null,
    @SerializedName("interstitialDaysAfterRegistration") val interstitialDaysAfterRegistration: Int? = null
)
