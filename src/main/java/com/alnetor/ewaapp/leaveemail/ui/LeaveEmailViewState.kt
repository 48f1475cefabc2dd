/*
 * Records and relays calls to LeaveEmailView as Moxy view commands. Each method wraps its
 * arguments in a command, passes it to viewCommands.beforeApply, calls the same method on every
 * attached view, then calls afterApply. With no view attached it returns right after beforeApply,
 * so the command's strategy decides what a later view receives.
 */
package com.alnetor.ewaapp.leaveemail.ui

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `LeaveEmailView$$State`() : MvpViewState<LeaveEmailView>(), LeaveEmailView {

    inner class UpdateButtonCommand internal constructor(@JvmField val isValid: Boolean) : ViewCommand<LeaveEmailView>(
            "updateButton",AddToEndSingleStrategy::class.java) {
        override fun apply(view: LeaveEmailView) {
            view.updateButton(isValid)
        }
    }

    override fun updateButton(isValid: Boolean) {
        var command: UpdateButtonCommand = UpdateButtonCommand(isValid)
        viewCommands.beforeApply(command)
        if(hasNotView()){ return }
        for (view in views) {
            view.updateButton(isValid)
        }
        viewCommands.afterApply(command)
    }

    inner class RoadNextCommand internal constructor() : ViewCommand<LeaveEmailView>("roadNext",
            SkipStrategy::class.java) {
        override fun apply(view: LeaveEmailView) {
            view.roadNext()
        }
    }


    override fun roadNext() {
        var command: RoadNextCommand = RoadNextCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()){ return }
        for (view in views) {
            view.roadNext()
        }
        viewCommands.afterApply(command)
    }

}
