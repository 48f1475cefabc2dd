/*
 * Option shown with an icon: its type is always WITH_ICON, it returns the drawable id it was built
 * with, and its language position stays -1.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation.bean;

public final class OnBoardingStepBeanWithIcon extends OnBoardingStepBean {

    private final int mDrawableResId;


    public OnBoardingStepBeanWithIcon(String text, int drawableResId) {
        super(OnBoardingItemType.WITH_ICON, text);
        mDrawableResId = drawableResId;
    }

    @Override
    public int getDrawableResId() {
        return mDrawableResId;
    }
}
