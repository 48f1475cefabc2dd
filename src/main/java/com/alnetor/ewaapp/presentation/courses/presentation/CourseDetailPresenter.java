/*
 * Loads one course, restores where the user left off, and gates and launches its lessons, while
 * also running a sales countdown on the same screen. onFirstViewCreated records the course, logs a
 * view event and starts both the course load and the sales check. A load that returns lessons
 * builds mCourseProgressModel, which the lesson methods then read and update. tryStartLessonAt
 * either prompts for a subscription or calls startLessonAt, which merges saved progress, saves the
 * model and then opens the lesson. Every view call goes through doSafely, so results that arrive
 * while no view is attached are queued and replayed on resume.
 */
package com.alnetor.ewaapp.presentation.courses.presentation;

import android.accounts.NetworkErrorException;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.FacebookViewedCourseEvent;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.models.SubscriptionType;
import com.alnetor.ewaapp.presentation.courses.data.model.CourseProgressModel;
import com.alnetor.ewaapp.presentation.courses.data.model.LessonProgressModel;
import com.alnetor.ewaapp.presentation.courses.domain.Course;
import com.alnetor.ewaapp.presentation.courses.domain.CourseLesson;
import com.alnetor.ewaapp.presentation.courses.domain.CourseProgressRepository;
import com.alnetor.ewaapp.presentation.courses.domain.CoursesRepository;
import com.alnetor.ewaapp.sales.data.TimeUtils;
import com.alnetor.ewaapp.sales.domain.SalesTimerInteractor;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Also serves as the sales timer callback, but registers itself only when the countdown actually
 * starts.
 */
public final class CourseDetailPresenter extends NewSafePresenter<CourseDetailView> implements SalesTimerInteractor.DataCallback {
    private final CoursesRepository mRepository;
    private final CourseProgressRepository mProgressRepository;
    private final PreferencesManager mPrefManager;
    private final SalesTimerInteractor mSalesTimerInteractor;
    private final EventsLogger mEventsLogger;

    private String mCourseId;
    /**
     * Null until a course with at least one lesson loads; tryStateLastLesson and tryStartLessonAt
     * dereference it, so they must not run before that.
     */
    private CourseProgressModel mCourseProgressModel;
    /**
     * Kept apart from the composite so that a repeat load can dispose just the previous course
     * request.
     */
    private Disposable getCourseDisposable = null;

    public CourseDetailPresenter(CoursesRepository repository,
                          CourseProgressRepository progressRepository,
                          PreferencesManager prefManager,
                          SalesTimerInteractor salesTimerInteractor,
                          EventsLogger eventsLogger) {
        mRepository = repository;
        mProgressRepository = progressRepository;
        mPrefManager = prefManager;
        mSalesTimerInteractor = salesTimerInteractor;
        mEventsLogger = eventsLogger;
    }

    void onFirstViewCreated(String courseId, String courseUrl) {
        mPrefManager.setLastCourseDetail(new Pair<>(courseId, courseUrl));
        mCourseId = courseId;
        mEventsLogger.trackEvent(new FacebookViewedCourseEvent(mCourseId));
        getCourseData();
        getSalesInfo();
    }

    @Override
    public void provideTimeInMillis(long time) {
        String timeStr = TimeUtils.convertTimeFromMillis(time);
        doSafely(() -> getView().showSalesTimeText(timeStr));
    }

    @Override
    public void finishCountDown() {
        doSafely(() -> getView().showSalesGift(false));
    }

