/*
 * Hosts the duel game. It fills its injected fields from DuelsGameInjector before super.onCreate,
 * gets DuelGamePresenter through Moxy, and implements both the view interface and the interstitial
 * listener. The presenter tells it to show the search fragment, set the language image and build
 * an AdDuelRouter. The router then reports load failures, disabled ads and shown ads back here,
 * and these go to ad analytics tagged "duelResults". Between onPostResume and onPause it listens
 * on the RxBus for close, error-close and result-with-interstitial events, and it passes resume
 * and pause on to ironSource.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ImageView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.advertising.strategies.InterstitialConditionListener
import com.alnetor.ewaapp.advertising.strategies.rout.AdDuelRouter
import com.alnetor.ewaapp.advertising.strategies.rout.AdRouter
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameInjector
import com.alnetor.ewaapp.games.duelsgame.presentation.search.SearchDuelFragment
import com.alnetor.ewaapp.presentation.base.RxAwareActivity
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper
import com.alnetor.ewaapp.utils.DialogUtils
import com.alnetor.ewaapp.utils.LocaleManager
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.alnetor.ewaapp.utils.rx.bus.events.DuelGameEvent
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class DuelsGameActivity : RxAwareActivity(), DuelGameView, InterstitialConditionListener {

    @Inject
    lateinit var adEventAnalyticsEventHelper: AdAnalyticsEventHelper

    @Inject
    lateinit var presenterProvider: Provider<DuelGamePresenter>

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Moxy keeps the presenter across configuration changes, so the provider is asked for a new
     * presenter only when none exists yet for this screen.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Stays null until the presenter calls initAdsRouter, and each ad call below is skipped while
     * it is null.
     */
    private var adsDuelRouter: AdRouter? = null

    /**
     * Handed to the ad router, so the router holds this activity only through a weak reference.
     */
    private val weakActivity = WeakReference<Activity>(this)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.updateLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenterProvider and the other fields are set
        // before the base class starts its own setup.
        DuelsGameInjector.instance.component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_duel_game)
    }

    override fun onResume() {
        super.onResume()
        Advertising.ironSourceOnResume(this)
    }

    override fun onPostResume() {
        super.onPostResume()
        // Each subscription is tied to untilPause and cleared in onPause, so bus events are
        // handled only while the activity is resumed, and subscribing again here on every resume
        // brings them back.
        rxBus.subscribeToEvent(DuelGameEvent.CloseGameDuelRxEvent::class) { onBackPressed() }.untilPause()
        rxBus.subscribeToEvent(DuelGameEvent.CloseWithErrorGameDulRxEvent::class) { event ->
            DialogUtils.showErrorDialog(this, event.errorMessage, DialogInterface.OnDismissListener { onBackPressed() })
        }.untilPause()
        rxBus.subscribeToEvent(DuelGameEvent.ResultWithInterstitial::class) {
            presenter.onResultWithInterstitial()
        }.untilPause()
    }

    override fun onPause() {
        super.onPause()
        pauseDisposable.clear()
        Advertising.ironSourceOnPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        pauseDisposable.dispose()
    }

    override fun openFirstGameScreen() {
        // commitAllowingStateLoss lets the fragment swap go through even after state has been
        // saved, although the swap may then be missing after a restore.
        supportFragmentManager.beginTransaction().replace(R.id.container, SearchDuelFragment()).commitAllowingStateLoss()
    }

    override fun setupLanguageImage(drawableRes: Int) {
        findViewById<ImageView>(R.id.language_image).setImageResource(drawableRes)
    }

    override fun rodeToNextStep() {
    }

    override fun skipInterstitialAds() {
    }

    override fun initAdsRouter() {
        // The listener is set before interstitialLoad, so any callback fired by the load already
        // reaches this activity's analytics methods.
        adsDuelRouter = AdDuelRouter(weakActivity).apply {
            interstitialConditionListener = this@DuelsGameActivity
            interstitialLoad()
            installedDate = InstallDateStorageHelper(this@DuelsGameActivity).getInstalledDateTime()
        }
    }

    override fun showInterstitialAds() {
        adsDuelRouter?.showInterstitialAds()
    }

    override fun showInterstitialAdsIfReady() {
        // Whether an ad is shown or skipped is decided by the router; if no router has been built
        // yet, the request does nothing.
        adsDuelRouter?.interstitialAdsOrSkip()
    }

    override fun failedToLoadInterstitialEvent(errorCode: String, errorText: String) {
        // Every ad event from this screen uses the placement "duelResults" and the ad type
        // "interstitialAd", so analytics can group them together.
        adEventAnalyticsEventHelper.adsAdFailed("duelResults", errorCode, errorText, "interstitialAd")
    }

    override fun adsInterstitialDisabledByParamsEvent() {
        adEventAnalyticsEventHelper.adsAdDisabled("duelResults", "interstitialAd")
    }

    override fun didShowInterstitialAdsEvent(adsNetworkParams: AdsNetworkParams) {
        adEventAnalyticsEventHelper.adsDidShowAd("duelResults", "interstitialAd", adsNetworkParams)
    }


    override fun didShowInterstitialContentEvent(adsNetworkParams: AdsNetworkParams) {
        adEventAnalyticsEventHelper.adsDidShowContent("duelResults", "interstitialAd", adsNetworkParams)
    }
}
