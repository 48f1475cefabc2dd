/*
 * Moxy view state for VocabularyTestCheckWordsView: each call is wrapped in a command, registered
 * with the command queue, forwarded to every attached view, then marked applied. With no view
 * attached, the command stays queued and is replayed on attach according to its strategy. The
 * word, progress and variant updates use AddToEndSingleStrategy, so only the latest of each is
 * kept and a re-created fragment gets the current screen. toggleProgress, close and goToResult use
 * OneExecutionStateStrategy, so they run once and are not repeated on re-attach.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `VocabularyTestCheckWordsView$$State` : MvpViewState<VocabularyTestCheckWordsView>(), VocabularyTestCheckWordsView {
    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        // Registering before the view check is what lets a call made while no view is attached be
        // replayed later, and every method below follows this order.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toggleProgress(show) }

        // afterApply lets the strategy drop the command once it has run, which keeps one-shot
        // commands from being replayed.
        viewCommands.afterApply(command)
    }

    override fun updateWordProgress(progress: Float) {
        val command = UpdateWordProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateWordProgress(progress) }

        viewCommands.afterApply(command)
    }

    override fun updateTestWord(testWort: String) {
        val command = UpdateTestWordCommand(testWort)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateTestWord(testWort) }

        viewCommands.afterApply(command)
    }

    override fun updateTestVariants(variants: List<TestVariantViewItem>, changeSetAnimation: Boolean) {
        val command = UpdateTestVariantsCommand(variants, changeSetAnimation)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateTestVariants(variants, changeSetAnimation) }

        viewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.close() }

        viewCommands.afterApply(command)
    }

    override fun goToResult() {
        val command = GoToResultCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.goToResult() }

        viewCommands.afterApply(command)
    }

    inner class ToggleProgressCommand(val show: Boolean) :
        ViewCommand<VocabularyTestCheckWordsView>(
            "toggleProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: VocabularyTestCheckWordsView) {
            view.toggleProgress(show)
        }
    }

    /**
     * Each new progress command replaces the stored one with the same tag, so on re-attach the bar
     * animates only to the latest value.
     */
    inner class UpdateWordProgressCommand(val progress: Float) :
        ViewCommand<VocabularyTestCheckWordsView>(
            "updateWordProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: VocabularyTestCheckWordsView) {
            view.updateWordProgress(progress)
        }
    }

    inner class UpdateTestWordCommand(val testWort: String) :
        ViewCommand<VocabularyTestCheckWordsView>(
            "updateTestWord",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: VocabularyTestCheckWordsView) {
            view.updateTestWord(testWort)
        }
    }

    /**
     * Keeps the list reference and animation flag as given. On replay, the fragment skips the
     * animation while the view is restoring.
     */
    inner class UpdateTestVariantsCommand(
        val variants: List<TestVariantViewItem>,
        val changeSetAnimation: Boolean
    ) :
        ViewCommand<VocabularyTestCheckWordsView>(
            "updateTestVariants",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: VocabularyTestCheckWordsView) {
            view.updateTestVariants(variants, changeSetAnimation);
        }
    }

    inner class CloseCommand :
        ViewCommand<VocabularyTestCheckWordsView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VocabularyTestCheckWordsView) {
            view.close()
        }
    }

    /**
     * Runs only once, so a restored fragment does not navigate to the result screen a second time.
     */
    inner class GoToResultCommand :
        ViewCommand<VocabularyTestCheckWordsView>("goToResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VocabularyTestCheckWordsView) {
            view.goToResult()
        }
    }


}
