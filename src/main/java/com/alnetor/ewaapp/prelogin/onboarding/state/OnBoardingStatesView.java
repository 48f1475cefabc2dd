/*
 * Screen-side set of step displays. Each step gets the same direction as the callback, plus a step
 * position and a reload flag, and leaveOnBoarding exits the flow.
 */
package com.alnetor.ewaapp.prelogin.onboarding.state;

import com.alnetor.ewaapp.subscription.data.model.SubscriptionStyle;

public interface OnBoardingStatesView {

    void showChooseLanguage(
            @OnBoardingStepDirection int stepDirection,
            int stepPosition,
            boolean shouldReload
    );

    void showChooseAge(
            @OnBoardingStepDirection int stepDirection,
            int stepPosition,
            boolean shouldReload
    );

    void showChooseLevel(
            @OnBoardingStepDirection int stepDirection,
            int stepPosition,
            boolean shouldReload
    );

    void showChooseMotivation(
            @OnBoardingStepDirection int stepDirection,
            int stepPosition,
            boolean shouldReload
    );

    void showChooseWayToLearn(
            @OnBoardingStepDirection int stepDirection,
            int stepPosition,
            boolean shouldReload
    );

    void showChooseExplicitContent(
            @OnBoardingStepDirection int stepDirection,
            int stepPosition,
            boolean shouldReload
    );

    /**
     * Only this step takes extra inputs, a SubscriptionStyle and a variant string, besides the
     * shared direction, position and reload flag.
     */
    void showChooseSubscriptions(
            @OnBoardingStepDirection int stepDirection,
            int stepPosition,
            boolean shouldReload,
            SubscriptionStyle subscriptionStyle,
            String abVariant
    );

    void leaveOnBoarding();
}
