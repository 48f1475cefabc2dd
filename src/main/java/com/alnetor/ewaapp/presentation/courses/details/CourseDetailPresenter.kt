/*
 * Presenter for a course detail screen that loads a course, shows its lessons, previews the lesson
 * the user picks and runs a sale countdown. init stores courseId and fills the shared lessons
 * cache through getCourseData. The click subscription set up in attachView and the active-lesson
 * lookups all read that state. Lesson taps and tryStateLastLesson both push ids into one relay,
 * which saves the id as the active lesson and then shows the preview. The ad, subscription and
 * lesson-start methods each read the saved course progress to find the lesson to act on.
 */
package com.alnetor.ewaapp.presentation.courses.details

import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewa_core.network.ConnectionNetworkException
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.CourseVisited
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.FacebookViewedCourseEvent
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.presentation.base.presenters.BaseMoxyPresenter
import com.alnetor.ewaapp.presentation.courses.LessonStarter
import com.alnetor.ewaapp.presentation.courses.details.mapper.CourseDetailsMapper
import com.alnetor.ewaapp.presentation.courses.domain.entity.CourseLesson
import com.alnetor.ewaapp.presentation.courses.domain.entity.CourseProgress
import com.alnetor.ewaapp.presentation.courses.domain.entity.LessonProgress
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.presentation.courses.domain.repository.CoursesRepository
import com.alnetor.ewaapp.sales.SaleManager
import com.alnetor.ewaapp.sales.data.TimeUtils
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.google.gson.Gson
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber

