/*
 * Builds the course screen's item list and routes its taps to MainCoursesView through Moxy's
 * viewState. On first attach it shows progress, starts loading, handles any pending deep link and
 * sets up throttled click streams. loadCourses combines the course stream with a
 * knocker-eligibility stream into one list, with the knocker row first when it is allowed. All
 * subscriptions go into subscriptions and are disposed in onDestroy. loadCourses also keeps its
 * own handle, so a reload cancels the one before it.
 */
package com.alnetor.ewaapp.presentation.courses.main

import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.presentation.base.presenters.BaseMoxyPresenter
import com.alnetor.ewaapp.presentation.courses.domain.entity.Course
import com.alnetor.ewaapp.presentation.courses.domain.interactor.CoursesInteractor
import com.alnetor.ewaapp.sales.domain.KnockerSaleInteractor
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class MainCoursesPresenter @Inject constructor(
    private val coursesInteractor: CoursesInteractor,
    private val errorHandler: ErrorHandler,
    private val preferencesManager: PreferencesManager,
    private val knockerSaleInteractor: KnockerSaleInteractor,
    private val userInteractor: UserInteractor
) : BaseMoxyPresenter<MainCoursesView>() {

    /**
     * Holds every Rx subscription of this presenter and is disposed once, in onDestroy.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Clicks pass through relays so that throttleFirst can drop rapid repeats before any
     * navigation.
     */
    private val courseClicksRelay: PublishRelay<Course> = PublishRelay.create()
    private val knockerClicksRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * The current load, kept separately so loadCourses can cancel it before starting another.
     */
    private var loadCoursesDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        viewState.toggleProgress(true)
        loadCourses()
        lastDeepLinkCourseExist()

        // throttleFirst lets the first click through and drops the rest for 500 ms. Taps at 0 and
        // 300 ms open one screen, and a tap at 600 ms opens another.
        courseClicksRelay.throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { viewState.openCourseScreen(it) }.untilDestroy()

        knockerClicksRelay.throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { viewState.openKnocker() }.untilDestroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this the relays have no subscribers, so clicks do nothing.
        subscriptions.dispose()
    }

    fun loadCourses() {
        // Disposing the previous load stops its updates from reaching the view after a refresh.
        loadCoursesDisposable?.dispose()
        // combineLatest emits only after both sources have emitted once. After that it emits a
        // fresh full list whenever either source changes.
        loadCoursesDisposable = Flowable.combineLatest(
            coursesInteractor.getCourses().distinctUntilChanged(),
            canOpenKnocker(),
            BiFunction<List<Course>, Boolean, List<MainCoursesItem>> { courses, canOpenKnocker ->
                ArrayList<MainCoursesItem>().apply {
                    // The knocker row leads the list. With two courses and the flag true, the
                    // result is [KnockerItem, CourseItem, CourseItem].
                    if (canOpenKnocker) {
                        add(KnockerItem)
                    }
                    addAll(courses.map { CourseItem(it) })
                }.toList()
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach { viewState.toggleProgress(false) }
            .subscribe({
                viewState.updateCourses(it)
            }, {
                Timber.e(it)
                // The error is logged and turned into a user message by ErrorHandler.
                viewState.showError(errorHandler.getMessageByError(it))
            })
        subscriptions.add(loadCoursesDisposable!!)
    }

    fun clickToCourse(course: Course) {
        courseClicksRelay.accept(course)
    }

    fun clickToKnocker() {
        knockerClicksRelay.accept(Unit)
    }

    private fun canOpenKnocker(): Flowable<Boolean> {
        // This is true only when the subscription type is BLOCK and the sale interactor allows the
        // knocker. The last distinctUntilChanged stops the list being rebuilt when the inputs
        // change but the result stays the same.
        return Flowable.combineLatest(
            userInteractor.getUserSubscriptionType().distinctUntilChanged(),
            knockerSaleInteractor.canOpenKnocker().distinctUntilChanged(),
            BiFunction<SubscriptionType, Boolean, Boolean> { subscriptionType, canOpenKnockerFlag ->
                subscriptionType == SubscriptionType.BLOCK && canOpenKnockerFlag
            }).distinctUntilChanged()
    }

    // Opens the course from a pending deep link, otherwise reopens the last viewed course
    private fun lastDeepLinkCourseExist() {
        preferencesManager.let {
            val deepLinkParam = it.getDeepLinkParam()
            when {
                // This is checked first so that "home" is never taken as a course id by the next
                // branch.
                deepLinkParam == "home" -> {
                    it.removeDeepLinkParam()
                }
                // Any other non-blank value except "courses" is treated as a course id. For
                // example, "abc" calls forceOpenCourseScreen("abc"). The param is then cleared so
                // it acts only once.
                !deepLinkParam.isNullOrBlank() && deepLinkParam != "courses" -> {
                    viewState.forceOpenCourseScreen(deepLinkParam)
                    it.removeDeepLinkParam()
                }
                // "courses" points to this screen itself, so it is used up without any navigation.
                deepLinkParam == "courses" -> it.removeDeepLinkParam()
                else -> {
                    // With no deep link pending, a stored last course is reopened if its first
                    // value is non-blank.
                    val lastCourseDetail = it.getLastCourseDetail()
                    if (!lastCourseDetail.first.isNullOrBlank()) {
                        // The stored course is cleared before opening so the restore happens once,
                        // not on every first attach.
                        it.setLastCourseDetail(Pair("", ""))
                        viewState.forceOpenCourseScreen(lastCourseDetail.first)
                    }
                }
            }
        }
    }
}
