/*
 * Drives the recommendations page. On first attach it fetches recommendations, falling back to
 * building them from the onboarding answers, then picks a two-tab, books-only or lessons-only
 * pager and sets the matching title and footer. A book tap navigates at once. A lesson tap first
 * stores the lesson's course as the last course and saves course progress with that lesson active,
 * then navigates. Every subscription goes into subscriptions, which onDestroy disposes.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.OnboardingRecommendationsInteractor
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.model.OnboardingRecommendations
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.model.OnboardingRecommendationsType
import com.alnetor.ewaapp.presentation.courses.domain.entity.CourseProgress
import com.alnetor.ewaapp.presentation.courses.domain.entity.LessonProgress
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.presentation.courses.domain.repository.CoursesRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import timber.log.Timber

/**
 * Shows the books and lessons picked for the onboarding answers and opens the one tapped.
 */
class OnboardingRecommendationsPresenter(
    private val recommendationsInteractor: OnboardingRecommendationsInteractor,
    private val onboardingInteractor: OnboardingInteractor,
    private val coursesRepository: CoursesRepository,
    private val courseProgressRepository: CourseProgressRepository,
    private val preferencesManager: PreferencesManager
) : MvpPresenter<OnboardingRecommendationsView>() {

    private val subscriptions = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This runs once for each presenter, so a recreated fragment gets the replayed view state
        // rather than a second load.
        loadRecommendations()
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    fun onBookClicked(bookId: String) {
        viewState.moveToBook(bookId)
    }

    /**
     * The lesson's course becomes the current course with this lesson active, so the courses tab
     * opens on it after the lesson.
     */
    fun onLessonClicked(courseId: String, lessonId: String) {
        // The progress indicator stays visible until the chain ends, and the completion handler
        // hides it.
        viewState.toggleProgress(true)
        // Any failure, whether in loading the course or in saving, is logged and then turned into
        // completion. The user still reaches the lesson with progress hidden, even though the
        // progress may not have been stored.
        val disposable = coursesRepository.loadCourseById(courseId)
            .flatMapCompletable { course ->
                preferencesManager.setLastCourseDetail(Pair(course.id, course.title))
                // The last-course call above runs as soon as the course arrives. Then every lesson
                // of the course gets a LessonProgress entry, with null for the second
                // CourseProgress argument. andThen makes setActiveLessonId start only after the
                // save completes.
                courseProgressRepository.saveCourseProgress(
                    CourseProgress(
                        courseId,
                        null,
                        course.lessons.map { LessonProgress.fromCourseLesson(it) }
                    )
                ).andThen(courseProgressRepository.setActiveLessonId(courseId, lessonId))
            }
            .subscribeOn(Schedulers.io())
            .doOnError { Timber.e(it) }
            .onErrorComplete()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewState.toggleProgress(false)
                viewState.moveToLesson(courseId, lessonId)
            }
        subscriptions.add(disposable)
    }

    /**
     * Each call adds new title and footer commands. Their AddToEndSingleStrategy keeps only the
     * latest of each kind in the replayed state.
     */
    fun onCreateRecommendation(type: OnboardingRecommendationsType) {
        when (type) {
            OnboardingRecommendationsType.BOOKS -> {
                viewState.setRecommendationTitle(R.string.onboarding_recommendations_books_title)
                // The footer action is a lambda over this presenter's viewState, and the view
                // state stores it inside the command.
                viewState.setRecommendationFooter(R.string.onboarding_recommendations_all_books) {
                    viewState.moveToBooks()
                }
            }
            OnboardingRecommendationsType.LESSONS -> {
                viewState.setRecommendationTitle(R.string.onboarding_recommendations_lessons_title)
                viewState.setRecommendationFooter(R.string.onboarding_recommendations_all_courses) {
                    viewState.moveToCourses()
                }
            }
        }
    }

    /**
     * Progress is hidden on either outcome. If the fallback load also fails, the page moves to
     * courses.
     */
    private fun loadRecommendations() {
        viewState.toggleProgress(true)
        // Normally loaded by the onboarding screen before this page opens; loaded here otherwise.
        val disposable = recommendationsInteractor.getRecommendations()
            .onErrorResumeNext {
                // Any error from getRecommendations leads here. This path loads recommendations
                // from the first cached page model, the chosen language code and the
                // recommendation languages.
                onboardingInteractor.cachedPageModelObservable
                    .firstOrError()
                    .flatMap { model ->
                        recommendationsInteractor.loadRecommendations(
                            model,
                            onboardingInteractor.getChosenLanguageCode(),
                            onboardingInteractor.getOnboardingRecommendationsLanguages()
                        )
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ recommendations ->
                viewState.toggleProgress(false)
                showRecommendations(recommendations)
            }, { e ->
                Timber.tag("onboarding").e(e)
                viewState.toggleProgress(false)
                viewState.moveToCourses()
            })
        subscriptions.add(disposable)
    }

    private fun showRecommendations(recommendations: OnboardingRecommendations) {
        val model = recommendations.viewModel
        // If both lists are non-empty, the two-tab pager opens on the type the recommendations
        // carry. If only books are present, the books-only pager is used. Anything else, including
        // two empty lists, goes to the lessons-only pager; for example, 3 books and 0 lessons take
        // the second branch.
        when {
            model.books.isNotEmpty() && model.lessons.isNotEmpty() -> {
                viewState.setViewPager(model)
                viewState.setCurrentPage(recommendations.type)
                onCreateRecommendation(recommendations.type)
            }
            model.books.isNotEmpty() -> {
                viewState.setOnlyBooksViewPager(model.books)
                onCreateRecommendation(OnboardingRecommendationsType.BOOKS)
            }
            else -> {
                viewState.setOnlyLessonsViewPager(model.lessons)
                onCreateRecommendation(OnboardingRecommendationsType.LESSONS)
            }
        }
    }
}
