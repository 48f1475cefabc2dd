/*
 * Handles ads for the words screen: regular ads are never shown, and interstitials depend on the
 * cooldown timer and the words interstitial settings. learnedWords is read only when the strategy
 * is built, so the caller must set it before asking.
 */
package com.alnetor.ewaapp.advertising.strategies.rout

import android.app.Activity
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NeverShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.ShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.WordsLearnedCountShowAdStrategy
import java.lang.ref.WeakReference

class WordsAdRouter(val activity: WeakReference<Activity>) : AdRouter(activity) {
    var learnedWords = 0
    override fun showAdStrategy(): ShowAdStrategy {
        return NeverShowAdStrategy()
    }

    override fun showInterstitialStrategy(): ShowAdStrategy {
        if (!adsTimerCooldown.isAdsReady()) {
            return NeverShowAdStrategy()
        }
        val adSettings = Advertising.adSettings
        if (adsTimerCooldown.isAdsReady()){
            // Requires the global and words interstitial flags, a positive
            // interstitialAfterWordsLearned and a live activity. No subscription or registration
            // check is made here.
            if (adSettings.interstitial && adSettings.intersititalWords && adSettings.interstitialAfterWordsLearned > 0 && activity.get() != null){
                return WordsLearnedCountShowAdStrategy(
                    activity.get()!!,
                    adSettings.interstitialAfterWordsLearned,
                    learnedWords
                )
            }
        } else {
            isAdDisabledByParam = true
        }

        return NeverShowAdStrategy()
    }
}
