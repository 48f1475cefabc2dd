/*
 * Text-only option whose type is always SIMPLE and whose drawable id is 0. The three-argument
 * constructor also records a language position and an analytics code.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation.bean;

public final class OnBoardingStepSimpleBean extends OnBoardingStepBean{

    public OnBoardingStepSimpleBean(String text) {
        super(OnBoardingItemType.SIMPLE, text);
    }

    public OnBoardingStepSimpleBean(String text, int languagePosition, String analyticsLanguageCode) {
        super(OnBoardingItemType.SIMPLE, text, languagePosition, analyticsLanguageCode);
    }

    @Override
    public int getDrawableResId() {
        return 0;
    }
}
