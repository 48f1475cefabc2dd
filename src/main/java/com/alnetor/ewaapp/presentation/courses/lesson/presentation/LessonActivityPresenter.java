/*
 * Coordinates one lesson screen between LessonInteractor and the Moxy view state. init records the
 * lesson id, registers this presenter as the interactor's callback and subscribes to the lesson
 * load. A load failure is first logged as an analytics event and then shown as a string-resource
 * error on the main thread. During the lesson the interactor reports progress, sections,
 * exercises, coins and completion through the callback methods, which are forwarded to
 * getViewState(), and the activity steers the interactor back through thin pass-through methods.
 * lessonId, starsEarned and mCanLeaveScreen are written by these callbacks and read by
 * roadToResult and canLeaveScreen.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation;

import android.accounts.NetworkErrorException;

import androidx.annotation.StringRes;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.models.SubscriptionType;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.LessonLoadErrorEvent;
import com.alnetor.ewaapp.analytics.LessonResultsRetryTapped;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.base.presenters.BaseMoxyPresenter;
import com.alnetor.ewaapp.presentation.base.presenters.DialogControl;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.DialogSection;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExplainSection;
import com.alnetor.ewaapp.presentation.courses.lesson.domain.LessonInteractor;
import com.alnetor.ewaapp.sales.SaleManager;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;

import javax.annotation.Nonnull;

import kotlin.Pair;

import retrofit2.HttpException;

import timber.log.Timber;

public final class LessonActivityPresenter extends BaseMoxyPresenter<LessonActivityView> implements LessonInteractor.LessonInteractorCallback {

    private final LessonInteractor mLessonInteractor;
    private final ErrorHandler mErrorHandler;

    private final EventsLogger mEventsLogger;
    private final PreferencesManager mPreferencesManager;
    private final SessionController mSessionController;
    private final SaleManager mSaleManager;
    /**
     * Reported by canLeaveScreen; every write in this class sets it to true, at init and on each
     * section, exercise or completion callback.
     */
    private boolean mCanLeaveScreen = true;
    /**
     * Stars from the latest lessonCompleted, held so roadToResult can open the results screen
     * after the interstitial path; onDestroy resets it to 0.
     */
    private int starsEarned = 0;

    private String lessonId;

    /**
     * Backs showErrorForResult; the Maybe from showForResult goes back to whoever invoked that
     * callback.
     */
    DialogControl<String, Object> errorDialog = new DialogControl<>();

    public LessonActivityPresenter(LessonInteractor lessonInteractor,
                                   ErrorHandler errorHandler,
                                   EventsLogger eventsLogger,
                                   PreferencesManager preferencesManager,
                                   SessionController sessionController,
                                   SaleManager saleManager) {
        mLessonInteractor = lessonInteractor;
        mErrorHandler = errorHandler;
        mEventsLogger = eventsLogger;
        mPreferencesManager = preferencesManager;
        mSessionController = sessionController;
        mSaleManager = saleManager;
    }

    /**
     * The callback is registered before the load is subscribed, so any callback the load triggers
     * already reaches this presenter; forceReload is handed to getLessonWithExercises unchanged.
     */
    public void init(boolean forceReload, String lessonId) {

        Timber.d("User is authorized: %s", mSessionController.isAuthorized());
        this.lessonId = lessonId;
        mCanLeaveScreen = true;
        mLessonInteractor.setCallBack(this);

        // The completion handler is empty because lesson content arrives through the provide
        // callbacks, not through this stream.
        getDestroyDisposables().add(mLessonInteractor.getLessonWithExercises(lessonId, forceReload)
                .subscribeOn(Schedulers.io())
                .doOnError(error -> {
                    // Runs before the observeOn hop, so the LessonLoadErrorEvent with the
                    // handler's message and code is logged before the error reaches the view.
                    Pair<String, Integer> errorProperty = mErrorHandler.getMessageAndCodeByError(error, null);

                    mEventsLogger.trackEvent(new LessonLoadErrorEvent(errorProperty.getFirst(), errorProperty.getSecond()));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {

                }, throwable -> {
                    @StringRes int stringRes;
                    // Connectivity-type failures (NetworkErrorException, any IOException, or a
                    // Retrofit HttpException such as a 500 response) map to errorServer; anything
                    // else, for example an IllegalStateException, maps to
                    // alert_something_went_wrong.
                    if (throwable instanceof NetworkErrorException || throwable instanceof IOException || throwable instanceof HttpException) {
                        stringRes = R.string.errorServer;
                    } else {
                        stringRes = R.string.alert_something_went_wrong;
                    }
                    Timber.e(throwable);
                    showError(stringRes);
                }));
    }

    @Override
    public void provideProgressMax(int max) {
        getViewState().setProgressMax(max);
    }

    @Override
    public void provideProgressState(int progress) {
        getViewState().setProgressState(progress);
    }

    @Override
    public void provideExplainSection(ExplainSection explainSection) {
        mCanLeaveScreen = true;
        getViewState().showExplainFragment(explainSection);
    }

    @Override
    public void provideDialogSection(DialogSection dialogSection) {
        mCanLeaveScreen = true;
        getViewState().showDialogFragment(dialogSection);
    }

    @Override
    public void provideExercise(Exercise exercise) {
        mCanLeaveScreen = true;
        getViewState().showExerciseFragment(exercise);
    }

    @Override
    public void finishWithError() {
        // Always the generic message, without the error-type mapping that init applies.
        getViewState().showError(R.string.alert_something_went_wrong);
    }

    @Override
    public void provideCoinsCount(String count) {
        getViewState().setCoinsCount(count);
    }

    @Override
    public void lessonCompleted(@Nonnull Integer stars) {
        mSaleManager.lessonCompleted();
        mCanLeaveScreen = true;
        starsEarned = stars;
        if (isUserPremium()) {
            getViewState().startResultsActivity(lessonId, stars);
        } else {
            getViewState().showInterstitialIfReady();
        }
    }


    /**
     * Reads the stored starsEarned rather than taking an argument, so once onDestroy has reset it
     * the results screen receives 0.
     */
    void roadToResult() {
        getViewState().startResultsActivity(lessonId, starsEarned);
    }

    /**
     * Writes the open-lesson flag with the topic flag and event id; removeSaveOpenedLesson writes
     * false, false and null to clear it.
     */
    void saveOpenedLesson(boolean isTopic, String eventId) {
        mPreferencesManager.setOpenLessonScreen(true, isTopic, eventId);
    }

    void removeSaveOpenedLesson() {
        mPreferencesManager.setOpenLessonScreen(false, false, null);
    }

    void initAdsRouter() {
        getViewState().initRouter();
    }

    /**
     * Compared with ==, so any other subscription type, and a null one, counts as not premium.
     */
    public boolean isUserPremium() {
        return mPreferencesManager.getUserSubscriptionType() == SubscriptionType.PREMIUM;
    }

    private void showError(@StringRes int errorResId) {
        getViewState().showError(errorResId);
    }

    public void goToNextItem() {
        mLessonInteractor.goToNextItem();
    }

    public boolean isLastExerciseInSection() {
        return mLessonInteractor.isLastExerciseInSection();
    }

    public void incrementProgress() {
        mLessonInteractor.incrementProgress();
    }

    public void incrementCoinsCount(int coins) {
        mLessonInteractor.incrementCoinsCount(coins);
    }

    /**
     * super runs first; the callback is then set to null so the interactor keeps no reference to
     * this presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLessonInteractor.setCallBack(null);
        starsEarned = 0;
    }

    public boolean canLeaveScreen() {
        return mCanLeaveScreen;
    }

    public void goToExercise(Exercise exercise) {
        mLessonInteractor.goToExercise(exercise);
    }

    public ArrayList<Exercise> getExercises() {
        return mLessonInteractor.getExercises();
    }

    public void onTrackLessonResultRetryTapped() {
        mEventsLogger.trackEvent(new LessonResultsRetryTapped());
    }

    /**
     * The message comes from ErrorHandler.getMessageByError and is shown through errorDialog; the
     * returned Maybe is that dialog's result for the caller.
     */
    @Override
    public Maybe<Object> showErrorForResult(Throwable error) {
        return errorDialog.showForResult(mErrorHandler.getMessageByError(error, null));
    }

}
