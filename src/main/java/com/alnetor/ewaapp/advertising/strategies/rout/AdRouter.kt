/*
 * Routes rewarded and interstitial ads for one activity. Subclasses supply ShowAdStrategy objects
 * that decide whether an ad is due, and the router then either shows the ad or tells the listener
 * to show content instead. A rewarded ad is created and loaded on demand in loadAdAndShow and is
 * shown as soon as loading succeeds; rewardAdCallback then records the view. Interstitials use a
 * shared InterstitialAd from Advertising, which interstitialLoad loads ahead of time and
 * interstitialAdsOrSkip shows. Both paths report events to the optional listener fields and
 * restart the shared cooldown after the user has seen an ad.
 */
package com.alnetor.ewaapp.advertising.strategies.rout

import android.app.Activity
import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams
import com.alnetor.ewaapp.advertising.strategies.AdsTimerCooldown
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.advertising.strategies.ConditionAdListener
import com.alnetor.ewaapp.advertising.strategies.InterstitialConditionListener
import com.alnetor.ewaapp.advertising.strategies.showstrategy.ShowAdStrategy
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

abstract class AdRouter(private val weakActivity: WeakReference<Activity>) {

    var isValidSubscription: Boolean = false

    // Installs that came through a store use the production ad unit, all others the test unit
    private var bannerId =
        if (weakActivity.get() != null) {
            // The id is chosen once, when the router is built, and every later rewarded load
            // reuses it. If the activity is already gone at that point, the id is empty.
            if (weakActivity.get()?.packageManager
                    ?.getInstallerPackageName(weakActivity.get()!!.packageName) != null
            )
                "YOUR_REWARDED_AD_UNIT_ID"
            else
                "ca-app-pub-3940256099942544/5224354917"
        } else ""

    var conditionAdListener: ConditionAdListener? = null
    var interstitialConditionListener: InterstitialConditionListener? = null
    /**
     * Start point for isInterstitialReadyAfterRegistration. It defaults to construction time, so
     * unless callers set the real install date, the elapsed time starts at zero.
     */
    var installedDate: Date = Date()

    /**
     * Replaced on each loadAdAndShow call. The callbacks read its response info to build the event
     * params.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Taken from Advertising, so the loaded interstitial and the cooldown are shared objects, not
     * per-router ones.
     */
    private var interstitialAd: InterstitialAd = Advertising.interstitialAds
    protected var adsTimerCooldown: AdsTimerCooldown = Advertising.adsTimerCooldown

    /**
     * The last rewarded strategy. showRewardedAdOrContent sets it, and the callbacks fill it
     * lazily if it is still null.
     */
    protected var strategy: ShowAdStrategy? = null

    protected abstract fun showAdStrategy(): ShowAdStrategy

    protected abstract fun showInterstitialStrategy(): ShowAdStrategy

    /**
     * Subclasses set this while building a strategy when settings have turned ads off. Here it
     * only decides whether the disabled events are sent.
     */
    protected var isAdDisabledByParam = false

    private val rewardAdCallback = object : RewardedAdCallback() {
        override fun onRewardedAdClosed() {
            conditionAdListener?.userClosedAd()
        }

        // The strategy records the ad before the content, and only after both listener events does
        // the shared cooldown restart.
        override fun onUserEarnedReward(reward: RewardItem) {
            if (strategy == null) strategy = showAdStrategy()
            strategy?.didShowAd()

            conditionAdListener?.run {
                userEarnedReward(
                    AdsNetworkParams(
                        rewardedAd?.responseInfo?.responseId,
                        rewardedAd?.responseInfo?.mediationAdapterClassName
                    )
                )
            }
            strategy?.didShowContent()
            conditionAdListener?.run {
                didShowContentEvent(
                    AdsNetworkParams(
                        rewardedAd?.responseInfo?.responseId,
                        rewardedAd?.responseInfo?.mediationAdapterClassName
                    )
                )
            }
            adsTimerCooldown.adsDidShow()
        }

        override fun onRewardedAdFailedToShow(errorCode: Int) {
            conditionAdListener?.failedToShowAd(
                errorCode.toString(),
                "Show rewarded error code, check number in Admob doc"
            )
        }

        override fun onRewardedAdOpened() {
            Unit
        }
    }

    /**
     * Builds a fresh strategy on every call. When an ad is due, the listener is asked for the
     * reward dialog; otherwise content is shown and counted right away.
     */
    open fun showRewardedAdOrContent() {
        strategy = showAdStrategy()
        if (strategy?.shouldShowAd() == true)
            conditionAdListener?.showRewardedDialog()
        else {
            if (isAdDisabledByParam) conditionAdListener?.adParamDisabled()
            conditionAdListener?.showContent()
            strategy!!.didShowContent()
        }
    }

