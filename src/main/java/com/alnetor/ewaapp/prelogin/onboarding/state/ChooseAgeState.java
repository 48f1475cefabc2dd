/*
 * Step keyed "ageRange", second after the language step. It shows itself with NONE, moves forward
 * to the level screen with FORWARD and moves back to the language screen with BACKWARD, each
 * through a call on the context.
 */
package com.alnetor.ewaapp.prelogin.onboarding.state;

public final class ChooseAgeState implements OnBoardingStepState {

    @Override
    public void showCurrentState(OnBoardingStateContext context) {
        context.showChooseAge(OnBoardingStepDirection.NONE);
    }

    @Override
    public void moveForward(OnBoardingStateContext context) {
        context.showChooseLevel(OnBoardingStepDirection.FORWARD);
    }

    @Override
    public void moveBackward(OnBoardingStateContext context) {
        context.showChooseLanguage(OnBoardingStepDirection.BACKWARD);
    }

    @Override
    public String getOnBoardingStep() {
        return "ageRange";
    }
}
