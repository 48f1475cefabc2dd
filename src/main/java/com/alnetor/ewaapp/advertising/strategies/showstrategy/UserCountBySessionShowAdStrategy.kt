package com.alnetor.ewaapp.advertising.strategies.showstrategy

import android.content.Context

/**
 * Counts the contents shown under [key]: after [count] of them the next one is due an ad, and
 * a shown ad starts the count again.
 */
open class UserCountBySessionShowAdStrategy(context: Context, key: String, private val count: Int) :
    ShowAdStrategy {

    protected val pref = CountShowAdsPref(context, key, count)

    override fun shouldShowAd() = pref.adsCounter <= 0

    override fun didShowAd() {
        pref.adsCounter = count
    }

    override fun didShowContent() {
        if (pref.adsCounter > 0) pref.adsCounter = pref.adsCounter - 1
    }
}
