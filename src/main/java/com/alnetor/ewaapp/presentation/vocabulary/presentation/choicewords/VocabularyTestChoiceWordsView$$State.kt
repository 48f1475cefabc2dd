/*
 * Moxy view-state proxy for the choice-words view: each call is wrapped in a command, handed to
 * viewCommands before delivery, forwarded to every attached view, then reported back. Commands
 * issued while no view is attached are kept by their strategy and replayed on attach. The word
 * list and button state use AddToEndSingleStrategy, so only the latest of each is kept and
 * restored. Progress, errors, closing and navigation use OneExecutionStateStrategy and are
 * delivered once, then dropped.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `VocabularyTestChoiceWordsView$$State` : MvpViewState<VocabularyTestChoiceWordsView>(), VocabularyTestChoiceWordsView {
    
    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        // Recording before the view check means a command sent with no view attached is still
        // queued for later replay.
        viewCommands.beforeApply(command)
        // With no view the method stops here, leaving the queued command for the next attach
        // without calling afterApply.
        if (hasNotView()) return
        for (view in views) {
            view.toggleProgress(show)
        }
        // Lets the strategy decide whether the delivered command stays in the queue.
        viewCommands.afterApply(command)
    }

    override fun updateTestWords(words: List<TestWordViewItem>) {
        val command = UpdateTestWordsCommand(words)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateTestWords(words)
        }
        viewCommands.afterApply(command)
    }

    override fun toggleButtonDone(enable: Boolean) {
        val command = ToggleButtonDoneCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toggleButtonDone(enable)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    override fun goToNextPage() {
        val command = GoToNextPageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.goToNextPage()
        }
        viewCommands.afterApply(command)
    }

    inner class ToggleProgressCommand(
            val show: Boolean
    ) : ViewCommand<VocabularyTestChoiceWordsView>("toggleProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VocabularyTestChoiceWordsView) {
            view.toggleProgress(show)
        }
    }

    inner class UpdateTestWordsCommand(
            val words: List<TestWordViewItem>
    ) : ViewCommand<VocabularyTestChoiceWordsView>("updateTestWords", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VocabularyTestChoiceWordsView) {
            view.updateTestWords(words)
        }
    }

    inner class ToggleButtonDoneCommand(
            val enable: Boolean
    ) : ViewCommand<VocabularyTestChoiceWordsView>("toggleButtonDone", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VocabularyTestChoiceWordsView) {
            view.toggleButtonDone(enable)
        }
    }

    inner class ShowErrorCommand(
            val errorMessage: String
    ) : ViewCommand<VocabularyTestChoiceWordsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VocabularyTestChoiceWordsView) {
            view.showError(errorMessage)
        }
    }

    inner class CloseCommand
        : ViewCommand<VocabularyTestChoiceWordsView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VocabularyTestChoiceWordsView) {
            view.close()
        }
    }

    inner class GoToNextPageCommand
        : ViewCommand<VocabularyTestChoiceWordsView>("goToNextPage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VocabularyTestChoiceWordsView) {
            view.goToNextPage()
        }
    }
}
