/*
 * Premium navigation from the results screen: every action saves the advanced progress and then
 * moves on, with no subscription or ad checks.
 */
package com.alnetor.ewaapp.presentation.courses.resulting.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.presentation.courses.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.rate.RateAppController;

public final class LessonResultsPresenterPremiumImpl extends LessonResultsPresenter {

    public LessonResultsPresenterPremiumImpl(CourseProgressRepository courseProgressRepository,
                                             RateAppController rateAppController,
                                             PreferencesManager preferencesManager,
                                             EventsLogger eventsLogger,
                                             LessonWordsRepository lessonWordsRepository) {
        super(courseProgressRepository,
                rateAppController,
                preferencesManager,
                eventsLogger,
                lessonWordsRepository);
    }

    @Override
    public void tryGoToNextLesson() {
        tryIncrementAndGoToNext();
    }

    @Override
    public void tryReturnMain() {
        tryIncrementAndGoToMain();
    }

    @Override
    public void onReward() {
        // Rewards lead to the same advance as an ordinary tap.
        isRewarded = true;
        tryGoToNextLesson();
    }

    @Override
    protected boolean isNextLessonAvailable() {
        return true;
    }
}
