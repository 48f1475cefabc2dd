/*
 * Sits between the recommendations presenter and its view. Each method wraps its arguments in a
 * command and passes it to viewCommands.beforeApply so that the command's strategy can record it.
 * If no view is attached, the method returns early and the command stays queued for the next
 * attach. Otherwise it calls the method on every attached view, and afterApply then lets the
 * strategy keep or drop the command. Layout commands use AddToEndSingleStrategy and navigation
 * commands use OneExecutionStateStrategy, matching the view interface.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations

import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.model.OnboardingRecommendationsType
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsBooksViewModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsLessonsViewModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsViewModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OnboardingRecommendationsView$$State` : MvpViewState<OnboardingRecommendationsView>(), OnboardingRecommendationsView {

    /**
     * Calling toggleProgress(true) and then toggleProgress(false) while no view is attached leaves
     * only the false command queued, because AddToEndSingleStrategy keeps the latest command of
     * its kind.
     */
    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays in the queue until a view
        // attaches.
        if (hasNotView()) return

        for (view in views) {
            view.toggleProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The id is a string resource, and a later call replaces the queued title.
     */
    override fun setRecommendationTitle(id: Int) {
        val command = SetRecommendationTitleCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setRecommendationTitle(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The router lambda is kept in the command, so a view that attaches later gets the same footer
     * action.
     */
    override fun setRecommendationFooter(id: Int, router: () -> Unit) {
        val command = SetRecommendationFooterCommand(id, router)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setRecommendationFooter(id, router)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The presenter calls this after setViewPager, so it is queued after it and replayed once the
     * pager exists.
     */
    override fun setCurrentPage(recommendationType: OnboardingRecommendationsType) {
        val command = SetCurrentPageCommand(recommendationType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setCurrentPage(recommendationType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds this model until a later setViewPager replaces it.
     */
    override fun setViewPager(model: RecommendationsViewModel) {
        val command = SetViewPagerCommand(model)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setViewPager(model)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command is of a different kind from setViewPager's, so the two do not replace one
     * another in the queue.
     */
    override fun setOnlyBooksViewPager(books: List<RecommendationsBooksViewModel>) {
        val command = SetOnlyBooksViewPagerCommand(books)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setOnlyBooksViewPager(books)
        }

        viewCommands.afterApply(command)
    }

    override fun setOnlyLessonsViewPager(lessons: List<RecommendationsLessonsViewModel>) {
        val command = SetOnlyLessonsViewPagerCommand(lessons)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setOnlyLessonsViewPager(lessons)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation runs once: OneExecutionStateStrategy drops the command in afterApply. If no view
     * is attached, the command is held until one attaches, then run and dropped.
     */
    override fun moveToBooks() {
        val command = MoveToBooksCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.moveToBooks()
        }

        viewCommands.afterApply(command)
    }

    override fun moveToBook(bookId: String) {
        val command = MoveToBookCommand(bookId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.moveToBook(bookId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The presenter also sends this when loading recommendations fails.
     */
    override fun moveToCourses() {
        val command = MoveToCoursesCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.moveToCourses()
        }

        viewCommands.afterApply(command)
    }

    override fun moveToWords() {
        val command = MoveToWordsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.moveToWords()
        }

        viewCommands.afterApply(command)
    }

    /**
     * courseId and lessonId arrive unchanged from the presenter's lesson tap.
     */
    override fun moveToLesson(courseId: String, lessonId: String) {
        val command = MoveToLessonCommand(courseId, lessonId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.moveToLesson(courseId, lessonId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * On replay, the stored argument is applied to whichever view attaches, not only to the view
     * that was present when the call was made.
     */
    inner class ToggleProgressCommand(val show: Boolean) :
        ViewCommand<OnboardingRecommendationsView>("toggleProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnboardingRecommendationsView) {
            view.toggleProgress(show)
        }
    }

    inner class SetRecommendationTitleCommand(val id: Int) :
        ViewCommand<OnboardingRecommendationsView>("setRecommendationTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnboardingRecommendationsView) {
            view.setRecommendationTitle(id)
        }
    }

    /**
     * Holds the presenter's lambda and passes it on unchanged during replay.
     */
    inner class SetRecommendationFooterCommand(val id: Int, val router: () -> Unit) :
        ViewCommand<OnboardingRecommendationsView>("setRecommendationFooter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnboardingRecommendationsView) {
            view.setRecommendationFooter(id, router)
        }
    }

    inner class SetCurrentPageCommand(val recommendationType: OnboardingRecommendationsType) :
        ViewCommand<OnboardingRecommendationsView>("setCurrentPage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnboardingRecommendationsView) {
            view.setCurrentPage(recommendationType)
        }
    }

    inner class SetViewPagerCommand(val model: RecommendationsViewModel) :
        ViewCommand<OnboardingRecommendationsView>("setViewPager", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnboardingRecommendationsView) {
            view.setViewPager(model)
        }
    }

    inner class SetOnlyBooksViewPagerCommand(val books: List<RecommendationsBooksViewModel>) :
        ViewCommand<OnboardingRecommendationsView>("setOnlyBooksViewPager", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnboardingRecommendationsView) {
            view.setOnlyBooksViewPager(books)
        }
    }

    inner class SetOnlyLessonsViewPagerCommand(val lessons: List<RecommendationsLessonsViewModel>) :
        ViewCommand<OnboardingRecommendationsView>("setOnlyLessonsViewPager", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnboardingRecommendationsView) {
            view.setOnlyLessonsViewPager(lessons)
        }
    }

    /**
     * While no view is attached, this stays queued, so a view that attaches later still navigates.
     * A second attach after that does not repeat it.
     */
    inner class MoveToBooksCommand() :
        ViewCommand<OnboardingRecommendationsView>("moveToBooks", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingRecommendationsView) {
            view.moveToBooks()
        }
    }

    inner class MoveToBookCommand(val bookId: String) :
        ViewCommand<OnboardingRecommendationsView>("moveToBook", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingRecommendationsView) {
            view.moveToBook(bookId)
        }
    }

    inner class MoveToCoursesCommand() :
        ViewCommand<OnboardingRecommendationsView>("moveToCourses", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingRecommendationsView) {
            view.moveToCourses()
        }
    }

    inner class MoveToWordsCommand() :
        ViewCommand<OnboardingRecommendationsView>("moveToWords", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingRecommendationsView) {
            view.moveToWords()
        }
    }

    /**
     * Keeps both ids, so a delayed run opens the same lesson.
     */
    inner class MoveToLessonCommand(val courseId: String, val lessonId: String) :
        ViewCommand<OnboardingRecommendationsView>("moveToLesson", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnboardingRecommendationsView) {
            view.moveToLesson(courseId, lessonId)
        }
    }

}
