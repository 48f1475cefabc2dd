/*
 * Turns ad prompt and ad lifecycle callbacks into analytics events. Each public method builds one
 * event object from its arguments and passes it straight to the injected EventsLogger, returning
 * nothing. No method filters, caches or reorders anything, and the methods share no state, so they
 * can be called in any order. Three methods also read the response identifier and network class
 * from AdsNetworkParams; the others take only strings such as the source page, ad type and error
 * details.
 */
package com.alnetor.ewaapp.utils

import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams
import com.alnetor.ewaapp.analytics.AdsAdDisabled
import com.alnetor.ewaapp.analytics.AdsAdFailed
import com.alnetor.ewaapp.analytics.AdsAdStartLoading
import com.alnetor.ewaapp.analytics.AdsDidReceiveReward
import com.alnetor.ewaapp.analytics.AdsDidShowAd
import com.alnetor.ewaapp.analytics.AdsDidShowContent
import com.alnetor.ewaapp.analytics.AdsDidShowSubscriptions
import com.alnetor.ewaapp.analytics.AdsPromptCloseTapped
import com.alnetor.ewaapp.analytics.AdsPromptPurchaseTapped
import com.alnetor.ewaapp.analytics.AdsPromptVisited
import com.alnetor.ewaapp.analytics.AdsPromptWatchAdTapped
import com.alnetor.ewaapp.analytics.EventsLogger

import javax.inject.Inject

/**
 * Holds no state of its own beyond the logger.
 */
class AdAnalyticsEventHelper @Inject constructor(
        private val eventsLogger: EventsLogger
) {

    /**
     * Each of the four prompt methods logs an event built from the source page alone; none of them
     * adds an ad type.
     */
    fun adsPromptVisited(sourcePage: String) {
        eventsLogger.trackEvent(AdsPromptVisited(sourcePage))
    }

    fun adsPromptWatchAdTapped(sourcePage: String) {
        eventsLogger.trackEvent(AdsPromptWatchAdTapped(sourcePage))
    }

    fun adsPromptPurchaseTapped(sourcePage: String) {
        eventsLogger.trackEvent(AdsPromptPurchaseTapped(sourcePage))
    }

    fun adsPromptCloseTapped(sourcePage: String) {
        eventsLogger.trackEvent(AdsPromptCloseTapped(sourcePage))
    }

    /**
     * Carries only the source page, unlike the failure, disable and show events, which also carry
     * adsType.
     */
    fun adsAdStartLoading(sourcePage: String) {
        eventsLogger.trackEvent(AdsAdStartLoading(sourcePage))
    }

    /**
     * All four values are forwarded by name into AdsAdFailed without checks, so empty or
     * placeholder strings reach the logger exactly as given.
     */
    fun adsAdFailed(
            sourcePage: String,
            errorCode: String,
            errorText: String,
            adsType: String,
    ) {
        eventsLogger.trackEvent(
                AdsAdFailed(
                        sourcePage = sourcePage,
                        errorCode = errorCode,
                        errorText = errorText,
                        adsType = adsType,
                )
        )
    }

    /**
     * Takes the same source page and ad type pair as adsDidShowSubscriptions, but is logged as a
     * separate event type.
     */
    fun adsAdDisabled(
            sourcePage: String,
            adsType: String,
    ) {
        eventsLogger.trackEvent(
                AdsAdDisabled(
                        sourcePage = sourcePage,
                        adsType = adsType,
                )
        )
    }

    /**
     * The event gets the ad unit's response identifier and network class.
     * adsDidShowContent and adsDidReceiveReward use the same mapping, so change all three
     * together.
     */
    fun adsDidShowAd(
            sourcePage: String,
            adsType: String,
            adsNetworkParams: AdsNetworkParams
    ) {
        eventsLogger.trackEvent(
                AdsDidShowAd(
                        sourcePage = sourcePage,
                        adsType = adsType,
                        adUnitResponseIdentifier = adsNetworkParams.adUnitResponseIdentifier,
                        adUnitNetworkClass = adsNetworkParams.adUnitNetworkClass
                )
        )
    }

    /**
     * Differs from adsDidShowAd only in the event class it builds.
     */
    fun adsDidShowContent(
            sourcePage: String,
            adsType: String,
            adsNetworkParams: AdsNetworkParams
    ) {
        eventsLogger.trackEvent(
                AdsDidShowContent(
                        sourcePage = sourcePage,
                        adsType = adsType,
                        adUnitResponseIdentifier = adsNetworkParams.adUnitResponseIdentifier,
                        adUnitNetworkClass = adsNetworkParams.adUnitNetworkClass
                )
        )
    }

    /**
     * Has no AdsNetworkParams argument, so this event lacks the response identifier and network
     * class that the other show events include.
     */
    fun adsDidShowSubscriptions(
            sourcePage: String,
            adsType: String,
    ) {
        eventsLogger.trackEvent(
                AdsDidShowSubscriptions(
                        sourcePage = sourcePage,
                        adsType = adsType,
                )
        )
    }

    fun adsDidReceiveReward(
            sourcePage: String,
            adsType: String,
            adsNetworkParams: AdsNetworkParams
    ) {
        eventsLogger.trackEvent(
                AdsDidReceiveReward(
                        sourcePage = sourcePage,
                        adsType = adsType,
                        adUnitResponseIdentifier = adsNetworkParams.adUnitResponseIdentifier,
                        adUnitNetworkClass = adsNetworkParams.adUnitNetworkClass
                )
        )
    }

}
