/*
 * Records and forwards every CourseDetailsView call from the presenter, so that calls made while
 * no screen is attached are not simply lost. Each override wraps its arguments in a matching inner
 * command and passes it to viewCommands.beforeApply. It returns early when no view is attached;
 * otherwise it calls the same method on every attached view and then reports afterApply. The
 * strategy class given to each command decides what the queue keeps: every command except
 * ShowCourseDetailsCommand uses OneExecutionStateStrategy, which keeps a command until it has run
 * once, while SkipStrategy keeps nothing. When Moxy restores state to a newly attached view, it
 * calls each queued command's apply method, which repeats the stored arguments.
 */
package com.alnetor.ewaapp.presentation.courses.details

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.alnetor.ewaapp.presentation.courses.domain.entity.CourseLesson
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy finds this view state by the name "<View>$$State"
class `CourseDetailsView$$State` : MvpViewState<CourseDetailsView>(), CourseDetailsView {
    /**
     * Its command uses SkipStrategy, so the lesson list reaches only views attached at the moment
     * of the call. A call made with no view attached is not queued, and a view that attaches later
     * gets the list only if this method is called again.
     */
    override fun showCourseDetails(
        lessons: List<IListItem>,
        title: String,
        lastLessonPosition: Int
    ) {
        // The command is built before the view check so that the strategy sees the call even when
        // no view is attached.
        val command = ShowCourseDetailsCommand(lessons, title, lastLessonPosition)
        // beforeApply lets the command's strategy update the stored queue; for SkipStrategy the
        // queue is left unchanged.
        viewCommands.beforeApply(command)

        // With no attached view, returning here skips afterApply, so whatever beforeApply queued
        // stays there to be replayed when a view attaches.
        if (hasNotView()) return

        // Each attached view receives the same arguments directly; the command object itself is
        // not applied on this path.
        views.forEach {
            it.showCourseDetails(lessons, title, lastLessonPosition)
        }

        // afterApply runs only after every attached view has handled the call, which lets the
        // strategy drop what has now been delivered.
        viewCommands.afterApply(command)
    }

    /**
     * This follows the pattern of every OneExecutionStateStrategy method in this class. If no view
     * is attached, the command stays queued after beforeApply and is applied once when a view
     * attaches. If a view is attached, afterApply removes the command right after delivery, so a
     * later reattach does not show the error again.
     */
    override fun showError(messageResId: Int) {
        val command = ShowErrorCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(messageResId)
        }

