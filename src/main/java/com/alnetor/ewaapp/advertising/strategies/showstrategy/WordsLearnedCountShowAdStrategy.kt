package com.alnetor.ewaapp.advertising.strategies.showstrategy

import android.content.Context

/**
 * Counts learned words: once [count] words were learned since the last ad, an ad is due.
 */
class WordsLearnedCountShowAdStrategy(context: Context, private val count: Int, private val learnedWords: Int) :
    ShowAdStrategy {

    private val pref = CountShowAdsPref(context, WordsLearnedCountShowAdStrategy::class.java.simpleName, count)

    override fun shouldShowAd() = pref.adsCounter <= 0

    override fun didShowAd() {
        pref.adsCounter = count
    }

    override fun didShowContent() {
        if (pref.adsCounter > 0) pref.adsCounter = maxOf(0, pref.adsCounter - learnedWords)
    }
}
