/*
 * Supplies the rewarded and interstitial show strategies for the word-craft games flow, based on
 * the shared cooldown and Advertising.adSettings. Each strategy that counts gets a key built from
 * this class's simple name, with an Interstitial suffix for interstitials, so the two thresholds
 * are kept apart. When settings turn an ad kind off, the inherited isAdDisabledByParam flag is set
 * so the router can report it.
 */
package com.alnetor.ewaapp.advertising.strategies.rout

import android.app.Activity
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.advertising.strategies.ConditionAdListener
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NeverShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NeverShowStrategyWithCounter
import com.alnetor.ewaapp.advertising.strategies.showstrategy.ShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.UserCountBySessionShowAdStrategy
import java.lang.ref.WeakReference

class AdWordCraftRouter(val activity: WeakReference<Activity>, val listener: ConditionAdListener) :
    AdRouter(activity) {

    /**
     * The listener becomes the base class's conditionAdListener, which every rewarded callback
     * reports to.
     */
    init {
        conditionAdListener = listener
    }

    /**
     * The checks run in order. During the first days after install, the result is a plain never
     * strategy. Otherwise, with a ready cooldown, a live activity and all three interstitial
     * settings allowing it, the result is a session-count strategy. A ready cooldown with disabled
     * settings sets the flag and falls through. Any other case gives NeverShowStrategyWithCounter
     * with the same key and threshold.
     */
    override fun showInterstitialStrategy(): ShowAdStrategy {

        if (isInterstitialReadyAfterRegistration()) return NeverShowAdStrategy()
        val adSettings = Advertising.adSettings
        if (adsTimerCooldown.isAdsReady()) {
            val currentActivity = activity.get() ?: return NeverShowAdStrategy()
            if (adSettings.interstitial && adSettings.interstitialWordcraftGames && adSettings.interstitialAfterWordcraftGames > 0) {
                return UserCountBySessionShowAdStrategy(
                    currentActivity, javaClass.simpleName + "Interstitial",
                    adSettings.interstitialAfterWordcraftGames
                )
            } else isAdDisabledByParam = true
        }

        return NeverShowStrategyWithCounter(
            activity.get()!!, javaClass.simpleName + "Interstitial",
            adSettings.interstitialAfterWordcraftGames
        )
    }

    /**
     * The first check that fails decides the result. An unready cooldown returns never without
     * marking the ad as disabled, while a global or game-level switch turned off sets
     * isAdDisabledByParam. A threshold of zero or less also means never.
     */
    override fun showAdStrategy(): ShowAdStrategy {
        val adSettings = Advertising.adSettings
        return when {
            !adsTimerCooldown.isAdsReady() -> {
                NeverShowAdStrategy()
            }
            !adSettings.isAdvertisingEnable -> {
                isAdDisabledByParam = true
                NeverShowAdStrategy()
            }
            !adSettings.isAdWordcraftGamesEnable -> {
                isAdDisabledByParam = true
                NeverShowAdStrategy()
            }
            adSettings.adAfterWordcraftGames > 0 -> UserCountBySessionShowAdStrategy(
                activity.get()!!, javaClass.simpleName, adSettings.adAfterWordcraftGames
            )
            else -> NeverShowAdStrategy()
        }
    }

}
