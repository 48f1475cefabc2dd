/*
 * Step keyed "learningDirection", between the motivation and explicit-content steps. It shows
 * itself with NONE, moves forward to the explicit-content screen with FORWARD and moves back to
 * the motivation screen with BACKWARD.
 */
package com.alnetor.ewaapp.prelogin.onboarding.state;

public final class ChooseWayToLearnState implements OnBoardingStepState {

    @Override
    public void showCurrentState(OnBoardingStateContext context) {
        context.showChooseWayToLearn(OnBoardingStepDirection.NONE);
    }

    @Override
    public void moveForward(OnBoardingStateContext context) {
        context.showChooseExplicitContent(OnBoardingStepDirection.FORWARD);
    }

    @Override
    public void moveBackward(OnBoardingStateContext context) {
        context.showChooseMotivation(OnBoardingStepDirection.BACKWARD);
    }

    @Override
    public String getOnBoardingStep() {
        return "learningDirection";
    }
}
