/*
 * Records and forwards view commands for ChallengeDuelView. Each method wraps its arguments in a
 * command and passes it to mViewCommands.beforeApply. It then calls every attached view and calls
 * afterApply, but only when views are attached. The command's strategy decides what a newly
 * attached view gets replayed. AddToEndSingleStrategy keeps only the latest command of each kind.
 * OneExecutionStateStrategy drops the command once afterApply runs, so with no view attached it
 * waits for the next one.
 */
package com.alnetor.ewaapp.duelsgame.presentation.challenge

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.alnetor.ewaapp.duelsgame.domain.model.Word
import com.alnetor.ewaapp.duelsgame.domain.tdo.PlayerStatDTO

class `ChallengeDuelView$$State`: MvpViewState<ChallengeDuelView>(), ChallengeDuelView {

    /**
     * Stored before delivery so that a view attaching later receives the latest current-player
     * stat.
     */
    override fun updateCurrentPlayerStat(playerStat: PlayerStatDTO) {
        UpdateCurrentPlayerStatCommand(playerStat).apply {
            mViewCommands.beforeApply(this)
            if (!mViews.isNullOrEmpty()) {
                for (view in mViews) {
                    view.updateCurrentPlayerStat(playerStat)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * Replays the stored stat. AddToEndSingleStrategy replaces any older command of this kind, so
     * only the newest stat is replayed.
     */
    inner class UpdateCurrentPlayerStatCommand(val playerStat: PlayerStatDTO):
            ViewCommand<ChallengeDuelView>(
                "updateCurrentPlayerStat",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: ChallengeDuelView) {
            view.updateCurrentPlayerStat(
                playerStat = this@UpdateCurrentPlayerStatCommand.playerStat
            )
        }
    }

    /**
     * The same pattern for the opponent's stat, stored separately from the current player's stat.
     */
    override fun updateOpponentStat(opponentStat: PlayerStatDTO) {
        UpdateOpponentStatCommand(opponentStat).apply {
            mViewCommands.beforeApply(this)
            if (!mViews.isNullOrEmpty()) {
                for (view in mViews) {
                    view.updateOpponentStat(opponentStat)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    inner class UpdateOpponentStatCommand(val opponentStat: PlayerStatDTO) :
            ViewCommand<ChallengeDuelView>(
                "updateOpponentStat",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: ChallengeDuelView) {
            view.updateOpponentStat(
                opponentStat = this@UpdateOpponentStatCommand.opponentStat
            )
        }
    }

    /**
     * Stores the question so that a recreated view shows the current question again.
     */
    override fun updateQuestion(questionWord: Word) {
        UpdateQuestionCommand(questionWord).apply {
            mViewCommands.beforeApply(this)
            if (!mViews.isNullOrEmpty()) {
                for (view in mViews) {
                    view.updateQuestion(questionWord)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    inner class UpdateQuestionCommand(val questionWord: Word) :
            ViewCommand<ChallengeDuelView>(
                "updateQuestion",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: ChallengeDuelView) {
            view.updateQuestion(
                questionWord = this@UpdateQuestionCommand.questionWord
            )
        }
    }

    /**
     * When no view is attached, afterApply is skipped, so the animation stays queued and plays on
     * the next attach.
     */
    override fun showCorrectAnswerAnimation(answerCorrectness: Boolean) {
        ShowCorrectAnswerAnimationCommand(answerCorrectness).apply {
            mViewCommands.beforeApply(this)
            if (!mViews.isNullOrEmpty()) {
                for (view in mViews) {
                    view.showCorrectAnswerAnimation(answerCorrectness)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * OneExecutionStateStrategy removes this command after one delivery, so a view attaching later
     * never replays a finished animation.
     */
    inner class ShowCorrectAnswerAnimationCommand(val answerCorrectness: Boolean) :
            ViewCommand<ChallengeDuelView>(
                "showCorrectAnswerAnimation",
                OneExecutionStateStrategy::class.java
            ) {
        override fun apply(view: ChallengeDuelView) {
            view.showCorrectAnswerAnimation(
                answerCorrectness = this@ShowCorrectAnswerAnimationCommand.answerCorrectness
            )
        }
    }

    /**
     * Keeps only the latest time and visibility. A re-attached view gets the last displayed value,
     * not every tick.
     */
    override fun setupTimer(time: String, visible: Boolean) {
        SetupTimerCommand(time, visible).apply {
            mViewCommands.beforeApply(this)
            if (!mViews.isNullOrEmpty()) {
                for (view in mViews) {
                    view.setupTimer(time, visible)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * Both the text and the visibility are replayed together from the latest call.
     */
    inner class SetupTimerCommand(val time: String, val visible: Boolean) :
            ViewCommand<ChallengeDuelView>(
                "setupTimer",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: ChallengeDuelView) {
            view.setupTimer(
                time = this@SetupTimerCommand.time,
                visible = this@SetupTimerCommand.visible
            )
        }
    }

    /**
     * Navigation runs once on the attached views. If none are attached, it is held until one
     * attaches.
     */
    override fun goToResult() {
        GoToResultCommand().apply {
            mViewCommands.beforeApply(this)
            if (!mViews.isNullOrEmpty()) {
                for (view in mViews) {
                    view.goToResult()
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    inner class GoToResultCommand :
            ViewCommand<ChallengeDuelView>(
                "goToResult",
                OneExecutionStateStrategy::class.java
            ) {
        override fun apply(view: ChallengeDuelView) {
            view.goToResult()
        }
    }

    /**
     * Delivered once, like goToResult. The message is held if no view is attached.
     */
    override fun cancelWithError(errorMessage: String) {
        CancelWithErrorCommand(errorMessage).apply {
            mViewCommands.beforeApply(this)
            if (!mViews.isNullOrEmpty()) {
                for (view in mViews) {
                    view.cancelWithError(errorMessage)
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    inner class CancelWithErrorCommand(val errorMessage: String) :
            ViewCommand<ChallengeDuelView>(
                "cancelWithError",
                OneExecutionStateStrategy::class.java
            ) {
        override fun apply(view: ChallengeDuelView) {
            view.cancelWithError(this@CancelWithErrorCommand.errorMessage)
        }
    }

    /**
     * Closing is delivered once and is never replayed after a view has received it.
     */
    override fun cancel() {
        CancelCommand().apply {
            mViewCommands.beforeApply(this)
            if (!mViews.isNullOrEmpty()) {
                for (view in mViews) {
                    view.cancel()
                }
                mViewCommands.afterApply(this)
            }
        }
    }

    inner class CancelCommand :
            ViewCommand<ChallengeDuelView>(
                "cancel",
                OneExecutionStateStrategy::class.java
            ) {
        override fun apply(view: ChallengeDuelView) {
            view.cancel()
        }
    }

}
