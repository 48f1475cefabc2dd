/*
 * Chooses ad strategies for the article screen from the global Advertising.adSettings.
 * showAdStrategy checks the general and article ad flags and then the selected position.
 * showInterstitialStrategy checks registration, the cooldown timer, the article interstitial
 * settings and the subscription. Both set the inherited isAdDisabledByParam flag when settings
 * turn ads off.
 */
package com.alnetor.ewaapp.advertising.strategies.rout

import android.app.Activity
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.advertising.strategies.showstrategy.AlwaysShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NeverShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.ShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.UserCountBySessionShowAdStrategy
import java.lang.ref.WeakReference

class ArticleAdRouter(val activity: WeakReference<Activity>) : AdRouter(activity) {
    @JvmField
    var selectedPosition = 0
    override fun showAdStrategy(): ShowAdStrategy {
        val adSettings = Advertising.adSettings
        if (!adSettings.isAdvertisingEnable || !adSettings.isAdArticlesEnable) {
            isAdDisabledByParam = true
            return NeverShowAdStrategy()
        } else if (adSettings.isAdArticlesEnable) {
            // Positions below adAfterLesson get no ad. For example, with adAfterLesson 3,
            // positions 0 to 2 never show one and position 3 onward always does.
            return if (adSettings.adAfterLesson > selectedPosition) NeverShowAdStrategy() else AlwaysShowAdStrategy()
        }
        return NeverShowAdStrategy()
    }

    override fun showInterstitialStrategy(): ShowAdStrategy {
        if (isInterstitialReadyAfterRegistration())
            return NeverShowAdStrategy()
        if (!adsTimerCooldown.isAdsReady()) {
            return NeverShowAdStrategy()
        }
        val adSettings = Advertising.adSettings
        if (adSettings.interstitial && adSettings.interstitialArticles && adSettings.interstitialAfterArticles > 0 && !isValidSubscription) {
            // The activity is held weakly; if it has been collected, no per-session counting
            // strategy is built.
            val currentActivity = activity.get() ?: return NeverShowAdStrategy()
            return UserCountBySessionShowAdStrategy(
                currentActivity,
                javaClass.simpleName,
                adSettings.interstitialAfterArticles
            )
        }
        isAdDisabledByParam = true
        return NeverShowAdStrategy()
    }
}
