/*
 * Callbacks for one interstitial step: show it, skip it, or report it disabled, then move on with
 * rodeToNextStep. Shown events carry AdsNetworkParams, and load failures carry a string code and
 * text.
 */
package com.alnetor.ewaapp.advertising.strategies

/**
 * Outcome callbacks of an interstitial step, reported by [com.alnetor.ewaapp.advertising.strategies.rout.AdRouter].
 */
interface InterstitialConditionListener {
    fun didShowInterstitialAdsEvent(adsNetworkParams: AdsNetworkParams)
    fun showInterstitialAds()
    fun adsInterstitialDisabledByParamsEvent()
    fun skipInterstitialAds()
    fun rodeToNextStep()
    fun didShowInterstitialContentEvent(adsNetworkParams: AdsNetworkParams)
    fun failedToLoadInterstitialEvent(errorCode: String, errorText: String)
}
