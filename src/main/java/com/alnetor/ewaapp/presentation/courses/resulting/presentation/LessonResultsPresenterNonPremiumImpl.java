/*
 * Non-premium navigation from the results screen. A reward advances at once. A
 * "purchaseSubscription" promo action opens the subscription screen once per presenter. Otherwise
 * the user advances only when the next lesson is free, and is sent to the subscription screen when
 * it is not.
 */
package com.alnetor.ewaapp.presentation.courses.resulting.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.presentation.courses.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;

public final class LessonResultsPresenterNonPremiumImpl extends LessonResultsPresenter {

    private final SaleInteractor mSaleInteractor;
    /**
     * Shared by tryGoToNextLesson and tryReturnMain, so the promo-driven subscription screen
     * appears at most once per presenter instance.
     */
    private boolean mHasAlreadyShownSubscription;

    public LessonResultsPresenterNonPremiumImpl(CourseProgressRepository courseProgressRepository,
                                                SaleInteractor saleInteractor,
                                                RateAppController rateAppController,
                                                PreferencesManager preferencesManager,
                                                EventsLogger eventsLogger,
                                                LessonWordsRepository lessonWordsRepository) {
        super(courseProgressRepository,
                rateAppController,
                preferencesManager,
                eventsLogger,
                lessonWordsRepository);
        this.mSaleInteractor = saleInteractor;
    }

    @Override
    public void tryGoToNextLesson() {
        if (isRewarded) {
            // The flag is cleared before advancing, so a later tap goes through the subscription
            // and free-lesson checks again.
            isRewarded = false;
            tryIncrementAndGoToNext();
        }
        else if (showSubscriptionScreen() && !mHasAlreadyShownSubscription) {
            doSafely(() -> getView().showSubscription(mSaleInteractor.isSaleExists()));
            mHasAlreadyShownSubscription = true;
        } else if (isNextLessonAvailable()) {
            tryIncrementAndGoToNext();
        } else {
            // The next lesson is locked, so the user is offered the subscription instead.
            doSafely(() -> getView().showSubscription(mSaleInteractor.isSaleExists()));
        }
    }

    @Override
    public void onReward() {
        // Set before the call so tryGoToNextLesson takes its reward branch.
        isRewarded = true;
        tryGoToNextLesson();
    }

    @Override
    public void tryReturnMain() {
        // On its second call the promo check is skipped and the progress is saved before returning
        // to main.
        if (showSubscriptionScreen() && !mHasAlreadyShownSubscription) {
            doSafely(() -> getView().showSubscription(mSaleInteractor.isSaleExists()));
            mHasAlreadyShownSubscription = true;
        } else {
            tryIncrementAndGoToMain();
        }
    }

    private boolean showSubscriptionScreen() {
        return "purchaseSubscription".equals(getPromoAction());
    }
}
