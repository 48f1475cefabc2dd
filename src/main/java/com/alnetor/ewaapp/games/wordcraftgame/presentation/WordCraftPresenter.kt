/*
 * The game flow runs on two streams. startGame resolves the learner's language, then subscribes to
 * the interactor's stream of game states. observeGameEvents waits for FINISH and then calls
 * endGame, which sends the result and shows the score, the follow-up dialogs and the ads.
 * showGameState builds the grid once per game id and, for every state, refreshes the progress, the
 * guessed words and the cell states. Grid callbacks arrive through checkWord and saveCellState and
 * go on to the interactor. For a non-subscriber, replays are coordinated by the replayPending and
 * rewarded flags across the prompt, the rewarded ad and closing the screen.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation

import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftAnalytics
import com.alnetor.ewaapp.games.wordcraftgame.domain.CellStateListener
import com.alnetor.ewaapp.games.wordcraftgame.domain.CellStateModel
import com.alnetor.ewaapp.games.wordcraftgame.domain.GameEvent
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftGameListener
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftInteractor
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordOnGridState
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.GameState
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.InitGridData
import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.rate.RateVariant
import com.alnetor.ewaapp.sales.SaleManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import timber.log.Timber
import javax.inject.Inject

/**
 * Runs one word-craft game at a time: starts it on the server, shows the grid and the words to
 * find, checks the words the player drags out, gives hints and sends the result once every word is
 * found. A replay for a non-subscriber goes through the rewarded-ad-or-subscription prompt.
 */
