/*
 * Buffers and forwards every ChallengeDuelView call for the presenter's viewState. Each method
 * wraps its arguments in a command, registers it with viewCommands, calls every attached view and
 * then lets the command's strategy settle its place in the queue. With no view attached, the
 * method returns after registering, so the command waits in the queue and is applied when a view
 * attaches. Stat, question and timer updates use AddToEndSingleStrategy, while the animation,
 * navigation and cancel commands use OneExecutionStateStrategy.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.challenge

import com.alnetor.ewaapp.games.duelsgame.domain.model.Word
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.PlayerStatDTO
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `ChallengeDuelView$$State` : MvpViewState<ChallengeDuelView>(), ChallengeDuelView {

    override fun updateCurrentPlayerStat(dto: PlayerStatDTO) {
        val command = UpdateCurrentPlayerStatCommand(dto)
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateCurrentPlayerStat(dto)
        }

        // afterApply lets the strategy drop or keep the command once it has reached the views.
        viewCommands.afterApply(command)
    }

    override fun updateOpponentStat(dto: PlayerStatDTO) {
        val command = UpdateOpponentStatCommand(dto)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateOpponentStat(dto)
        }

        viewCommands.afterApply(command)
    }

    override fun updateQuestion(word: Word) {
        val command = UpdateQuestionCommand(word)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateQuestion(word)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Once a view has run this animation, afterApply removes it, so it is not replayed on later
     * attaches.
     */
    override fun showCorrectAnswerAnimation(isCorrect: Boolean) {
        val command = ShowCorrectAnswerAnimationCommand(isCorrect)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showCorrectAnswerAnimation(isCorrect)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest setupTimer command is kept, so a reattached view sees the current remaining
     * time rather than every tick.
     */
    override fun setupTimer(time: String, visible: Boolean) {
        val command = SetupTimerCommand(time, visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setupTimer(time, visible)
        }

        viewCommands.afterApply(command)
    }

    override fun goToResult() {
        val command = GoToResultCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.goToResult()
        }

        viewCommands.afterApply(command)
    }

    override fun cancelWithError(errorMessage: String) {
        val command = CancelWithErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.cancelWithError(errorMessage)
        }

        viewCommands.afterApply(command)
    }

    override fun cancel() {
        val command = CancelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.cancel()
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command of this class in the queue, so a
     * reattached view gets the latest values.
     */
    inner class UpdateCurrentPlayerStatCommand(val playerStat: PlayerStatDTO) :
        ViewCommand<ChallengeDuelView>("updateCurrentPlayerStat", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChallengeDuelView) {
            view.updateCurrentPlayerStat(playerStat)
        }
    }

    inner class UpdateOpponentStatCommand(val opponentStat: PlayerStatDTO) :
        ViewCommand<ChallengeDuelView>("updateOpponentStat", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChallengeDuelView) {
            view.updateOpponentStat(opponentStat)
        }
    }

    inner class UpdateQuestionCommand(val questionWord: Word) :
        ViewCommand<ChallengeDuelView>("updateQuestion", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChallengeDuelView) {
            view.updateQuestion(questionWord)
        }
    }

    /**
     * An answer animation queued while no view was attached runs once on the next attach and then
     * leaves the queue.
     */
    inner class ShowCorrectAnswerAnimationCommand(val answerCorrectness: Boolean) :
        ViewCommand<ChallengeDuelView>("showCorrectAnswerAnimation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChallengeDuelView) {
            view.showCorrectAnswerAnimation(answerCorrectness)
        }
    }

    inner class SetupTimerCommand(val time: String, val visible: Boolean) :
        ViewCommand<ChallengeDuelView>("setupTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChallengeDuelView) {
            view.setupTimer(time, visible)
        }
    }

    /**
     * Navigation commands run once, so a recreated view does not navigate or close again.
     */
    inner class GoToResultCommand :
        ViewCommand<ChallengeDuelView>("goToResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChallengeDuelView) {
            view.goToResult()
        }
    }

    /**
     * The message travels with the command, so a cancel that happens while the screen is detached
     * still shows it on the next attach.
     */
    inner class CancelWithErrorCommand(val errorMessage: String) :
        ViewCommand<ChallengeDuelView>("cancelWithError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChallengeDuelView) {
            view.cancelWithError(errorMessage)
        }
    }

    inner class CancelCommand :
        ViewCommand<ChallengeDuelView>("cancel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChallengeDuelView) {
            view.cancel()
        }
    }
}
