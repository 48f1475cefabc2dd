package com.alnetor.ewaapp.advertising.strategies.showstrategy

import android.content.Context

/**
 * Shows no ad but keeps counting under [key], so the next counting strategy on that key is due
 * an ad as soon as it is allowed.
 */
class NeverShowStrategyWithCounter(context: Context, key: String, count: Int) :
    UserCountBySessionShowAdStrategy(context, key, count) {
    override fun shouldShowAd() = false
}
