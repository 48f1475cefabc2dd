/*
 * Contract for one step: it shows itself or moves by calling the context, and returns the key that
 * defineFirstStep matches.
 */
package com.alnetor.ewaapp.prelogin.onboarding.state;

public interface OnBoardingStepState {

    void showCurrentState(OnBoardingStateContext context);

    void moveForward(OnBoardingStateContext context);

    void moveBackward(OnBoardingStateContext context);

    String getOnBoardingStep();
}
