/*
 * Records each call the presenter makes on SaleActivityView as a command and forwards it to every
 * attached view. Each method builds its command and registers it through beforeApply. If a view is
 * attached, it calls the same method on all views and then afterApply. Under the one-execution
 * strategy, a command issued with no view attached is kept and replayed once a view attaches, and
 * it is dropped after it has run.
 */
package com.alnetor.ewaapp.sales.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates this view state by its class name
class `SaleActivityView$$State` : MvpViewState<SaleActivityView>(), SaleActivityView {

    /**
     * Each command stores the method name and strategy class, and apply repeats the call on a view
     * that attaches later.
     */
    inner class OpenGiftCommand : ViewCommand<SaleActivityView>("openGift", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SaleActivityView) {
            view.openGift()
        }
    }

    inner class CloseGiftCommand : ViewCommand<SaleActivityView>("closeGift", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SaleActivityView) {
            view.closeGift()
        }
    }

    /**
     * The arguments are captured at call time so that a replay opens the same sale.
     */
    inner class OpenSaleCommand(val sourcePage: String, val eventId: String?): ViewCommand<SaleActivityView>("openSale", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SaleActivityView) {
            view.openSale(sourcePage, eventId)
        }
    }

    inner class TryCloseSaleCommand : ViewCommand<SaleActivityView>("tryCloseSale", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SaleActivityView) {
            view.tryCloseSale()
        }
    }

    inner class CloseCommand : ViewCommand<SaleActivityView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SaleActivityView) {
            view.close()
        }
    }

    override fun openGift() {
        val viewCommand = OpenGiftCommand()
        viewCommands.beforeApply(viewCommand)

        // Returning before afterApply leaves the command queued for the next attached view, and
        // every method below follows the same pattern.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openGift()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun closeGift() {
        val viewCommand = CloseGiftCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeGift()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun openSale(sourcePage: String, eventId: String?) {
        val viewCommand = OpenSaleCommand(sourcePage, eventId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openSale(sourcePage, eventId)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun tryCloseSale() {
        val viewCommand = TryCloseSaleCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.tryCloseSale()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun close() {
        val viewCommand = CloseCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(viewCommand)
    }
}
