/*
 * Step keyed "languageLevel". It shows itself with NONE, moves forward to the motivation screen
 * with FORWARD and moves back to the age screen with BACKWARD, all through calls on the context.
 */
package com.alnetor.ewaapp.prelogin.onboarding.state;

public final class ChooseLevelState implements OnBoardingStepState {

    @Override
    public void showCurrentState(OnBoardingStateContext context) {
        context.showChooseLevel(OnBoardingStepDirection.NONE);
    }

    @Override
    public void moveForward(OnBoardingStateContext context) {
        context.showChooseMotivation(OnBoardingStepDirection.FORWARD);
    }

    @Override
    public void moveBackward(OnBoardingStateContext context) {
        context.showChooseAge(OnBoardingStepDirection.BACKWARD);
    }

    @Override
    public String getOnBoardingStep() {
        return "languageLevel";
    }
}
