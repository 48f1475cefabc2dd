/*
 * Drives the onboarding steps. The constructor picks the starting state from a step key and shows
 * it at once, and goForward and goBackward pass this context to the current state so that it calls
 * one of the show methods here. Each show method and leaveOnBoarding forwards to the callback
 * given at construction and does nothing when that callback is null. The current state changes
 * only through setOnBoardingStepState, which none of the step classes call.
 */
package com.alnetor.ewaapp.prelogin.onboarding.state;

public final class OnBoardingStateContext implements OnBoardingStateCallback {

    /**
     * Starting state is chosen by defineFirstStep; goForward, goBackward and the getter read this
     * field.
     */
    private OnBoardingStepState mOnBoardingStepState;
    private final OnBoardingStateCallback mCallback;


    public OnBoardingStateContext(OnBoardingStateCallback callback, String onBoardingStep) {
        mCallback = callback;
        // The callback has to be assigned before this call, because defineFirstStep ends by
        // showing the first step, and that forwards to mCallback.
        defineFirstStep(onBoardingStep);
    }

    private void defineFirstStep(String onBoardingStep) {
        // Keys match each state's getOnBoardingStep value; for example, "motivation" starts at
        // ChooseMotivationState. An unmatched key leaves the state null, so showCurrentState below
        // throws NullPointerException, and a null key makes the switch itself throw.
        switch (onBoardingStep) {
            case "chooseLanguage":
                setOnBoardingStepState(new ChooseLanguageState());
                break;

            case "ageRange":
                setOnBoardingStepState(new ChooseAgeState());
                break;

            case "languageLevel":
                setOnBoardingStepState(new ChooseLevelState());
                break;

            case "motivation":
                setOnBoardingStepState(new ChooseMotivationState());
                break;

            case "learningDirection":
                setOnBoardingStepState(new ChooseWayToLearnState());
                break;

            case "contentAgeRating":
                setOnBoardingStepState(new ChooseExplicitContentState());
                break;

            case "subscriptions":
                setOnBoardingStepState(new ChooseSubscriptionState());
                break;
        }
        // For "chooseLanguage" this reaches the callback as showChooseLanguage(FORWARD); every
        // other key passes NONE.
        mOnBoardingStepState.showCurrentState(this);
    }

    public OnBoardingStepState getOnBoardingStepState() {
        return mOnBoardingStepState;
    }

    public void goForward() {
        // From ChooseAgeState this comes back as showChooseLevel(FORWARD) on this context, while
        // from ChooseSubscriptionState it does nothing.
        mOnBoardingStepState.moveForward(this);
    }

    public void goBackward() {
        // From ChooseLanguageState this ends in leaveOnBoarding rather than a screen change.
        mOnBoardingStepState.moveBackward(this);
    }

    @Override
    public void leaveOnBoarding() {
        // Every forwarding method here has the same null check, so a context built with a null
        // callback still accepts moves but reports none of them.
        if (mCallback != null) {
            mCallback.leaveOnBoarding();
        }
    }

    public void setOnBoardingStepState(OnBoardingStepState onBoardingStepState) {
        mOnBoardingStepState = onBoardingStepState;
    }

    @Override
    public void showChooseLanguage(@OnBoardingStepDirection int stepDirection) {
        if (mCallback != null) {
            mCallback.showChooseLanguage(stepDirection);
        }
    }

    @Override
    public void showChooseAge(@OnBoardingStepDirection int stepDirection) {
        if (mCallback != null) {
            mCallback.showChooseAge(stepDirection);
        }
    }

    @Override
    public void showChooseLevel(@OnBoardingStepDirection int stepDirection) {
        if (mCallback != null) {
            mCallback.showChooseLevel(stepDirection);
        }
    }

    @Override
    public void showChooseMotivation(@OnBoardingStepDirection int stepDirection) {
        if (mCallback != null) {
            mCallback.showChooseMotivation(stepDirection);
        }
    }

    @Override
    public void showChooseWayToLearn(@OnBoardingStepDirection int stepDirection) {
        if (mCallback != null) {
            mCallback.showChooseWayToLearn(stepDirection);
        }
    }

    @Override
    public void showChooseExplicitContent(@OnBoardingStepDirection int stepDirection) {
        if (mCallback != null) {
            mCallback.showChooseExplicitContent(stepDirection);
        }
    }

    @Override
    public void showChooseSubscriptions(@OnBoardingStepDirection int stepDirection) {
        if (mCallback != null) {
            mCallback.showChooseSubscriptions(stepDirection);
        }
    }
}
