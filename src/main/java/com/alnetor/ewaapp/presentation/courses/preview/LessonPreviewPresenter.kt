/*
 * Drives the lesson preview screen: it shows the lesson's number, title, rating, saved progress
 * and word list, and sets the start and repeat buttons. setupInitParams must run before the view
 * first attaches, because onFirstViewAttach reads the lateinit lesson. On first attach, one stream
 * loads saved progress and sets the progress value, the inProgress flag and the button labels. A
 * second stream loads the lesson words into the list and waits for retryRequest after each
 * failure. startLesson clears the stored progress before launching, while repeatLesson launches at
 * once using the inProgress flag.
 */
package com.alnetor.ewaapp.presentation.courses.preview

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.base.presenters.BaseMoxyPresenter
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.ProgressAdapterItem
import com.alnetor.ewaapp.presentation.courses.LessonStarter
import com.alnetor.ewaapp.presentation.courses.common.adapter.mapper.LessonWordsMapper
import com.alnetor.ewaapp.presentation.courses.domain.entity.CourseLesson
import com.alnetor.ewaapp.presentation.courses.domain.entity.LessonProgress
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.presentation.courses.domain.repository.LessonWordsRepository
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class LessonPreviewPresenter @Inject constructor(
    private val lessonWordsRepository: LessonWordsRepository,
    private val errorHandler: ErrorHandler,
    private val resources: L10nResourcesProvider,
    private val lessonStarter: LessonStarter,
    private val courseProgressRepository: CourseProgressRepository
) : BaseMoxyPresenter<LessonPreviewView>() {

    private lateinit var lesson: CourseLesson
    /**
     * Set only when the progress load succeeds, to true when lastActiveSection is above -1; until
     * then it stays false.
     */
    private var inProgress = false

    /**
     * Only a signal sent while a failed load is waiting starts a retry; a retryRequest at any
     * other time is dropped.
     */
    private val retrySignal = PublishSubject.create<Unit>()

    fun setupInitParams(lesson: CourseLesson, lessonIndex: Int) {
        this.lesson = lesson

        // lessonIndex is zero-based, so index 0 is shown as "1".
        viewState.setLessonNumber((lessonIndex + 1).toString())
        viewState.setLessonTitle(lesson.title)
        viewState.setRating(lesson.startEarned.toRating())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Errors here are only logged, so the progress value and button texts keep whatever the
        // view had before.
        courseProgressRepository
            .getLessonProgress(lesson.lessonId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onSuccess = {
                    viewState.setProgress(it.getProgress(lesson))
                    inProgress = it.lastActiveSection > -1
                    configureButtons(it.getProgress(lesson) > 0, inProgress)
                }
            )
            .untilDestroy()

        val lessonReviewObservable =
            lessonWordsRepository.getLessonWords(lesson.lessonId)

        // Because retryWhen subscribes again on each retry, the loading item is shown again before
        // every new attempt.
        lessonReviewObservable.doOnSubscribe {
            viewState.setItems(listOf(ProgressAdapterItem))
        }
            .map { lessonWords -> LessonWordsMapper.toAdapterItems(lessonWords) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(::notifyUserWithError)
            // after a failure, wait for the user to request a retry
            .retryWhen { errors -> errors.switchMap { retrySignal.take(1).toFlowable(BackpressureStrategy.DROP) } }
            .subscribeBy(
                onSuccess = viewState::setItems
            )
            .untilDestroy()
    }

    /**
     * Example: at 40% with no active section, the right button is visible and reads repeat, and
     * the left reads start again. At 0% with no active section, the right button is hidden and the
     * left reads start.
     */
    private fun configureButtons(showRepeat: Boolean, inProgress: Boolean) {
        viewState.setRightButtonVisibility(showRepeat)
        viewState
            .setRightButtonText(
                if (inProgress) resources.getString(R.string.btn_continue)
                else resources.getString(R.string.repeat_view_repeat_button)
            )
        viewState.setLeftButtonText(
            if (inProgress || showRepeat)
                resources.getString(R.string.button_start_again)
            else resources.getString(R.string.btn_start)
        )
    }

    /**
     * Takes the larger of the lesson's own progress and the stored fraction, scales it to a
     * percent and truncates it, so 0.456 becomes 45.
     */
    private fun LessonProgress.getProgress(lesson: CourseLesson) =
        (maxOf(lesson.getProgress(), progress) * 100).toInt()

    private fun notifyUserWithError(e: Throwable) {
        Timber.e(e)
        // Clearing the list removes the loading item that was set when the load began.
        viewState.showErrorMessage(errorHandler.getMessageByError(e, null))
        viewState.setItems(emptyList())
    }

    fun retryRequest() {
        retrySignal.onNext(Unit)
    }

    fun startLesson() {
        // Stored progress is reset to 0 with no active section, and the lesson launches only after
        // that update completes; if the read or the update fails, the error is logged and nothing
        // launches.
        courseProgressRepository
            .getLessonProgress(lesson.lessonId)
            .flatMapCompletable { courseProgressRepository.updateLessonProgress(it.copy(progress = 0.0, lastActiveSection = -1))}
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onComplete = { lessonStarter.startLesson(false, lesson.lessonId) }
            )
            .untilDestroy()
    }

    fun repeatLesson() {
        // The first argument is the negation of inProgress, so it is true until a progress load
        // reports an active section.
        lessonStarter.startLesson(!inProgress, lesson.lessonId)
    }

    /**
     * Earned counts 3, 2 and 1 map to high, middle and low; any other count, including 0, is
     * UNSET.
     */
    private fun Int.toRating(): LessonRatingView.Rating = when (this) {
        3 -> LessonRatingView.Rating.HIGH
        2 -> LessonRatingView.Rating.MIDDLE
        1 -> LessonRatingView.Rating.LOW
        else -> LessonRatingView.Rating.UNSET
    }
}
