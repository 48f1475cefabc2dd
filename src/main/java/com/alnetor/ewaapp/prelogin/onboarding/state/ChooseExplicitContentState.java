/*
 * Step keyed "contentAgeRating", between the way-to-learn and subscriptions steps. Showing it
 * passes NONE, moving forward asks the context for the subscriptions screen with FORWARD, and
 * moving back asks for the way-to-learn screen with BACKWARD.
 */
package com.alnetor.ewaapp.prelogin.onboarding.state;

public final class ChooseExplicitContentState implements OnBoardingStepState {

    @Override
    public void showCurrentState(OnBoardingStateContext context) {
        context.showChooseExplicitContent(OnBoardingStepDirection.NONE);
    }

    @Override
    public void moveForward(OnBoardingStateContext context) {
        context.showChooseSubscriptions(OnBoardingStepDirection.FORWARD);
    }

    @Override
    public void moveBackward(OnBoardingStateContext context) {
        context.showChooseWayToLearn(OnBoardingStepDirection.BACKWARD);
    }

    @Override
    public String getOnBoardingStep() {
        return "contentAgeRating";
    }
}
