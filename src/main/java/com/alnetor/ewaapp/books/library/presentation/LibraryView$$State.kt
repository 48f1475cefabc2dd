/*
 * Implements LibraryView as Moxy's view state: each call becomes a command object, which is queued
 * by its strategy, forwarded to every attached view, then marked as applied. Because a command is
 * queued before any check for a view, calls made while no view is attached are kept and replayed
 * when one attaches. Every method follows the same order of beforeApply, view check, dispatch and
 * afterApply, and the command classes at the end replay a call through apply.
 */
package com.alnetor.ewaapp.books.library.presentation

import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.books.books.data.frontmodel.BookTab
import com.alnetor.ewaapp.books.preview.data.BookTransportModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Name follows Moxy's naming convention for generated view states
open class `LibraryView$$State` : MvpViewState<LibraryView>(), LibraryView {
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        // beforeApply lets the command's strategy update the queue first; without it, a view that
        // attaches later would have nothing to replay.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command stays queued and runs when a view
        // attaches.
        if (hasNotView()) return

        for (view in views) {
            view.showProgress(show)
        }

        // afterApply lets OneExecutionStateStrategy drop the command now that it has run, so it is
        // not shown again on reattach.
        viewCommands.afterApply(command)
    }

    override fun updateRecommendations(
        articles: List<BookModel>,
        books: List<BookModel>,
        isUserBlocked: Boolean
    ) {
        val command = UpdateRecommendationsCommand(articles, books, isUserBlocked)
        // Under AddToEndSingleStrategy this replaces any earlier recommendations command, so a
        // reattached view gets only the latest lists.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateRecommendations(articles, books, isUserBlocked)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(errorMessage)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation calls such as this one use one-shot commands, so the screen they open is not
     * reopened when the view reattaches.
     */
    override fun openMore(defaultTitleRes: Int, tabs: List<BookTab>) {
        val command = OpenMoreCommand(defaultTitleRes, tabs)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openMore(defaultTitleRes, tabs)
        }

        viewCommands.afterApply(command)
    }

    override fun openBookPreview(bookTransportModel: BookTransportModel) {
        val command = OpenBookPreviewCommand(bookTransportModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openBookPreview(bookTransportModel)
        }

        viewCommands.afterApply(command)
    }

    override fun openSearch() {
        val command = OpenSearchCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSearch()
        }

        viewCommands.afterApply(command)
    }

    override fun showSubscriptionScreen() {
        val command = ShowSubscriptionScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSubscriptionScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun showSalesScreen() {
        val command = ShowSalesScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSalesScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag and strategy class match the annotation on LibraryView; apply is what the queue
     * calls when replaying to a newly attached view.
     */
    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<LibraryView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showProgress(show)
        }
    }

    /**
     * Stays in the queue after it runs, so a view recreated later gets these lists without a new
     * request.
     */
    inner class UpdateRecommendationsCommand(val articles: List<BookModel>,
                                             val books: List<BookModel>,
                                             val isUserBlocked: Boolean) : ViewCommand<LibraryView>("updateRecommendations", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.updateRecommendations(articles, books, isUserBlocked)
        }
    }

    inner class ShowErrorCommand(val errorMessage: String) : ViewCommand<LibraryView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showError(errorMessage)
        }
    }

    inner class OpenMoreCommand(val defaultTitleRes: Int,
                                val tabs: List<BookTab>) : ViewCommand<LibraryView>("openMore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.openMore(defaultTitleRes, tabs)
        }
    }

    /**
     * Keeps the transport model until it is delivered, so a preview tap made while detached still
     * opens once the view returns.
     */
    inner class OpenBookPreviewCommand(val bookTransportModel: BookTransportModel) : ViewCommand<LibraryView>("openBookPreview", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.openBookPreview(bookTransportModel)
        }
    }

    inner class OpenSearchCommand : ViewCommand<LibraryView>("openSearch", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.openSearch()
        }
    }

    inner class ShowSubscriptionScreenCommand : ViewCommand<LibraryView>("showSubscriptionScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showSubscriptionScreen()
        }
    }

    inner class ShowSalesScreenCommand : ViewCommand<LibraryView>("showSalesScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showSalesScreen()
        }
    }
}