        viewCommands.afterApply(command)
    }

    override fun showNotSupportCourseError(messageResId: Int) {
        val command = ShowNotSupportCourseErrorCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showNotSupportCourseError(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds references to lesson and lessonIndex until delivery, so a queued preview
     * uses the lesson object as it is at replay time.
     */
    override fun showLessonPreview(lesson: CourseLesson, lessonIndex: Int) {
        val command = ShowLessonPreviewCommand(lesson, lessonIndex)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLessonPreview(lesson, lessonIndex)
        }

        viewCommands.afterApply(command)
    }

    /**
     * disableViews and enableViews are separate commands. If both are called while detached, both
     * are queued and replayed in call order, so the later call decides the final state.
     */
    override fun disableViews() {
        val command = DisableViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.disableViews()
        }

        viewCommands.afterApply(command)
    }

    override fun enableViews() {
        val command = EnableViewsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.enableViews()
        }

        viewCommands.afterApply(command)
    }

    /**
     * showAdChooseDialog and hideAdDialog queue independently in the same way. Calling both while
     * detached replays a show followed by a hide, in call order.
     */
    override fun showAdChooseDialog() {
        val command = ShowAdChooseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAdChooseDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * verificationParam may be null; the command stores it and forwards null unchanged.
     */
    override fun watchAd(verificationParam: String?) {
        val command = WatchAdCommand(verificationParam)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.watchAd(verificationParam)
        }

        viewCommands.afterApply(command)
    }

    override fun showSubscription(isThereSales: Boolean) {
        val command = ShowSubscriptionCommand(isThereSales)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSubscription(isThereSales)
        }

        viewCommands.afterApply(command)
    }

    override fun showSalesGift(show: Boolean) {
        val command = ShowSalesGiftCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSalesGift(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showSalesTimeText(text: String) {
        val command = ShowSalesTimeTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSalesTimeText(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showProgressLayout pairs with hideProgressLayout like the enable and disable pair above, and
     * the isError flag travels inside its own hide command.
     */
    override fun showProgressLayout() {
        val command = ShowProgressLayoutCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showProgressLayout()
        }

        viewCommands.afterApply(command)
    }

    override fun hideProgressLayout(isError: Boolean) {
        val command = HideProgressLayoutCommand(isError)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideProgressLayout(isError)
        }

        viewCommands.afterApply(command)
    }

    override fun hideAdDialog() {
        val command = HideAdDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideAdDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call while detached adds its own InitRouterCommand rather than replacing an earlier
     * one, because OneExecutionStateStrategy adds every incoming command. For example, calls with
     * 3 and then 5 replay initRouter(3) and then initRouter(5) on attach.
     */
    override fun initRouter(countBeforeLeaveDialog: Int) {
        val command = InitRouterCommand(countBeforeLeaveDialog)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.initRouter(countBeforeLeaveDialog)
        }

        viewCommands.afterApply(command)
    }

    override fun showLeaveEmailDialogIfReady() {
        val command = ShowLeaveEmailDialogIfReadyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLeaveEmailDialogIfReady()
        }

        viewCommands.afterApply(command)
    }

    override fun showLeaveDialog() {
        val command = ShowLeaveDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLeaveDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * If several startLesson calls arrive while detached, each one is queued and replayed once on
     * attach, in the order of the calls.
     */
    override fun startLesson(repeat: Boolean, checkAd: Boolean, lessonId: String) {
        val command = StartLessonCommand(repeat, checkAd, lessonId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startLesson(repeat, checkAd, lessonId)
        }

        viewCommands.afterApply(command)
    }

    override fun setAdData(isLessonFree: Boolean, position: Int) {
        val command = SetAdDataCommand(isLessonFree, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setAdData(isLessonFree, position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command keeps the call's arguments as fields so that apply can repeat the exact
     * call later. The string is the command's tag, and the class argument selects the strategy.
     */
    inner class SetAdDataCommand(val isLessonFree: Boolean, val position: Int) : ViewCommand<CourseDetailsView>(
        "setAdData",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Moxy calls this when replaying queued state to a view; the override above does not use
         * it, because it calls the views directly.
         */
        override fun apply(view: CourseDetailsView) {
            view.setAdData(isLessonFree, position)
        }
    }

    inner class StartLessonCommand(val repeat: Boolean, val checkAd: Boolean, val lessonId: String) : ViewCommand<CourseDetailsView>(
        "startLesson",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CourseDetailsView) {
            view.startLesson(repeat, checkAd, lessonId)
        }
    }

    inner class ShowLeaveDialogCommand : ViewCommand<CourseDetailsView>(
        "showLeaveDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CourseDetailsView) {
            view.showLeaveDialog()
        }
    }

    inner class ShowLeaveEmailDialogIfReadyCommand : ViewCommand<CourseDetailsView>(
        "showLeaveEmailDialogIfReady",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CourseDetailsView) {
            view.showLeaveEmailDialogIfReady()
        }
    }

    inner class InitRouterCommand(val countBeforeLeaveDialog: Int) : ViewCommand<CourseDetailsView>(
        "initRouter",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CourseDetailsView) {
            view.initRouter(countBeforeLeaveDialog)
        }
    }

    inner class HideAdDialogCommand : ViewCommand<CourseDetailsView>(
        "hideAdDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CourseDetailsView) {
            view.hideAdDialog()
        }
    }

    inner class HideProgressLayoutCommand(val isError: Boolean) : ViewCommand<CourseDetailsView>(
        "hideProgressLayout",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CourseDetailsView) {
            view.hideProgressLayout(isError)
        }
    }

    inner class ShowProgressLayoutCommand : ViewCommand<CourseDetailsView>(
        "showProgressLayout",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CourseDetailsView) {
            view.showProgressLayout()
        }
    }

    inner class ShowSalesTimeTextCommand(val text: String) : ViewCommand<CourseDetailsView>(
        "showSalesTimeText",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CourseDetailsView) {
            view.showSalesTimeText(text)
        }
    }

    inner class ShowSalesGiftCommand(val show: Boolean) : ViewCommand<CourseDetailsView>(
        "showSalesGift",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CourseDetailsView) {
            view.showSalesGift(show)
        }
    }

    inner class ShowSubscriptionCommand(val isThereSales: Boolean) : ViewCommand<CourseDetailsView>(
        "showSubscription",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CourseDetailsView) {
            view.showSubscription(isThereSales)
        }
    }

    inner class WatchAdCommand(val verificationParam: String?) : ViewCommand<CourseDetailsView>(
        "watchAd",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CourseDetailsView) {
            view.watchAd(verificationParam)
        }
    }

    inner class ShowAdChooseDialogCommand : ViewCommand<CourseDetailsView>(
        "showAdChooseDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CourseDetailsView) {
            view.showAdChooseDialog()
        }
    }

    inner class EnableViewsCommand : ViewCommand<CourseDetailsView>(
        "enableViews",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CourseDetailsView) {
            view.enableViews()
        }
    }

    inner class DisableViewsCommand : ViewCommand<CourseDetailsView>(
        "disableViews",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CourseDetailsView) {
            view.disableViews()
        }
    }

    /**
     * The strategy here must match the annotation on showLessonPreview in CourseDetailsView;
     * otherwise direct delivery and replay would follow different rules.
     */
    inner class ShowLessonPreviewCommand(val lesson: CourseLesson, val lessonIndex: Int) :
        ViewCommand<CourseDetailsView>(
            "showLessonPreview",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CourseDetailsView) {
            view.showLessonPreview(lesson, lessonIndex)
        }
    }

    inner class ShowNotSupportCourseErrorCommand(val messageResId: Int) :
        ViewCommand<CourseDetailsView>(
            "showNotSupportCourseError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CourseDetailsView) {
            view.showNotSupportCourseError(messageResId)
        }
    }

    inner class ShowErrorCommand(val messageResId: Int) :
        ViewCommand<CourseDetailsView>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CourseDetailsView) {
            view.showError(messageResId)
        }
    }

    /**
     * Under SkipStrategy this command is never kept in the queue, so state restore does not replay
     * it, and its apply is reached only if something else invokes it.
     */
    inner class ShowCourseDetailsCommand(val lessons: List<IListItem>, val title: String, val lastLessonPosition: Int) :
        ViewCommand<CourseDetailsView>(
            "showCourseDetails",
            SkipStrategy::class.java
        ) {
        override fun apply(view: CourseDetailsView) {
            view.showCourseDetails(lessons, title, lastLessonPosition)
        }
    }
}
