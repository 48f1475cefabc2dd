package com.alnetor.ewaapp.advertising.strategies

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.ironsource.mediationsdk.IronSource
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import kotlin.jvm.JvmStatic

/** Object for advertising module initialization
 *
 */
object Advertising {

    /** Method for initialize ADs modules: AdMob, MoPub
     */
    @JvmStatic
    fun initialize(context: Context) {
        //Init AD System
        MobileAds.initialize(context)

        val requestConfiguration =
            MobileAds.getRequestConfiguration()
                .toBuilder()
                .build()
        MobileAds.setRequestConfiguration(requestConfiguration)

        val sdkConfiguration = SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID").build()
        // A null listener means no callback reports when MoPub initialization finishes.
        MoPub.initializeSdk(context, sdkConfiguration, null)


        //Setup Ad Ids for Interstitial banner: store installs get the real unit, others the test unit
        interstitialBannerId = if (context.packageManager?.getInstallerPackageName(context.packageName) != null) {
            "YOUR_INTERSTITIAL_AD_UNIT_ID"
        } else {
            "ca-app-pub-3940256099942544/1033173712"
        }

        //Create Interstitial banner beforehand
        interstitialAds = InterstitialAd(context).apply {
            // Uses the unit chosen just above, so the ad unit depends on whether an installer
            // package is recorded.
            adUnitId = interstitialBannerId
        }
    }

    /** Method for ironSource Ad lifecycle
     *
     */
    @JvmStatic
    fun ironSourceOnResume(activity: Activity) {
        IronSource.onResume(activity)
    }

    @JvmStatic
    fun ironSourceOnPause(activity: Activity) {
        IronSource.onPause(activity)
    }

    @JvmStatic
    val adsTimerCooldown = AdsTimerCooldown

    /** Provider of the current AD settings
     */
    @JvmField
    var adSettingsRuntime: (() -> AdSettings) = {
        AdSettingsProvider.invoke()
    }

    /**
     * The getter ignores the stored value and calls adSettingsRuntime on every read, so replacing
     * adSettingsRuntime takes effect for later reads.
     */
    var adSettings: AdSettings = adSettingsRuntime.invoke()
        get() {
            return adSettingsRuntime.invoke()
        }

    /**
     * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var interstitialAds: InterstitialAd
    private var interstitialBannerId: String = ""
}
