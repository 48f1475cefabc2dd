/*
 * Last step, keyed "subscriptions". It shows itself with NONE and moves back to the
 * explicit-content screen with BACKWARD, while moveForward does nothing, so the forward chain of
 * steps ends here.
 */
package com.alnetor.ewaapp.prelogin.onboarding.state;

public final class ChooseSubscriptionState implements OnBoardingStepState {

    @Override
    public void showCurrentState(OnBoardingStateContext context) {
        context.showChooseSubscriptions(OnBoardingStepDirection.NONE);
    }

    @Override
    public void moveForward(OnBoardingStateContext context) {}

    @Override
    public void moveBackward(OnBoardingStateContext context) {
        context.showChooseExplicitContent(OnBoardingStepDirection.BACKWARD);
    }

    @Override
    public String getOnBoardingStep() {
        return "subscriptions";
    }
}
