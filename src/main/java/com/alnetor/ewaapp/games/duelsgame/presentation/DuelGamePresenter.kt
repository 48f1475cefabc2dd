/*
 * Drives the duel game screen. On first view attach it reads the learner's language code to pick a
 * header image, logs a visit event, and asks the view to open the first game screen and set up its
 * ad router. When a duel result asks for an interstitial, the request goes on to the view only for
 * users who are not premium. On destroy it disposes its subscriptions, stops the duel and clears
 * the duel injector.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation

import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.DuelVisited
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameInjector
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import moxy.MvpPresenter
import timber.log.Timber

class DuelGamePresenter @Inject constructor(
        private val gameInteractor: DuelsGameInteractor,
        private val userInteractor: UserInteractor,
        private val preferencesManager: PreferencesManager,
        private val eventsLogger: EventsLogger
) : MvpPresenter<DuelGameView>() {

    /**
     * Holds the language-image subscription so that onDestroy can dispose it, and an emission that
     * arrives late cannot reach a destroyed view state.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Runs once per presenter, even if the activity is recreated; the view state replays the
     * commands to later views according to their strategies.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initLanguageImage()
        eventsLogger.trackEvent(DuelVisited())
        viewState.openFirstGameScreen()
        viewState.initAdsRouter()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
        gameInteractor.stopDuel()
        DuelsGameInjector.clear()
    }

    fun onResultWithInterstitial() {
        if (!isUserPremium()) {
            viewState.showInterstitialAdsIfReady()
        }
    }

    private fun initLanguageImage() {
        // firstOrError takes only the first language code, so later changes never reset the image,
        // and an empty stream reaches the error handler, where it is only logged.
        subscriptions.add(userInteractor.getUserLanguageToLearnCode()
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.setupLanguageImage(
                    if (it == "es") {
                        R.drawable.ic_cactus
                    } else {
                        R.drawable.ic_image_london
                    }
                )
            }, { Timber.e(it) }))
    }

    private fun isUserPremium() = preferencesManager.getUserSubscriptionType() == SubscriptionType.PREMIUM
}
