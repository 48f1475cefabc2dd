/*
 * Holds advertising configuration as one immutable value of Boolean switches, Int counts and a
 * Long, with no logic of its own; as a data class it gets value equality and copy(), so one
 * setting is changed by copying with named arguments.
 */
package com.alnetor.ewaapp.advertising.strategies

/**
 * Every parameter has a default, so AdSettings() has every switch false and every number zero.
 */
data class AdSettings(
    val isAdvertisingEnable: Boolean = false,

    val isAdLessonsEnable: Boolean = false,
    val adAfterLesson: Int = 0,

    val isAdBooksEnable: Boolean = false,
    val isAdArticlesEnable: Boolean = false,
    val adAfterArticles: Int = 0,

    val isAdDuelsGamesEnable: Boolean = false,
    val adAfterDuelsGames: Int = 0,

    val isAdWordcraftGamesEnable: Boolean = false,
    val adAfterWordcraftGames: Int = 0,

    val interstitial: Boolean = false,
    val interstitialLessons: Boolean = false,
    val interstitialAfterLesson: Int = 0,
    val interstitialBooks: Boolean = false,
    val interstitialAfterBooks: Int = 0,
    val interstitialArticles: Boolean = false,
    val interstitialAfterArticles: Int = 0,
    val interstitialDuelsGames: Boolean = false,
    val interstitialAfterDuelsGames: Int = 0,
    val interstitialWordcraftGames: Boolean = false,
    val interstitialAfterWordcraftGames: Int = 0,
    val intersititalWords: Boolean = false,
    val interstitialAfterWordsLearned: Int = 0,
    val interstitialDaysAfterRegistration: Int = 0,

    val advettisingCooldown: Long = 0L,
)
