/*
 * Screen changes the onboarding steps can ask for: one method per step, each given the direction
 * of travel, plus an exit used when going back from the language step.
 */
package com.alnetor.ewaapp.prelogin.onboarding.state;

public interface OnBoardingStateCallback {

    void showChooseLanguage(@OnBoardingStepDirection int stepDirection);
    void showChooseAge(@OnBoardingStepDirection int stepDirection);
    void showChooseLevel(@OnBoardingStepDirection int stepDirection);
    void showChooseMotivation(@OnBoardingStepDirection int stepDirection);
    void showChooseWayToLearn(@OnBoardingStepDirection int stepDirection);
    void showChooseExplicitContent(@OnBoardingStepDirection int stepDirection);
    void showChooseSubscriptions(@OnBoardingStepDirection int stepDirection);
    void leaveOnBoarding();
}
