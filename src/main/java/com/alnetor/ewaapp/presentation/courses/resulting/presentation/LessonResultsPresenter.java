/*
 * Loads the words of one lesson and the progress of the course that lesson belongs to, shows them
 * on the lesson-results screen, and moves the course's active lesson forward before navigating
 * away. onCreate fills mCourseProgressModel, and the later actions read it.
 * onTrackLessonResultEvent, onClickWatchAd and isNextLessonAvailable dereference that field
 * directly, so they must only run after the load has delivered. Subclasses decide what "next",
 * "return" and "reward" do. They do so by combining the shared helpers tryIncrementAndGoToNext,
 * tryIncrementAndGoToMain, isNextLessonAvailable and getPromoAction.
 */
package com.alnetor.ewaapp.presentation.courses.resulting.presentation;

import android.util.Pair;

import com.alnetor.ewa_core.models.SubscriptionType;
import com.alnetor.ewaapp.BuildHelper;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.LessonResultsBackTapped;
import com.alnetor.ewaapp.analytics.LessonResultsLearnTapped;
import com.alnetor.ewaapp.analytics.LessonResultsSent;
import com.alnetor.ewaapp.analytics.LessonResultsVisited;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem;
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.ProgressAdapterItem;
import com.alnetor.ewaapp.presentation.courses.NewSafePresenter;
import com.alnetor.ewaapp.presentation.courses.common.adapter.mapper.LessonWordsMapper;
import com.alnetor.ewaapp.presentation.courses.domain.entity.CourseProgress;
import com.alnetor.ewaapp.presentation.courses.domain.entity.LessonProgress;
import com.alnetor.ewaapp.presentation.courses.domain.entity.LessonWords;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.presentation.courses.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.rate.RateVariant;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public abstract class LessonResultsPresenter extends NewSafePresenter<LessonResultsView> {

    private final LessonWordsRepository mLessonWordsRepository;
    private final CourseProgressRepository mCourseProgressRepository;
    private final RateAppController mRateAppController;
    private PreferencesManager mPreferencesManager;
    private EventsLogger mEventLogger;

    /**
     * Null until the zip in onCreate emits. It is replaced with a freshly reloaded copy after each
     * successful increment.
     */
    private CourseProgress mCourseProgressModel;
    /**
     * Set by subclasses in onReward and read by their navigation logic.
     */
    protected Boolean isRewarded = false;

    LessonResultsPresenter(CourseProgressRepository courseProgressRepository, RateAppController rateAppController,
                                  PreferencesManager preferencesManager, EventsLogger eventsLogger,
                                  LessonWordsRepository lessonWordsRepository) {
        this.mLessonWordsRepository = lessonWordsRepository;
        this.mCourseProgressRepository = courseProgressRepository;
        this.mRateAppController = rateAppController;
        this.mPreferencesManager = preferencesManager;
        this.mEventLogger = eventsLogger;
    }

    public abstract void onReward();

    public abstract void tryGoToNextLesson();

    public void tryOpenNextLessonOrAdDialog() {
        // Logged before the branch, so the event fires for premium and non-premium users alike.
        trackLessonResultsLearnTrapped();
        if(isUserPremium()) {
            tryIncrementAndGoToNext();
        } else {
            doSafely(() -> getView().showContentOrAdDialog());
        }
    }

    public abstract void tryReturnMain();

    public void onCreate(String lessonId) {
        Single<LessonWords> lessonWordsSingle = mLessonWordsRepository.getLessonWords(lessonId);
        // The lesson-progress lookup only supplies the course id, which is then used to load the
        // whole course progress.
        Single<CourseProgress> lessonProgressSingle = mCourseProgressRepository.getLessonProgress(lessonId)
                .flatMap(lessonProgress -> mCourseProgressRepository.getCourseProgressById(lessonProgress.getCourseId()));

        // Zip waits for both sources. If either fails, the error is only logged and the list keeps
        // the loading item.
        addDisposable(Single.zip(lessonWordsSingle, lessonProgressSingle, Pair::new)
                .doOnSubscribe(disposable -> doSafely(() -> {
                    // While loading, the list holds a single progress item, which the word items
                    // replace on success.
                    List<IListItem> items = new ArrayList<>();
                    items.add(ProgressAdapterItem.INSTANCE);
                    getView().setItems(items);
                })).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    CourseProgress courseProgressModel = result.second;
                    doSafely(() -> getView().setItems(LessonWordsMapper.toAdapterItems(result.first)));
                    mCourseProgressModel = courseProgressModel;
                    // Shows a one-based count; for example, a last active index of 2 gives 3.
                    doSafely(() -> getView().updateUi(mCourseProgressModel.getLastActiveLessonIndex() + 1));
                    // Must come after the field is set, because the review check reads
                    // mCourseProgressModel.
                    tryShowRequestReview();
                    LessonProgress lastLesson = courseProgressModel.getLastActiveLesson();
                    if (lastLesson != null) {
                        // The position comes from List.indexOf, so it is -1 if the lesson is not
                        // in getLessons().
                        doSafely(() -> getView().initAdRouter(lastLesson.isFree(), courseProgressModel.getLessons().indexOf(lastLesson)));
                    }
                }, Timber::e));
        // Logged as soon as onCreate runs, whether or not the load succeeds.
        mEventLogger.trackEvent(new LessonResultsVisited());
    }

    public void onClickWatchAd() {
        String params = verificationParam();
        doSafely(() -> getView().watchAd(params));
    }

    public void toSubscriptionScreen() {
        doSafely(() -> getView().showSubscription(false));
    }

    public void onTrackLessonResultEvent(int correctLessonResultsCount) {
        // No event is sent when there is no active lesson id.
        if (mCourseProgressModel.getActiveLessonId() == null) {
            return;
        }
        mEventLogger.trackEvent(new LessonResultsSent(mCourseProgressModel.getActiveLessonId(), String.valueOf(correctLessonResultsCount)));
    }

    public void trackLessonResultsBackTappedEvent() {
        mEventLogger.trackEvent(new LessonResultsBackTapped());
    }

    protected final void tryIncrementAndGoToMain() {
        // Navigation happens only after the progress save and reload complete; on error it is only
        // logged and the user stays here.
        tryIncrement(() -> doSafely(() -> getView().goToMainActivity()));
    }

    protected final void tryIncrementAndGoToNext() {
        tryIncrement(() -> {
            // Read after the increment has replaced mCourseProgressModel, so it reflects the
            // reloaded progress when a save took place.
            LessonProgress lastActiveLesson = mCourseProgressModel.getLastActiveLesson();
            if (lastActiveLesson != null) {
                doSafely(() -> getView().goToNextLesson(lastActiveLesson.getId()));
            }
        });
    }

    /**
     * True only when the next lesson in the list exists and is free. For example, with 5 lessons
     * and the last active one at position 3, the answer is index 4's isFree(). At position 4, or
     * when the lesson is not found, the answer is false.
     */
    protected boolean isNextLessonAvailable() {
        LessonProgress lastActiveLesson = mCourseProgressModel.getLastActiveLesson();
        if (lastActiveLesson != null) {
            int position = mCourseProgressModel.getLessons().indexOf(lastActiveLesson);
            if (position >= 0 && position < mCourseProgressModel.getLessons().size() - 1) {
                return mCourseProgressModel.getLessons().get(position + 1).isFree();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Falls back to an empty string when progress is not loaded or there is no last active lesson.
     */
    protected String getPromoAction() {
        String promoAction = "";
        if (mCourseProgressModel != null && mCourseProgressModel.getLastActiveLesson() != null) {
            promoAction = mCourseProgressModel.getLastActiveLesson().getPromoAction();
        }
        return promoAction;
    }

    private void trackLessonResultsLearnTrapped() {
        mEventLogger.trackEvent(new LessonResultsLearnTapped());
    }

    private void tryShowRequestReview() {
        // The pop-up needs all of these: the ewa flavor, a promo action of "requestReview", no
        // rating stored yet (getRate() <= 0), and the controller allowing the RESULT_LESSON
        // variant.
        if (mCourseProgressModel != null && mCourseProgressModel.getLastActiveLesson() != null && BuildHelper.isFlavorEwa()) {
            boolean shownPleaseRatePopUp = "requestReview".equals(mCourseProgressModel.getLastActiveLesson().getPromoAction())
                    && mRateAppController.getRate() <= 0;
            boolean canShowRate = mRateAppController.canShowRate(RateVariant.RESULT_LESSON);
            if (shownPleaseRatePopUp && canShowRate) {
                doSafely(() -> getView().showPleaseRatePopUp());
            }
        }
    }

    /**
     * Runs the runnable on the main thread once the save completes, and registers the subscription
     * with addDisposable.
     */
    private void tryIncrement(Runnable runnable) {
        addDisposable(incrementAndSaveProgress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(runnable::run, Timber::e));
    }

    /**
     * Picks the lesson after the last active one, or wraps to the first lesson when the last
     * active one is the final lesson or not found and there are at least two lessons. For example,
     * with 3 lessons, position 1 gives index 2 and position 2 gives index 0. A single-lesson
     * course leaves the id null, so nothing is saved.
     */
    private Completable incrementAndSaveProgress() {
        if (mCourseProgressModel != null && mCourseProgressModel.getLastActiveLesson() != null) {
            LessonProgress lastActiveLesson = mCourseProgressModel.getLastActiveLesson();
            String newActiveLessonId = null;
            if (lastActiveLesson != null) {
                int position = mCourseProgressModel.getLessons().indexOf(lastActiveLesson);
                if (position >= 0 && position + 1 < mCourseProgressModel.getLessons().size()) {
                    newActiveLessonId = mCourseProgressModel.getLessons().get(position + 1).getId();
                } else if (mCourseProgressModel.getLessons().size() > 1) {
                    newActiveLessonId = mCourseProgressModel.getLessons().get(0).getId();
                }
            }
            if (newActiveLessonId == null) {
                return Completable.complete();
            }
            // After saving, reloads the course progress and replaces the field on the main thread.
            // ignoreElement then lets callers see only completion.
            return mCourseProgressRepository.setActiveLessonId(mCourseProgressModel.getId(), newActiveLessonId)
                    .andThen(mCourseProgressRepository.getCourseProgressById(mCourseProgressModel.getId()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(courseProgress -> mCourseProgressModel = courseProgress))
                    .ignoreElement();
        } else {
            return Completable.complete();
        }
    }

    private boolean isUserPremium() {
        return mPreferencesManager.getUserSubscriptionType() == SubscriptionType.PREMIUM;
    }

    /**
     * Serializes the user id and the active lesson id as a JSON object with the keys userId and
     * lessonId, for the view to pass along with the ad.
     */
    private String verificationParam() {
        String userId = mPreferencesManager.getUserId();
        String lessonId = mCourseProgressModel.getActiveLessonId();
        Map<String, String> ids = new HashMap<>();
        ids.put("userId", userId);
        ids.put("lessonId", lessonId);

        return new Gson().toJson(ids);
    }
}
