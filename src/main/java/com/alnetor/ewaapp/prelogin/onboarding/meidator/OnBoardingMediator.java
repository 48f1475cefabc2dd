/*
 * Contract through which a step item reports a press to its coordinator.
 */
package com.alnetor.ewaapp.prelogin.onboarding.meidator;

public interface OnBoardingMediator<T> {

    void press(OnBoardingStepItem<T> item);
}