class CourseDetailPresenter(
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val repository: CoursesRepository,
    private val prefManager: PreferencesManager,
    private val saleInteractor: SaleInteractor,
    private val eventsLogger: EventsLogger,
    private val courseProgressRepository: CourseProgressRepository,
    private val courseDetailsMapper: CourseDetailsMapper,
    private val saleManager: SaleManager
) : BaseMoxyPresenter<CourseDetailsView>(), LessonStarter {

    /**
     * Set only by init, so attachView's click handler and every progress lookup need init to have
     * run first, or the lateinit read throws.
     */
    private lateinit var courseId: String
    private var isNeedShowEmail: Boolean = false

    /**
     * Kept so a new countdown can dispose the old one and stopSaleTimer can cancel it.
     */
    private var saleTimerDisposable: Disposable? = null

    /**
     * Filled by getCourseData, and its indexes are the positions passed to the view, so the list
     * order must match what the view shows.
     */
    private val lessons = ArrayList<CourseLesson>()

    private val lessonClicksRelay = PublishRelay.create<String>()
    /**
     * Both the view and tryStateLastLesson push lesson ids here; values are emitted to subscribers
     * only, so ids sent before attachView subscribes are lost.
     */
    val lessonClicksConsumer: PublishRelay<String> = lessonClicksRelay

    /**
     * The subscription lasts until detach, and retry() subscribes again after any error, so one
     * failed save does not stop later clicks.
     */
    override fun attachView(view: CourseDetailsView) {
        super.attachView(view)
        saleManager.tryOpenSaleForLessons()
        // Lesson clicks are throttled, stored as the active lesson and then previewed
        lessonClicksRelay
            .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .switchMapSingle { lessonId ->
                courseProgressRepository.setActiveLessonId(courseId, lessonId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        // If the lesson is not in the cache yet, this gives -1 and showPreviewAt
                        // does nothing.
                        val lessonItemPos = lessons.indexOfFirst { it.lessonId == lessonId }
                        showPreviewAt(lessonItemPos)
                    }
                    .toSingleDefault(Unit)
            }
            .doOnError { Timber.e(it) }
            .retry()
            .subscribe()
            .untilDetach()
    }

    /**
     * courseId is assigned before getCourseData and getSalesInfo run, since both depend on it.
     */
    fun init(courseId: String) {
        prefManager.setLastCourseDetail(Pair(courseId, null))
        this.courseId = courseId
        eventsLogger.trackEvent(CourseVisited(courseId))
        eventsLogger.trackEvent(FacebookViewedCourseEvent(courseId))
        // Passes the remote-config value showAfterLesson to the view's router.
        viewState.initRouter(remoteConfigUseCase.config().leaveEmailParams.showAfterLesson)
        if (isNeedShowEmail) {
            onCheckUserEmail()
            isNeedShowEmail = false
        }
        getCourseData()
        getSalesInfo()
    }

    private fun onCheckUserEmail() {
        val userEmail = prefManager.getUserEmail()
        if (userEmail.isEmpty()) {
            viewState.showLeaveEmailDialogIfReady()
        }
    }

    /**
     * Loads the course, caches its lessons and saves a progress record with no active id and one
     * LessonProgress per lesson. It then reads the progress back and shows the list scrolled to
     * the active lesson. If the course has no lessons, getActiveLesson's first() throws, and the
     * error branch shows the not-supported message.
     */
    private fun getCourseData() {
        repository.loadCourseById(courseId)
            .doOnSuccess { course ->
                lessons.clear()
                lessons.addAll(course.lessons)
            }
            .flatMap { course ->
                courseProgressRepository.saveCourseProgress(
                    CourseProgress(
                        courseId,
                        null,
                        course.lessons.map { LessonProgress.fromCourseLesson(it) }
                    )
                ).toSingleDefault(course)
            }
            .flatMap { course ->
                courseProgressRepository.getCourseProgressById(courseId)
                    .map { progress -> getActiveLesson(progress) }
                    .map { lesson -> course to lesson }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    when (error is ConnectionNetworkException) {
                        // Only ConnectionNetworkException is logged and shown as a server error;
                        // every other failure, empty courses included, is shown as an unsupported
                        // course.
                        true -> {
                            Timber.e(error, "CourseDetailPresenter, getCourseDetailsFor $courseId")
                            showError(R.string.errorServer)
                        }
                        else -> {
                            viewState.showNotSupportCourseError(R.string.alert_something_went_wrong)
                        }
                    }
                },
                onSuccess = { (course, activeLesson) ->
                    viewState.showCourseDetails(
                        courseDetailsMapper.map(course.lessons, isSubscriptionBlock()),
                        course.title,
                        lessons.indexOf(activeLesson)
                    )
                },
            )
            .untilDestroy()
    }

    private fun showError(errorResId: Int) {
        viewState.showError(errorResId)
    }

    /**
     * True only for the BLOCK subscription type; the mapper and the rewarded-dialog branch depend
     * on it.
     */
    private fun isSubscriptionBlock() = SubscriptionType.BLOCK == prefManager.getUserSubscriptionType()

    private fun isUserPremium(): Boolean {
        val type = prefManager.getUserSubscriptionType()
        return SubscriptionType.PREMIUM == type
    }

    /**
     * The gift is shown only when a sale plan exists and the user is not premium. showSalesGift is
     * called in both cases, so the view is always told.
     */
    private fun getSalesInfo() {
        val salePlan = saleInteractor.getSalePlan()
        val showSale = salePlan != null && !isUserPremium()
        if (showSale) startSaleTimer(salePlan!!.end)
        viewState.showSalesGift(showSale)
    }

    /**
     * Ticks on the main thread every second, with the first tick at once. For example, an end
     * 90,000 ms away sends 90000 to convertTimeFromMillis. Once the end has passed, the timer
     * stops, the gift is hidden and zero is shown one last time.
     */
    private fun startSaleTimer(end: Date) {
        saleTimerDisposable?.dispose()
        saleTimerDisposable =
            Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe({
                    var time = end.time - System.currentTimeMillis()
                    if (time < 0) {
                        stopSaleTimer()
                        time = 0L
                    }
                    val timeText = TimeUtils.convertTimeFromMillis(time)
                    viewState.showSalesTimeText(timeText)
                },
                    {
                        Timber.e(it)
                    })
        // Also added to destroyDisposables, so the countdown ends when the presenter is destroyed,
        // even if it is still running.
        destroyDisposables.add(saleTimerDisposable!!)
    }

    private fun stopSaleTimer() {
        saleTimerDisposable?.dispose()
        saleTimerDisposable = null
        viewState.showSalesGift(false)
    }

    /**
     * Sends the saved active lesson, or the first lesson as fallback, through the click relay. It
     * gets the same throttling, save and preview as a tap.
     */
    fun tryStateLastLesson() {
        courseProgressRepository.getCourseProgressById(courseId)
            .map { progress -> getActiveLesson(progress) }
            .map { lesson -> lesson.lessonId }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onSuccess = { lessonClicksConsumer.accept(it) },
            )
            .untilDestroy()
    }

    fun showSubscriptionScreen() {
        showPayment()
    }

    fun onCheckUserSubscription() {
        if (isUserPremium()) {
            viewState.hideAdDialog()
        }
    }

    /**
     * BLOCK users are offered the ad choice. Everyone else gets the saved active lesson started
     * with false as the second flag, where startLesson below passes !isUserPremium(). Nothing
     * starts when no active id is saved.
     */
    fun onRewardedDialog(repeat: Boolean) {
        if (isSubscriptionBlock()) {
            viewState.showAdChooseDialog()
        } else {
            courseProgressRepository.getCourseProgressById(courseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error -> Timber.e(error) },
                    onSuccess = { progress ->
                        val activeLesson = progress.activeLessonId
                        if (activeLesson != null) {
                            viewState.startLesson(repeat, false, activeLesson)
                        }
                    },
                )
                .untilDestroy()
        }
    }

    /**
     * Looks up the saved active lesson and asks the view to play an ad, passing a JSON payload
     * built from the user id and that lesson id.
     */
    fun onAdChosen() {
        courseProgressRepository.getCourseProgressById(courseId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onSuccess = { progress ->
                    val activeLesson = progress.activeLessonId
                    if (activeLesson != null) {
                        getVerificationParam(activeLesson)?.let {
                            viewState.watchAd(it)
                        }
                    }
                },
            )
            .untilDestroy()
    }

    fun onLeaveEmailDialog() {
        viewState.showLeaveDialog()
    }

    /**
     * mutableMapOf keeps insertion order, so this gives, e.g., {"userId":"u1","lessonId":"l2"}.
     */
    private fun getVerificationParam(lessonId: String): String {
        return Gson().toJson(mutableMapOf(
            "userId" to prefManager.getUserId(),
            "lessonId" to lessonId
        ))
    }

    /**
     * getOrNull ignores positions outside the cache, including -1. The views are disabled while
     * the preview is set up, then enabled again.
     */
    private fun showPreviewAt(position: Int) {
        lessons.getOrNull(position)?.let { lessonsPreview ->
            viewState.setAdData(lessonsPreview.isFree, position)
            viewState.disableViews()
            viewState.showLessonPreview(lessonsPreview, position)
            viewState.enableViews()
        }
    }

    private fun showPayment() {
        viewState.showSubscription(saleInteractor.isSaleExists())
    }

    /**
     * LessonStarter entry point; the second flag is true for every user who is not premium.
     */
    override fun startLesson(repeat: Boolean, lessonId: String) {
        viewState.startLesson(repeat, !isUserPremium(), lessonId)
    }

    // Falls back to the first lesson when the active one is not in the list
    private fun getActiveLesson(courseProgress: CourseProgress): CourseLesson =
        lessons.firstOrNull { it.lessonId == courseProgress.activeLessonId } ?: lessons.first()

}
