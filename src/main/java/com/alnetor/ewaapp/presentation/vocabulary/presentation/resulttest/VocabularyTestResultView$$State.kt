/*
 * Sits between the presenter and any attached views. Each view method is recorded as a command in
 * viewCommands, passed to every attached view, and then settled according to the command's
 * strategy, so a view that attaches later is brought up to date. Each command's tag is its method
 * name, which the strategies use to find earlier commands of the same kind. Progress and error
 * commands run once, the share button's state and the known data keep only their latest value, and
 * close and share are dropped when no view is attached.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `VocabularyTestResultView$$State` : MvpViewState<VocabularyTestResultView>(), VocabularyTestResultView {

    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        // beforeApply stores the command according to its strategy before any view sees it. With
        // no view attached the method returns early, so afterApply is skipped and the stored
        // command waits to be replayed on attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toggleProgress(show)
        }

        // afterApply lets the strategy clean up; for a one-execution command this removes it so it
        // is not replayed to a later view.
        viewCommands.afterApply(command)
    }

    override fun toggleEnableButtonShare(enable: Boolean) {
        val command = ToggleEnableButtonShareCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toggleEnableButtonShare(enable)
        }

        viewCommands.afterApply(command)
    }

    override fun toggleVisibleButtonShare(visible: Boolean) {
        val command = ToggleVisibleButtonShareCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toggleVisibleButtonShare(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(errorMessage: String) {
        // A stored error is shown only once. If no view is present it appears on the next attach,
        // and after that it is not repeated.
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(errorMessage)
        }

        viewCommands.afterApply(command)
    }

    override fun updateKnownData(known: Int, languageLevel: String) {
        val command = UpdateKnownDataCommand(known, languageLevel)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateKnownData(known, languageLevel)
        }

        viewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(command)
    }

    override fun shareKnownWords(known: Int) {
        val command = ShareKnownWordsCommand(known)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.shareKnownWords(known)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With OneExecutionStateStrategy, each toggle made while detached is replayed once, in order,
     * on attach and then removed.
     */
    inner class ToggleProgressCommand(
        val show: Boolean
    ) : ViewCommand<VocabularyTestResultView>("toggleProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VocabularyTestResultView) {
            view.toggleProgress(show)
        }

    }

    inner class ToggleEnableButtonShareCommand(
        val enable: Boolean
    ) : ViewCommand<VocabularyTestResultView>("toggleEnableButtonShare", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VocabularyTestResultView) {
            view.toggleEnableButtonShare(enable)
        }

    }

    inner class ToggleVisibleButtonShareCommand(
        val visible: Boolean
    ) : ViewCommand<VocabularyTestResultView>("toggleVisibleButtonShare", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VocabularyTestResultView) {
            view.toggleVisibleButtonShare(visible)
        }

    }

    inner class ShowErrorCommand(
        val errorMessage: String
    ) : ViewCommand<VocabularyTestResultView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VocabularyTestResultView) {
            view.showError(errorMessage)
        }

    }

    inner class UpdateKnownDataCommand(
        val known: Int,
        val languageLevel: String
    ) : ViewCommand<VocabularyTestResultView>("updateKnownData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VocabularyTestResultView) {
            view.updateKnownData(known, languageLevel)
        }

    }

    /**
     * SkipStrategy never stores close, so a close issued while no view is attached is lost rather
     * than replayed.
     */
    inner class CloseCommand : ViewCommand<VocabularyTestResultView>("close", SkipStrategy::class.java) {
        override fun apply(view: VocabularyTestResultView) {
            view.close()
        }

    }

    inner class ShareKnownWordsCommand(
        val known: Int
    ) : ViewCommand<VocabularyTestResultView>("shareKnownWords", SkipStrategy::class.java) {
        override fun apply(view: VocabularyTestResultView) {
            view.shareKnownWords(known)
        }

    }
}
