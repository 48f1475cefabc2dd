/*
 * Chooses ad strategies for the lesson screen from Advertising.adSettings, using the selected
 * lesson index and whether the lesson is free. showRewardedAdOrContent builds the strategy first,
 * because showAdStrategy may set isAdDisabledByParam, and the branches after it read that flag. It
 * then routes to the listener's rewarded dialog, to the content, or to the disabled callback.
 * Interstitials follow the same gates as articles, but with the lesson settings.
 */
package com.alnetor.ewaapp.advertising.strategies.rout

import android.app.Activity
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.advertising.strategies.ConditionAdListener
import com.alnetor.ewaapp.advertising.strategies.showstrategy.AlwaysShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NeverShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NonPermissionUserShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.ShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.UserCountBySessionShowAdStrategy
import java.lang.ref.WeakReference

class LessonAdRouter(val activity: WeakReference<Activity>) : AdRouter(activity) {

    @JvmField
    var selectedLesson = 0
    @JvmField
    var isFree: Boolean = false

    /**
     * The listener gets showRewardedDialog when the strategy wants an ad. Otherwise content is
     * shown, followed by didShowContent, if settings did not disable ads or the lesson is free.
     * adParamDisabled is called only for a non-free lesson whose ads are disabled by settings.
     */
    override fun showRewardedAdOrContent() {
        this.strategy = showAdStrategy()

        if (strategy!!.shouldShowAd())
            conditionAdListener?.showRewardedDialog()
        else if (!isAdDisabledByParam || isFree)
            conditionAdListener?.showContent()
            .also { strategy!!.didShowContent() }
        else if (isAdDisabledByParam && !isFree) {
            conditionAdListener?.adParamDisabled()
        }
    }

    override fun showAdStrategy(): ShowAdStrategy {
        val adSettings = Advertising.adSettings
        if (!adSettings.isAdvertisingEnable || !adSettings.isAdLessonsEnable) {
            isAdDisabledByParam = true
            return NeverShowAdStrategy()
        } else if (!isFree) {
            // A non-free lesson always gets NonPermissionUserShowAdStrategy, passing false because
            // isFree is false on this branch.
            return NonPermissionUserShowAdStrategy(isFree)
        } else if (adSettings.isAdLessonsEnable) {
            // Only free lessons reach this threshold. With adAfterLesson 2, lessons 0 and 1 never
            // show an ad and lesson 2 onward always does.
            return if (selectedLesson < adSettings.adAfterLesson) NeverShowAdStrategy() else AlwaysShowAdStrategy()
        }
        return NonPermissionUserShowAdStrategy(!adSettings.isAdLessonsEnable)
    }

    override fun showInterstitialStrategy(): ShowAdStrategy {
        if (isInterstitialReadyAfterRegistration())
            return NeverShowAdStrategy()
        if (!adsTimerCooldown.isAdsReady()) {
            return NeverShowAdStrategy()
        }

        val adSettings = Advertising.adSettings
        // Requires the global and lesson interstitial flags, a positive interstitialAfterLesson,
        // no valid subscription and a live activity for the per-session counter.
        if (adSettings.interstitial && adSettings.interstitialLessons && adSettings.interstitialAfterLesson > 0 && !isValidSubscription && activity.get() != null) {
            return UserCountBySessionShowAdStrategy(
                activity.get()!!,
                javaClass.simpleName,
                adSettings.interstitialAfterLesson
            )
        }
        isAdDisabledByParam = true
        return NeverShowAdStrategy()
    }
}
