/*
 * Callbacks for a rewarded-ad gate. They cover offering the ad, showing content directly, disabled
 * parameters and loading, followed by shown, closed, reward and failure events. Several of them
 * carry AdsNetworkParams.
 */
package com.alnetor.ewaapp.advertising.strategies

/**
 * Outcome callbacks of a rewarded-ad gate, reported by [com.alnetor.ewaapp.advertising.strategies.rout.AdRouter].
 */
interface ConditionAdListener {
    fun showRewardedDialog()
    fun showContent()
    fun adParamDisabled()
    fun startLoadAd()
    fun didShowAdEvent(adsNetworkParams: AdsNetworkParams)
    fun userClosedAd()
    fun userEarnedReward(adsNetworkParams: AdsNetworkParams)
    fun didShowContentEvent(adsNetworkParams: AdsNetworkParams)
    fun failedToShowAd(errorCode: String, errorText: String)
}
