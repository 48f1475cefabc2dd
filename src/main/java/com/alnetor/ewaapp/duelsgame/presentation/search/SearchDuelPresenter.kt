/*
 * Drives the duel-search screen: on first attach it logs a visit, starts a duel through the
 * interactor and listens to the combined duel state and players. Each update refreshes both
 * players and either keeps the searching animation, or records the state and plays the found
 * animation. Once the view reports that animation has ended, the recorded state picks the next
 * screen.
 */
package com.alnetor.ewaapp.duelsgame.presentation.search

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.DuelSearchCancelTapped
import com.alnetor.ewaapp.analytics.DuelSearchVisited
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.duelsgame.domain.DuelsGameInteractor
import com.alnetor.ewaapp.duelsgame.domain.model.DuelState
import com.alnetor.ewaapp.duelsgame.domain.tdo.DuelPlayersDTO
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import timber.log.Timber
import javax.inject.Inject

@InjectViewState
class SearchDuelPresenter @Inject constructor(
    private val duelsGameInteractor: DuelsGameInteractor,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger
) : MvpPresenter<SearchDuelView>() {

    private val subscriptions = CompositeDisposable()

    private var disposableDuelState: Disposable? = null

    /**
     * Last state other than Prepare or Search, written by the listener and read by
     * onEndFoundedAnimation; it stays null until such a state arrives.
     */
    private var duelStateToNextScreen: DuelState? = null


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        eventsLogger.trackEvent(DuelSearchVisited())
        duelsGameInteractor.startDuel()
        initDuelStateListener()
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    fun cancelClick() {
        eventsLogger.trackEvent(DuelSearchCancelTapped())
        duelsGameInteractor.stopDuel()
        viewState.cancel()
    }

    fun onEndFoundedAnimation() {
        // With no found state recorded yet, an animation end triggers no navigation.
        duelStateToNextScreen?.let { goToNextScreen(it) }
    }

    private fun initDuelStateListener() {
        // combineLatest emits only after both streams have emitted, pairing each new value with
        // the other stream's latest; equal consecutive pairs are dropped and view calls run on the
        // main thread.
        val subscription = Flowable.combineLatest(
            duelsGameInteractor.getDuelState(),
            duelsGameInteractor.getPlayers(),
            BiFunction<DuelState, DuelPlayersDTO, Pair<DuelState, DuelPlayersDTO>> { t1, t2 -> Pair(t1, t2) }
        )
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (duelState, playersDTO) ->
                    showCurrentPlayer(playersDTO)
                    showOpponent(playersDTO)
                    // A later non-search state overwrites the stored one, so navigation uses the
                    // newest.
                    if (duelState == DuelState.Prepare || duelState == DuelState.Search) {
                        viewState.searchOpponentWithAnimation()
                    } else {
                        duelStateToNextScreen = duelState
                        viewState.foundOpponentWithAnimation()
                    }
                },
                { e ->
                    Timber.tag("game_duels").e(e)
                    // An error ends the stream, so no further updates arrive after this.
                    viewState.cancelWithError(errorHandler.getMessageByError(e))
                }
            )
        subscriptions.add(subscription)
    }

    private fun showCurrentPlayer(playersDTO: DuelPlayersDTO) {
        viewState.updateCurrentPlayer(playersDTO.currentPlayer)
    }

    private fun showOpponent(playersDTO: DuelPlayersDTO) {
        // Only the first opponent is shown; an empty list leaves the opponent display as it was.
        if (playersDTO.opponents.isNotEmpty()) {
            viewState.updateOpponentPlayer(playersDTO.opponents.first())
        }
    }

    private fun goToNextScreen(duelState: DuelState) {
        when {
            // Challenge is matched by equality, Result and Error by type; an Error cancels with
            // the handler's message for its error, and any other state plain-cancels.
            duelState == DuelState.Challenge -> viewState.goToChallenge()
            duelState is DuelState.Result -> viewState.goToResultScreen()
            duelState is DuelState.Error -> viewState.cancelWithError(errorHandler.getMessageByError(duelState.error))
            else -> viewState.cancel()
        }
    }
}
