/*
 * First step, keyed "chooseLanguage". It is the only step that shows itself with FORWARD rather
 * than NONE. It moves forward to the age screen, and moving back leaves onboarding instead of
 * showing a screen.
 */
package com.alnetor.ewaapp.prelogin.onboarding.state;

public final class ChooseLanguageState implements OnBoardingStepState {

    @Override
    public void showCurrentState(OnBoardingStateContext context) {
        context.showChooseLanguage(OnBoardingStepDirection.FORWARD);
    }

    @Override
    public void moveForward(OnBoardingStateContext context) {
        context.showChooseAge(OnBoardingStepDirection.FORWARD);
    }

    @Override
    public void moveBackward(OnBoardingStateContext context) {
        context.leaveOnBoarding();
    }

    @Override
    public String getOnBoardingStep() {
        return "chooseLanguage";
    }
}
