/*
 * Presenter for the game-selection screen. It loads the game list once when the view first
 * attaches. On every attach it also logs a visit, asks the sale manager to try opening a sale, and
 * subscribes to throttled game taps. Each tap is stored in gameRouter and then checked against the
 * user's subscription. Depending on the result, the game opens, the duel avatar check runs, or a
 * choice dialog appears. gameRouter is shared with onStartGame and onWatchAd, so those route to
 * whichever game was tapped last.
 */
package com.alnetor.ewaapp.games.choosegame

import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.GamesMementoTapped
import com.alnetor.ewaapp.analytics.GamesPlayDuelTapped
import com.alnetor.ewaapp.analytics.GamesPlayWordcraftTapped
import com.alnetor.ewaapp.analytics.GamesVisited
import com.alnetor.ewaapp.domain.entity.AvatarUndefined
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.presentation.base.presenters.BaseMoxyPresenter
import com.alnetor.ewaapp.sales.SaleManager
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ChooseGamePresenter @Inject constructor(
    private val userInteractor: UserInteractor,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger,
    private val preferencesManager: PreferencesManager,
    private val gamesProvider: GamesProvider,
    private val saleManager: SaleManager
) : BaseMoxyPresenter<ChooseGameView>() {

    /**
     * A PublishRelay keeps no past values, so taps pushed while no view is attached are dropped.
     */
    private val gameClicks = PublishRelay.create<GameType>()

    /**
     * Exposed as a plain Consumer so the view can push GameType values without being able to
     * subscribe to the stream.
     */
    val gameClicksConsumer: Consumer<GameType> = gameClicks
    /**
     * Defaults to WORD_CRAFT, so onStartGame and onWatchAd open Word Craft if they are called
     * before any tap.
     */
    private var gameRouter: GameType = GameType.WORD_CRAFT

    /**
     * Set from outside the presenter. onClosedAdvertising clears it before opening, so one reward
     * opens the game only once.
     */
    var isRewarded: Boolean = false



    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getGames()
    }

    /**
     * The tap subscription is rebuilt on each attach and handed to untilDetach, so only one
     * subscription is live per attached view.
     */
    override fun attachView(view: ChooseGameView?) {
        super.attachView(view)
        eventsLogger.trackEvent(GamesVisited())
        saleManager.tryOpenSaleForGames()

        // Ignore repeated taps within half a second
        untilDetach(
            gameClicks
                .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .doOnNext { gameRouter = it }
                .flatMapSingle {
                    // Any error from the subscription lookup ends the stream through onError.
                    // After that, further taps are ignored until the view attaches again.
                    openGame()
                }.subscribeBy(
                    onError = {
                        Timber.e(it)
                        viewState.showError(errorHandler.getMessageByError(it))
                    }
                )
        )
    }

    fun onClosedAdvertising() {
        if (isRewarded) {
            isRewarded = false
            viewState.openGame()
        }
    }

    fun onStartGame() {
        when (gameRouter) {
            GameType.DUEL -> {
                viewState.showStartDuel()
            }
            GameType.WORD_CRAFT -> viewState.openWordCraftGame()
            GameType.MEMENTO -> viewState.openMemento()
        }
    }

    fun onStartWordCraftGame() {
        viewState.openWordCraftGame()
    }

    fun onStartDuel() {
        untilDetach(
            userInteractor.getUser()
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A user needs both a set avatar and a non-blank name to reach the duel. For
                    // example, a name of spaces sends them to the avatar chooser.
                    if (it.settings.avatar == AvatarUndefined || it.settings.name.isBlank())
                        viewState.openChooseAvatar()
                    else
                        viewState.openDuelsGame()
                }, {
                    Timber.e(it)
                    viewState.showError(errorHandler.getMessageByError(it))
                })
        )
    }

    fun onWatchAd() {
        when (gameRouter) {
            GameType.DUEL -> {
                viewState.watchOnDuelAd()
            }
            GameType.WORD_CRAFT -> viewState.watchOnWordCraftAd()
            // Unlike the other games, Memento skips the ad and opens directly.
            GameType.MEMENTO -> viewState.openMemento()
        }
    }

    fun onAdDialog() {
        viewState.showAdDialog()
    }

    private fun getGames() {
        // The list is loaded once per presenter in onFirstViewAttach, so it is tied to destroy
        // rather than detach.
        untilDestroy(
            gamesProvider.provideGames()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = viewState::showItems
                )
        )
    }

    fun onSubscriptionScreen() {
        viewState.showSubscriptionScreen()
    }

    /**
     * firstOrError takes only the current subscription type. The result is mapped to Unit because
     * all the work happens in doOnSuccess.
     */
    private fun openGame(): Single<Unit> {
        return userInteractor.getUserSubscriptionType()
            .firstOrError()
            .doOnSuccess {
                // Blocked users may still play if the stored subscription is premium
                val isSubscriber = it != SubscriptionType.BLOCK ||
                        preferencesManager.getUserSubscriptionType() == SubscriptionType.PREMIUM
                // isSubscriber is false only when the type is BLOCK and the stored type is not
                // PREMIUM. For example, BLOCK with a stored PREMIUM still opens the game.
                when (gameRouter) {
                    GameType.WORD_CRAFT -> {
                        eventsLogger.trackEvent(GamesPlayWordcraftTapped())
                        if (isSubscriber)
                            viewState.openWordCraftGame()
                        else
                            viewState.openWordCraftDialogOfChoose()
                    }
                    GameType.DUEL -> {
                        eventsLogger.trackEvent(GamesPlayDuelTapped())
                        if (isSubscriber)
                            // This path fetches the user again through onStartDuel, which runs its
                            // own avatar and name check.
                            onStartDuel()
                        else
                            viewState.openDialogOfChoose()
                    }
                    GameType.MEMENTO -> {
                        // Memento ignores isSubscriber and always opens after logging the tap.
                        eventsLogger.trackEvent(GamesMementoTapped)
                        viewState.openMemento()
                    }
                }
            }.map { }
    }

}
