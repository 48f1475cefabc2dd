/*
 * Base step item that forwards its own press to the mediator given at construction, while
 * subclasses decide where state is stored and which bean is exposed.
 */
package com.alnetor.ewaapp.prelogin.onboarding.meidator;

public abstract class OnBoardingStepItem<T> {

    private final OnBoardingMediator<T> mMediator;

    public OnBoardingStepItem(OnBoardingMediator<T> mediator) {
        mMediator = mediator;
    }

    public void press(){
        mMediator.press(this);
    }

    public abstract void setState(int state);

    public abstract T getBean();
}
