/*
 * Chooses the ad and interstitial show strategies for duel games, reading fresh settings from
 * Advertising.adSettings on every call. Both methods depend on the inherited cooldown check: when
 * it is not ready, banners get a plain never-show strategy and interstitials a counting never-show
 * strategy. When settings switch ads off, isAdDisabledByParam is set before returning.
 */
package com.alnetor.ewaapp.advertising.strategies.rout

import android.app.Activity
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NeverShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NeverShowStrategyWithCounter
import com.alnetor.ewaapp.advertising.strategies.showstrategy.ShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.UserCountBySessionShowAdStrategy
import java.lang.ref.WeakReference

class AdDuelRouter(val activity: WeakReference<Activity>) : AdRouter(activity) {

    override fun showAdStrategy(): ShowAdStrategy {
        if (adsTimerCooldown.isAdsReady()) {
            val adSettings = Advertising.adSettings
            // The global advertising switch and the duel-specific switch must both be on.
            if (!adSettings.isAdvertisingEnable || !adSettings.isAdDuelsGamesEnable) {
                isAdDisabledByParam = true
                return NeverShowAdStrategy()
            }
            val afterRound = adSettings.adAfterDuelsGames
            // An afterRound of 0 or less falls through to the never-show strategy at the end.
            if (afterRound > 0) {
                return UserCountBySessionShowAdStrategy(activity.get()!!, javaClass.simpleName, afterRound)
            }
        }
        return NeverShowAdStrategy()
    }

    override fun showInterstitialStrategy(): ShowAdStrategy {
        // Checked before the cooldown, so in this case no counting strategy is returned.
        if (isInterstitialReadyAfterRegistration()) return NeverShowAdStrategy()
        val adSettings = Advertising.adSettings

        if (adsTimerCooldown.isAdsReady()) {
            val afterRound = adSettings.interstitialAfterDuelsGames
            // If the activity has been collected, no counter is kept.
            val currentActivity = activity.get() ?: return NeverShowAdStrategy()
            return if (adSettings.interstitial && adSettings.interstitialDuelsGames && afterRound > 0) {
                UserCountBySessionShowAdStrategy(currentActivity, "${this.javaClass.simpleName}Interstitial", afterRound)
            } else {
                isAdDisabledByParam = true
                // Disabled by settings, but games are still counted under the same key as the
                // showing strategy.
                NeverShowStrategyWithCounter(
                    currentActivity,
                    "${this.javaClass.simpleName}Interstitial",
                    adSettings.interstitialAfterDuelsGames
                )
            }
        }
        //Add counting for interstitial just for accounting and auto calling next interstitial
        return NeverShowStrategyWithCounter(
            activity.get()!!,
            "${this.javaClass.simpleName}Interstitial",
            adSettings.interstitialAfterDuelsGames
        )
    }
}
