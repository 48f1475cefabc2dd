/*
 * Hosts one anchored adaptive banner that starts loading as soon as the view is constructed. The
 * init block sets the unit id, attaches the AdView, installs the listener and sizes the ad before
 * loadAd, so every ad callback passes through handleEvent. A callback that arrives with no
 * listener is parked in lastEvent, and assigning a non-null listener replays it.
 */
package com.alnetor.ewaapp.advertising.banners

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class AdaptiveBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var bannerEventsListener: BannerEventsListener? = null
        set(value) {
            field = value
            // Only the most recent parked event survives, because handleEvent overwrites earlier
            // ones; it runs once and is then cleared.
            if (value != null) {
                lastEvent?.invoke()
                lastEvent = null
            }
        }

    private var lastEvent: (() -> Unit)? = null
    internal val adView = AdView(context)

    init {
        adView.adUnitId = BannersCommon.getBannerId(context)

        addView(adView)

        setupAdListener()

        // The ad size has to be set before loadAd is called.
        applyScreenSize(adView)

        val adRequest: AdRequest = with(AdRequest.Builder()) {
            build()
        }

        adView.loadAd(adRequest)
    }

    private fun setupAdListener() = with(adView) {
        adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Response details are read when the load completes, before the callback may be
                // deferred.
                val responseId = this@with.responseInfo?.responseId
                val mediatorName = this@with.responseInfo?.mediationAdapterClassName
                handleEvent {
                    bannerEventsListener?.onLoaded(responseId, mediatorName)
                }
            }

            // This Int overload receives the error code, which is passed to onError unchanged.
            override fun onAdFailedToLoad(loadAdError: Int) {
                handleEvent {
                    bannerEventsListener?.onError(loadAdError)
                }
            }

            override fun onAdLeftApplication() {
                handleEvent {
                    bannerEventsListener?.onAdLeftApplication()
                }
            }

            override fun onAdClosed() {
                handleEvent {
                    bannerEventsListener?.onAdClosed()
                }
            }
        }
    }

    // Events arriving before a listener is attached are kept and replayed once it is set
    internal fun handleEvent(event: () -> Unit) {
        bannerEventsListener?.run {
            event()
        } ?: run {
            lastEvent = event
        }
    }

    private fun applyScreenSize(adView: AdView) {
        val displayMetrics = adView.resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels.toFloat()
        val density = displayMetrics.density
        // The width is converted to dp: a 1080-pixel-wide screen at density 2.75 gives 392.
        val adWidth = (widthPixels / density).toInt()

        val adSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(adView.context, adWidth)
        adView.setAdSize(adSize)
    }
}