    private void getCourseData() {
        // A new load disposes any earlier one, so a late result from the old request cannot
        // overwrite the model.
        if (getCourseDisposable != null) {
            getCourseDisposable.dispose();
        }

        getCourseDisposable = mRepository.loadCourseById(mCourseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(course -> {
                    // A course with no lessons is shown as a server error, because the progress
                    // model and lesson positions need at least one lesson.
                    if (!course.getLessons().isEmpty()) {
                        mCourseProgressModel = createProgressModel(course);
                        tryShowDataByLastPosition(course);
                    } else {
                        showError(R.string.errorServer);
                    }
                }, e -> {
                    // Network, IO and HTTP failures map to the server error text; every other
                    // failure maps to the generic alert.
                    int errorId = 0;
                    if (e instanceof NetworkErrorException ||
                            e instanceof IOException ||
                            e instanceof HttpException) {
                        errorId = R.string.errorServer;
                    } else {
                        errorId = R.string.alert_something_went_wrong;
                    }
                    Timber.e(e, "CourseDetailPresenter, getCourseDetailsFor " + mCourseId);

                    showError(errorId);
                });

        addDisposable(getCourseDisposable);
    }

    private void getSalesInfo() {
        // The gift is shown only to non-premium users when the interactor allows a countdown.
        // Otherwise it is explicitly hidden, so the view is updated in both cases.
        boolean isGiftShown = false;
        boolean canShowCountDown = mSalesTimerInteractor.canStartCountDown();
        if (canShowCountDown && !isUserPremium()) {
            mSalesTimerInteractor.setDataCallback(this);
            mSalesTimerInteractor.startCountDown();
            isGiftShown = true;
        }

        // A lambda can capture only an effectively final local, hence the copy.
        boolean finalIsGiftShown = isGiftShown;
        doSafely(() -> getView().showSalesGift(finalIsGiftShown));
    }

    void showSales() {
        doSafely(() -> getView().goToSalesScreen());
    }

    /**
     * Resumes at the model's stored position, which tryShowDataByLastPosition may have restored
     * from saved progress.
     */
    void tryStateLastLesson() {
        tryStartLessonAt(mCourseProgressModel.getPosition());
    }

    void tryStartLessonAt(int position) {
        mCourseProgressModel.setPosition(position);
        // Only BLOCK users are gated, and only on lessons the model marks as not free at the new
        // position; the flag says whether a sales countdown can start. Example: a BLOCK user on a
        // paid lesson gets the subscription prompt, while a PREMIUM user goes straight to
        // startLessonAt.
        if (isSubscriptionBlock() && !mCourseProgressModel.isLessonFree()) {
            doSafely(() -> getView().showSubscription(mSalesTimerInteractor.canStartCountDown()));
        } else {
            doSafely(() -> getView().disableViews());
            startLessonAt(position);
        }
    }

    /**
     * Copies each lesson's id, promo action and free flag in course order, so model indexes match
     * the displayed list.
     */
    private CourseProgressModel createProgressModel(Course course) {
        List<LessonProgressModel> lessons = new ArrayList<>();
        for (CourseLesson courseLesson : course.getLessons()) {
            lessons.add(new LessonProgressModel(courseLesson.getLessonId(),
                    courseLesson.getPromoAction(), courseLesson.isFree()));
        }

        return new CourseProgressModel(course.getId(), lessons);
    }

    /**
     * Restores the saved position only when the saved progress is for this course and has the same
     * lesson count; any other case, or a read failure, shows the list from lesson 0. Example:
     * saved progress for this course with 8 lessons at position 5, loaded course also with 8
     * lessons, gives 5; if the course now has 9 lessons, it gives 0.
     */
    private void tryShowDataByLastPosition(Course course) {
        List<CourseLesson> courseLessons = course.getLessons();
        addDisposable(mProgressRepository
                .getCurrentCourse()
                .observeOn(AndroidSchedulers.mainThread())
                .map(savedCourseProgressModel -> {
                    int lessonPosition = 0;
                    // тут либо тот же курс - его можно продолжить
                    if (mCourseProgressModel.getCourseId().equals(savedCourseProgressModel.getCourseId()) &&
                            mCourseProgressModel.getLessons().size() == savedCourseProgressModel.getLessons().size()) {

                        mCourseProgressModel.setPosition(savedCourseProgressModel.getPosition());
                        lessonPosition = savedCourseProgressModel.getPosition();
                    }
                    return lessonPosition;
                })
                .onErrorResumeNext(throwable -> Single.just(0))
                .subscribe(position ->
                        doSafely(() ->
                                getView().showCourseDetails(courseLessons,
                                        position,
                                        isSubscriptionBlock())))
        );
    }

    private boolean isSubscriptionBlock() {
        return SubscriptionType.BLOCK == mPrefManager.getUserSubscriptionType();
    }

    private boolean isUserPremium() {
        return SubscriptionType.PREMIUM == mPrefManager.getUserSubscriptionType();
    }

    private void showError(int errorId) {
        doSafely(() -> getView().showError(errorId));
    }

    /**
     * When the saved progress is for this course at the same lesson, its section position, coins
     * and progress are carried over so the lesson resumes. Otherwise those fields keep what the
     * model already holds. Example: saved lesson 2 at section 4; starting lesson 2 keeps section
     * 4, starting lesson 3 does not.
     */
    private void startLessonAt(int lessonPosition) {
        mCourseProgressModel.setPosition(lessonPosition);

        addDisposable(mProgressRepository
                .getCurrentCourse()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(savedCourseProgressModel -> {
                    if (mCourseProgressModel.getCourseId().equals(savedCourseProgressModel.getCourseId()) &&
                            mCourseProgressModel.getPosition() == savedCourseProgressModel.getPosition()) {
                        mCourseProgressModel.setSectionPosition(savedCourseProgressModel.getSectionPosition());
                        mCourseProgressModel.setCoinsCount(savedCourseProgressModel.getCoinsCount());
                        mCourseProgressModel.setProgress(savedCourseProgressModel.getProgress());
                    }
                    // toSingle turns the save's completion into the model, so the lesson opens
                    // only after the write finishes.
                    return mProgressRepository.saveCurrentCourse(mCourseProgressModel).toSingle(() -> mCourseProgressModel);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(savedCourseProgressModel ->
                                doSafely(() -> getView().startLessonActivity()),
                        throwable -> {
                            Timber.e(throwable);
                            showError(R.string.alert_something_went_wrong);
                        })
        );
    }

}
