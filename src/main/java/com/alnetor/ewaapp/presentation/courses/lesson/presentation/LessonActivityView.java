/*
 * Declares the actions LessonActivityPresenter can request from the lesson activity. Each is
 * marked OneExecutionStateStrategy, so the view state delivers it at most once and queues it while
 * no view is attached.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation;

import com.alnetor.ewaapp.presentation.courses.lesson.data.model.DialogSection;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExplainSection;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface LessonActivityView extends MvpView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showProgressBar();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void hideProgressBar();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setProgressMax(int max);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setProgressState(int progress);

    /**
     * showError has two overloads: a ready String, or a string resource id such as the ones init
     * picks.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(String errorText);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(int errorResId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showExplainFragment(ExplainSection explainSection);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDialogFragment(DialogSection dialogSection);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showExerciseFragment(Exercise exercise);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setCoinsCount(String coinsCount);

    /**
     * stars receives either the count from lessonCompleted or the stored starsEarned via
     * roadToResult.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void startResultsActivity(String lessonId, int stars);

    /**
     * Requested through the presenter's initAdsRouter.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void initRouter();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void skipInterstitialAds();

    /**
     * Requested by lessonCompleted for users who are not premium.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInterstitialIfReady();
}
