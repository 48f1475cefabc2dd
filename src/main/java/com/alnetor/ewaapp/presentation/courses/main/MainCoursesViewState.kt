/*
 * Implements MainCoursesView as a Moxy view state that records each call as a command, forwards it
 * to every attached view, and keeps or drops it by its strategy so views attaching later catch up.
 * Every method follows the same order: build the command, let the queue record it through
 * beforeApply, stop if no view is attached, call each view, then let the strategy clean up through
 * afterApply. The inner command classes carry the arguments so the queue can replay them through
 * apply.
 */
package com.alnetor.ewaapp.presentation.courses.main

import com.alnetor.ewaapp.presentation.courses.domain.entity.Course
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `MainCoursesView$$State` :
    MvpViewState<MainCoursesView>(),
    MainCoursesView {

    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        // beforeApply has to run before the no-view check so that a call made while detached is
        // still queued for the next attach.
        viewCommands.beforeApply(command)

        // With no view, afterApply is skipped, so a one-execution command stays queued and runs
        // once on attach; toggleProgress(true) then toggleProgress(false) while detached are both
        // replayed, in that order.
        if (hasNotView()) return

        views.forEach {
            it.toggleProgress(show)
        }

        // afterApply lets the strategy remove commands that must not be replayed again, such as
        // one-execution commands already delivered.
        viewCommands.afterApply(command)
    }

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(errorMessage)
        }

        viewCommands.afterApply(command)
    }

    override fun updateCourses(items: List<MainCoursesItem>) {
        val command = UpdateCoursesCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateCourses(items)
        }

        viewCommands.afterApply(command)
    }

    override fun openCourseScreen(course: Course) {
        val command = OpenCourseScreenCommand(course)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openCourseScreen(course)
        }

        viewCommands.afterApply(command)
    }

    override fun forceOpenCourseScreen(courseId: String) {
        val command = ForceOpenCourseScreenCommand(courseId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.forceOpenCourseScreen(courseId)
        }

        viewCommands.afterApply(command)
    }

    override fun openKnocker() {
        val command = OpenKnockerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openKnocker()
        }

        viewCommands.afterApply(command)
    }

    inner class ToggleProgressCommand(val show: Boolean) : ViewCommand<MainCoursesView>(
            "toggleProgress",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MainCoursesView) {
            view.toggleProgress(show)
        }
    }

    inner class ShowErrorCommand(val errorMessage: String) : ViewCommand<MainCoursesView>(
            "showError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MainCoursesView) {
            view.showError(errorMessage)
        }
    }

    /**
     * The tag string marks commands of the same kind; under AddToEndSingleStrategy, calling
     * updateCourses twice while detached leaves only the second list to replay.
     */
    inner class UpdateCoursesCommand(val items: List<MainCoursesItem>) : ViewCommand<MainCoursesView>(
            "updateCourses",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MainCoursesView) {
            view.updateCourses(items)
        }
    }

    /**
     * Under SkipStrategy this command is never queued, so it reaches only the views attached at
     * call time.
     */
    inner class OpenCourseScreenCommand(val course: Course) : ViewCommand<MainCoursesView>(
            "openCourseScreen",
            SkipStrategy::class.java
    ) {
        override fun apply(view: MainCoursesView) {
            view.openCourseScreen(course)
        }
    }

    inner class ForceOpenCourseScreenCommand(val courseId: String) : ViewCommand<MainCoursesView>(
            "forceOpenCourseScreen",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MainCoursesView) {
            view.forceOpenCourseScreen(courseId)
        }
    }

    inner class OpenKnockerCommand : ViewCommand<MainCoursesView>(
            "openKnocker",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MainCoursesView) {
            view.openKnocker()
        }
    }
}