class WordCraftPresenter @Inject constructor(
    private val wordCraftInteractor: WordCraftInteractor,
    private val rateAppController: RateAppController,
    private val userInteractor: UserInteractor,
    private val wordCraftAnalytics: WordCraftAnalytics,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val saleManager: SaleManager
) : MvpPresenter<WordCraftView>(), WordCraftGameListener, CellStateListener {

    /**
     * Holds the streams that live as long as the presenter. The game and finish requests are kept
     * apart from it, so each can be replaced on its own.
     */
    private val subscriptions = CompositeDisposable()

    private var gameDisposable: Disposable? = null

    private var finishDisposable: Disposable? = null

    /**
     * Set once the language stream answers, and passed to both the grid and the word list.
     */
    private var languageToLearnCode = DEFAULT_LANGUAGE

    /**
     * Id of the game whose grid the view shows; a state of another game builds the grid anew.
     */
    private var shownGameId: String? = null

    /**
     * Set by the ad router once the rewarded ad paid out; read when the ad is closed.
     */
    private var rewarded = false

    /**
     * True while a replay waits for the ad-or-subscription prompt.
     */
    private var replayPending = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        wordCraftAnalytics.gameWordCraftVisited()
        viewState.initRouter(remoteConfigUseCase.config().leaveEmailParams.showAfterGame)
        // Events are subscribed before the first game starts, so a FINISH of that game reaches
        // endGame.
        observeGameEvents()
        startGame()
    }

    override fun onDestroy() {
        gameDisposable?.dispose()
        finishDisposable?.dispose()
        subscriptions.dispose()
        super.onDestroy()
    }

    override fun checkWord(word: String, wordOnGridState: WordOnGridState) {
        // The interactor decides the outcome, and analytics gets "true" only for WRONG_WORD.
        val result = wordCraftInteractor.checkWord(word, wordOnGridState)
        wordCraftAnalytics.wordcraftGameWordSelected(word, (result == WordOnGridState.WRONG_WORD).toString())
        if (result == WordOnGridState.WRONG_WORD) {
            viewState.showWrongWordDialog(word)
        }
    }

    override fun saveCellState(cellState: CellStateModel) {
        wordCraftInteractor.saveCellState(cellState)
    }

    fun onHintClick() {
        wordCraftAnalytics.wordcraftGameHintTapped()
        // A null hint shows nothing.
        wordCraftInteractor.useHint()?.let {
            viewState.showHint(it.original)
        }
    }

    fun onRestartGameDialog() {
        wordCraftAnalytics.wordcraftGameRetryTapped()
        wordCraftAnalytics.wordcraftRetryVisited()
        viewState.showRestartGameDialog()
    }

    /**
     * Starts a new game in place of the current one.
     */
    fun onRepeatGame() {
        // Cleared first, so closing the prompt afterwards does not close the screen.
        replayPending = false
        // Clears the old grid before the new game's first state builds a fresh one.
        viewState.refreshGridViewAndCellsView()
        startGame()
    }

    /**
     * Play again from the result dialog: subscribers replay at once, the others get the
     * ad-or-subscription prompt (the router may also let them through).
     */
    fun onRestartGame() {
        // firstOrError takes only the current subscription type; an empty stream ends in the error
        // branch.
        userInteractor.getUserSubscriptionType()
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ subscriptionType ->
                if (subscriptionType != SubscriptionType.BLOCK) {
                    wordCraftAnalytics.wordcraftResultPlayAgainTapped()
                    onRepeatGame()
                } else {
                    replayPending = true
                    viewState.showAdDialog()
                }
            }, {
                Timber.e(it)
                // A failed lookup is handled the same way as BLOCK.
                replayPending = true
                viewState.showAdDialog()
            })
            .also(subscriptions::add)
    }

    fun setRewarded(rewarded: Boolean) {
        this.rewarded = rewarded
    }

    /**
     * The rewarded ad was closed: a paid-out ad starts the new game.
     */
    fun onUserRewarded() {
        // Does nothing unless setRewarded(true) came first. The flag is reset, so a second close
        // cannot start another game.
        if (rewarded) {
            rewarded = false
            replayPending = false
            viewState.hideDialogOfChose()
            wordCraftAnalytics.wordcraftResultPlayAgainTapped()
            onRepeatGame()
        }
    }

    /**
     * The ad-or-subscription prompt was closed. Closed without a reward or a purchase, the replay is
     * refused and the screen closes, as the result dialog it replaced would have done.
     */
    fun onAdsBoth() {
        // E.g. the ad pays out: setRewarded(true) is called, onUserRewarded clears replayPending,
        // and a later onAdsBoth leaves the screen open. With no reward the flag is still true, so
        // the screen closes.
        if (replayPending) {
            replayPending = false
            viewState.closeScreen()
        }
    }

    fun onInterstitial() {
        viewState.showInterstitialAdvertising()
    }

    fun wordcraftResultRetryOnErrorTapped() {
        wordCraftAnalytics.wordcraftResultRetryOnErrorTapped()
        // Sends the result again through endGame.
        endGame()
    }

    fun wordcraftRetryOkTapped() {
        wordCraftAnalytics.wordcraftRetryOkTapped()
    }

    fun wordcraftRetryCancelTapped() {
        wordCraftAnalytics.wordcraftRetryCancelTapped()
    }

    fun wordcraftWrongCombinationCloseTapped() {
        wordCraftAnalytics.wordcraftWrongCombinationCloseTapped()
    }

    fun wordcraftResultStopPlayingTapped() {
        wordCraftAnalytics.wordcraftResultStopPlayingTapped()
    }

    fun wordcraftResultPlayAgainTapped() {
        wordCraftAnalytics.wordcraftResultPlayAgainTapped()
    }

    private fun startGame() {
        // Cancels the previous game's stream so its states no longer reach showGameState.
        gameDisposable?.dispose()
        // Forces showGameState to build the grid even when the new state carries the same id.
        shownGameId = null
        viewState.toggleProgress(true)
        wordCraftAnalytics.wordcraftStateStart()
        // Takes the first language code, or "en" on an error or an empty stream. Only then does
        // the game-state stream start, and every state it emits goes to showGameState.
        gameDisposable = userInteractor.getUserLanguageToLearnCode()
            .firstOrError()
            .onErrorReturnItem(DEFAULT_LANGUAGE)
            .doOnSuccess { languageToLearnCode = it }
            .flatMapPublisher { wordCraftInteractor.startNewGame() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::showGameState) {
                Timber.e(it)
                wordCraftAnalytics.wordcraftStateStartError()
                viewState.toggleProgress(false)
                // Dismissing the message starts a new game (WordCraftActivity.onDismiss).
                viewState.showMessage()
            }
    }

    private fun showGameState(gameState: GameState) {
        val gameId = gameState.wordGameModel.gameId
        // A state without an id is skipped entirely, progress included.
        if (gameId.isEmpty()) return
        // Progress is hidden and the grid and word list are built only here, once per game; later
        // states of the same game only run the refresh below.
        if (gameId != shownGameId) {
            shownGameId = gameId
            viewState.toggleProgress(false)
            wordCraftAnalytics.wordcraftStateChallenge(gameState)
            val payload = gameState.wordGameModel.payload
            // The grid side is the first dimension value, or 6 when that list is empty.
            viewState.initGrid(
                InitGridData(
                    dimension = payload.dimension.firstOrNull() ?: DEFAULT_DIMENSION,
                    letters = payload.field,
                    maze = payload.maze,
                    words = payload.words,
                    originalWords = gameState.originalAndTranslate
                ),
                languageToLearnCode
            )
            viewState.initGuessedWords(gameState.originalAndTranslate, languageToLearnCode)
        }
        // E.g. with 3 of 8 words active, the view gets updateProgressViews(progress, 3, 8), and
        // those 3 originals are marked as guessed.
        val guessed = gameState.originalAndTranslate.filter { it.isActive }.map { it.original }
        viewState.updateProgressViews(gameState.progress, guessed.size, gameState.originalAndTranslate.size)
        viewState.updateGuestedWords(guessed)
        viewState.updateWordsOnGrid(gameState.cellStateModel.toList())
    }

    private fun observeGameEvents() {
        wordCraftInteractor.gameEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // START_GAME and IN_PROCCESS are ignored here.
                if (it == GameEvent.FINISH) endGame()
            }, Timber::e)
            .also(subscriptions::add)
    }

    private fun endGame() {
        // A resend drops the previous finish request, so at most one result request runs per
        // presenter.
        finishDisposable?.dispose()
        viewState.toggleProgress(true)
        finishDisposable = wordCraftInteractor.endGame()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ score ->
                viewState.toggleProgress(false)
                wordCraftAnalytics.wordcraftStateResults()
                wordCraftAnalytics.wordcraftStateEnd(score)
                wordCraftAnalytics.wordcraftResultVisited()
                saleManager.gameCompleted()
                // The finish dialog comes first. The rate and leave-email dialogs follow only when
                // their checks pass, and the interstitial check runs last.
                viewState.showFinishDialog(score)
                if (rateAppController.canShowRate(RateVariant.AFTER_GAME_WORDCRAFT)) {
                    viewState.showRateDialog()
                }
                if (!userInteractor.hasUserEmail()) {
                    viewState.tryShowLeaveDialog()
                }
                showInterstitialForFreeUser()
            }, {
                Timber.e(it)
                viewState.toggleProgress(false)
                wordCraftAnalytics.wordcraftStateResultsError()
                viewState.showRepaetSendResultDialog()
            })
    }

    private fun showInterstitialForFreeUser() {
        userInteractor.getUserSubscriptionType()
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only PREMIUM skips the interstitial, whereas onRestartGame treats every type
                // except BLOCK as allowed to replay.
                if (it != SubscriptionType.PREMIUM) {
                    viewState.showInterstitialAdsIfReady()
                } else {
                    viewState.skipInterstitialAds()
                }
            }, Timber::e)
            .also(subscriptions::add)
    }

    private companion object {
        /**
         * Fallback when the language code cannot be read.
         */
        const val DEFAULT_LANGUAGE = "en"
        /**
         * Used when the payload carries no dimension value.
         */
        const val DEFAULT_DIMENSION = 6
    }
}