    /**
     * Creates a new RewardedAd on every call and shows it straight from the load callback. The
     * loader listener is held weakly so the pending load does not keep it alive, and its progress
     * is switched off on both success and failure. If the activity is gone when loading succeeds,
     * nothing is shown.
     */
    fun loadAdAndShow(adLoaderListener: AdLoaderListener, verificationParam: String? = null) {
        adLoaderListener.toggleProgress(true)
        val adRequest = AdRequest.Builder().build()
        if (weakActivity.get() != null)
            rewardedAd = RewardedAd(weakActivity.get(), bannerId)

        // Custom data for server-side reward verification is attached only when a parameter is
        // given.
        if (verificationParam != null)
            rewardedAd?.setServerSideVerificationOptions(
                ServerSideVerificationOptions.Builder().setCustomData(verificationParam)
                    .build()
            )

        conditionAdListener?.startLoadAd()
        val weakAdLoadListener = WeakReference(adLoaderListener)
        rewardedAd?.loadAd(
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onRewardedAdLoaded() {
                    weakAdLoadListener.get()?.toggleProgress(false)
                    weakActivity.get()?.let { ctx ->
                        conditionAdListener?.run {
                            didShowAdEvent(
                                AdsNetworkParams(
                                    rewardedAd?.responseInfo?.responseId,
                                    rewardedAd?.responseInfo?.mediationAdapterClassName
                                )
                            )

                        }
                        rewardedAd?.show(ctx, rewardAdCallback)
                    }
                }

                override fun onRewardedAdFailedToLoad(errorCode: Int) {
                    weakAdLoadListener.get()?.toggleProgress(false)
                    conditionAdListener?.failedToShowAd(
                        errorCode.toString(),
                        "Load rewarded error code, check number in Admob doc"
                    )
                }
            }
        )
    }

    /**
     * The content is counted before shouldShowAd is asked, so this visit already counts toward the
     * threshold. The local strategy shadows the field, which leaves the rewarded strategy
     * untouched.
     */
    fun interstitialAdsOrSkip() {
        val strategy = showInterstitialStrategy()
        strategy.didShowContent()

        if (strategy.shouldShowAd()) {
            interstitialConditionListener?.run {
                didShowInterstitialAdsEvent(
                    AdsNetworkParams(
                        interstitialAd.adUnitId,
                        interstitialAd.responseInfo?.mediationAdapterClassName
                    )
                )
                showInterstitialAds()
            }
            strategy.didShowAd()
        } else {
            if (isAdDisabledByParam) interstitialConditionListener?.adsInterstitialDisabledByParamsEvent()
            interstitialConditionListener?.skipInterstitialAds()
        }
    }

    /**
     * Loads only while the activity exists. The listener is attached each time so that onAdClosed
     * can reload the next ad.
     */
    fun interstitialLoad() {
        weakActivity.get()?.let {
            interstitialAd.adListener = interstitialAdListener
            interstitialAd.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * If nothing has loaded yet, the listener is told to skip, so the flow never waits for a load.
     */
    fun showInterstitialAds() {
        if (interstitialAd.isLoaded) interstitialAd.show()
        else interstitialConditionListener?.skipInterstitialAds()
    }

    private val interstitialAdListener = object : AdListener() {
        override fun onAdLoaded() {}

        override fun onAdOpened() {}

        override fun onAdImpression() {}

        override fun onAdClicked() {}

        override fun onAdLeftApplication() {}

        // Reloads for the next time, moves the flow on, restarts the shared cooldown and only then
        // reports the content event.
        override fun onAdClosed() {
            if (!interstitialAd.isLoaded) interstitialLoad()

            if (strategy == null) strategy = showInterstitialStrategy()
            interstitialConditionListener?.rodeToNextStep()

            adsTimerCooldown.adsDidShow()

            interstitialConditionListener?.didShowInterstitialContentEvent(
                AdsNetworkParams(
                    interstitialAd.adUnitId,
                    interstitialAd.responseInfo?.mediationAdapterClassName
                )
            )
        }

        override fun onAdFailedToLoad(errorCode: Int) {
            interstitialConditionListener?.failedToLoadInterstitialEvent(
                errorCode.toString(),
                "Load error interstitial code, check number in Admob doc"
            )
        }
    }

    /**
     * Returns true while fewer than the configured days have passed since installedDate; a setting
     * of zero days always gives false. Example: 3 days gives 259,200,000 ms, so an install 1 day
     * (86,400,000 ms) ago returns true and one 4 days ago returns false.
     */
    protected fun isInterstitialReadyAfterRegistration(): Boolean {
        val millis =
            daysAfterRegistrationsToMilliseconds(Advertising.adSettings.interstitialDaysAfterRegistration)
        if (millis == 0L) return false
        val now = (System.currentTimeMillis()) - installedDate.time
        return now < millis
    }

    private fun daysAfterRegistrationsToMilliseconds(interstitialDaysAfterRegistration: Int): Long =
        TimeUnit.DAYS.toMillis(interstitialDaysAfterRegistration.toLong())

}
