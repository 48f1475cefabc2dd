/*
 * Step keyed "motivation", between the level and way-to-learn steps. It shows itself with NONE,
 * moves forward to the way-to-learn screen with FORWARD and moves back to the level screen with
 * BACKWARD.
 */
package com.alnetor.ewaapp.prelogin.onboarding.state;

public final class ChooseMotivationState implements OnBoardingStepState {

    @Override
    public void showCurrentState(OnBoardingStateContext context) {
        context.showChooseMotivation(OnBoardingStepDirection.NONE);
    }

    @Override
    public void moveForward(OnBoardingStateContext context) {
        context.showChooseWayToLearn(OnBoardingStepDirection.FORWARD);
    }

    @Override
    public void moveBackward(OnBoardingStateContext context) {
        context.showChooseLevel(OnBoardingStepDirection.BACKWARD);
    }

    @Override
    public String getOnBoardingStep() {
        return "motivation";
    }
}
