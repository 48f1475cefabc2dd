package com.alnetor.ewaapp.utils.remoteconf.domain

import java.io.Serializable

/**
 * Where full-screen ads may be shown and after how many finished items of each kind.
 */
data class InterstitialParams(
    val interstitial: Boolean = true,
    val interstitialLessons: Boolean = true,
    val interstitialAfterLesson: Int = 1,
    val interstitialBooks: Boolean = true,
    val interstitialAfterBooks: Int = 1,
    val interstitialArticles: Boolean = true,
    val interstitialAfterArticles: Int = 1,
    val interstitialDuelsGames: Boolean = true,
    val interstitialAfterDuelsGames: Int = 3,
    val interstitialWordcraftGames: Boolean = true,
    val interstitialAfterWordcraftGames: Int = 3,
    val intersititalWords: Boolean = true,
    val interstitialAfterWordsLearned: Int = 1,
    val interstitialDaysAfterRegistration: Int = 0
) : Serializable
