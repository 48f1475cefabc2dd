/*
 * Drives the duel search screen. On the first view attach, it logs a visit, starts a duel through
 * the interactor and subscribes to the combined duel state and players streams. Each combined
 * update refreshes the avatars. Prepare and Search keep the search animation running, and any
 * other state is stored in duelStateToNextScreen while the view plays the found animation. When
 * that animation ends, the view calls onEndFoundedAnimation, which turns the stored state into
 * navigation or closing.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.search

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.DuelSearchCancelTapped
import com.alnetor.ewaapp.analytics.DuelSearchVisited
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor
import com.alnetor.ewaapp.games.duelsgame.domain.model.DuelState
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.DuelPlayersDTO
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import moxy.MvpPresenter
import timber.log.Timber

class SearchDuelPresenter @Inject constructor(
    private val duelsGameInteractor: DuelsGameInteractor,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger
) : MvpPresenter<SearchDuelView>() {

    private val subscriptions = CompositeDisposable()
    private var disposableDuelState: Disposable? = null
    /**
     * Holds the first non-search state until the found animation ends. While it is null,
     * onEndFoundedAnimation does nothing.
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
        val stateToNextScreen = duelStateToNextScreen
        if (stateToNextScreen != null) {
            goToNextScreen(stateToNextScreen)
        }
    }

    private fun initDuelStateListener() {
        // combineLatest emits nothing until both streams have emitted, then pairs each new value
        // with the latest from the other stream. distinctUntilChanged drops a pair equal to the
        // previous one; for example, a second (Search, same players) pair does not restart the
        // search animation.
        val disposable = Flowable.combineLatest(
            duelsGameInteractor.duelState,
            duelsGameInteractor.players,
            BiFunction { t1: DuelState, t2: DuelPlayersDTO -> Pair(t1, t2) }
        )
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val duelState = it.first
                val players = it.second
                showCurrentPlayer(players)
                showOpponent(players)
                when (duelState) {
                    DuelState.Prepare, DuelState.Search -> {
                        viewState.searchOpponentWithAnimation()
                    }
                    else -> {
                        // A later non-search state overwrites the stored one, so navigation uses
                        // whichever state is current when the animation ends.
                        duelStateToNextScreen = duelState
                        viewState.foundOpponentWithAnimation()
                    }
                }
            }, {
                // An error ends the subscription, so no further state updates arrive, and the view
                // closes with a readable message.
                Timber.tag("game_duels").e(it)
                viewState.cancelWithError(errorHandler.getMessageByError(it))
            })
        subscriptions.add(disposable)
    }

    private fun showCurrentPlayer(playersDTO: DuelPlayersDTO) {
        viewState.updateCurrentPlayer(playersDTO.currentPlayer)
    }

    private fun showOpponent(playersDTO: DuelPlayersDTO) {
        // The opponents list can be empty while searching; in that case the opponent view is left
        // unchanged. Only the first opponent is ever shown.
        if (playersDTO.opponents.isNotEmpty()) {
            viewState.updateOpponentPlayer(playersDTO.opponents.first())
        }
    }

    private fun goToNextScreen(duelState: DuelState) {
        // Challenge is matched by equality, while Result and Error are matched by type. Any other
        // state closes the screen without an error.
        when {
            duelState == DuelState.Challenge -> {
                viewState.goToChallenge()
            }
            duelState is DuelState.Result -> {
                viewState.goToResultScreen()
            }
            duelState is DuelState.Error -> {
                viewState.cancelWithError(errorHandler.getMessageByError(duelState.error))
            }
            else -> {
                viewState.cancel()
            }
        }
    }

}
