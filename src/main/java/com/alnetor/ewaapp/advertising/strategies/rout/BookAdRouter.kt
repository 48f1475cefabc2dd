/*
 * Chooses ad strategies for a book screen: showAdStrategy decides whether a rewarded ad is due,
 * and showInterstitialStrategy decides how interstitials are counted across books. The paths that
 * settings switch off set isAdDisabledByParam before returning a strategy that never shows.
 */
package com.alnetor.ewaapp.advertising.strategies.rout

import android.app.Activity
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NeverShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NonPermissionUserShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.ShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.UserCountBySessionShowAdStrategy
import java.lang.ref.WeakReference

/**
 * Picks ad strategies for books: a book that is not free is due a rewarded ad while book ads
 * are on; the reader's interstitials count the books read.
 */
class BookAdRouter(val activity: WeakReference<Activity>) : AdRouter(activity) {
    /**
     * Set before showAdStrategy is called. When true, NonPermissionUserShowAdStrategy gets
     * permission, so no rewarded ad is due.
     */
    @JvmField
    var isFree: Boolean = false

    override fun showAdStrategy(): ShowAdStrategy {
        val adSettings = Advertising.adSettings
        // If either switch is off, no rewarded ad is shown, whatever isFree holds.
        if (!adSettings.isAdvertisingEnable || !adSettings.isAdBooksEnable) {
            isAdDisabledByParam = true
            return NeverShowAdStrategy()
        }
        return NonPermissionUserShowAdStrategy(isFree)
    }

    override fun showInterstitialStrategy(): ShowAdStrategy {
        // The registration check and the cooldown return early without marking the ad as disabled
        // by settings.
        if (isInterstitialReadyAfterRegistration())
            return NeverShowAdStrategy()
        if (!adsTimerCooldown.isAdsReady()) {
            return NeverShowAdStrategy()
        }
        val adSettings = Advertising.adSettings
        // With interstitialAfterBooks 3, a shown ad sets the shared counter to 3. Three shown
        // books bring it to 0, and the next check is then due an ad.
        if (adSettings.interstitial && adSettings.interstitialBooks && adSettings.interstitialAfterBooks > 0 && !isValidSubscription && activity.get() != null) {
            return UserCountBySessionShowAdStrategy(
                activity.get()!!,
                javaClass.simpleName,
                adSettings.interstitialAfterBooks
            )
        }
        isAdDisabledByParam = true
        return NeverShowAdStrategy()
    }
}
