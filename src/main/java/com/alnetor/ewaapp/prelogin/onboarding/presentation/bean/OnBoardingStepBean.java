/*
 * Holds one selectable option of an onboarding step: its text, a type fixed at construction, a
 * state that starts at DEFAULT and changes only through setState, and, for language options, a
 * list position and an analytics code. Subclasses decide the drawable resource id.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class OnBoardingStepBean {

    @Retention(RetentionPolicy.SOURCE)
    public @interface OnBoardingItemType {
        int SIMPLE = 0;
        int WITH_ICON = 1;
    }

    public @interface OnBoardingItemState {
        int DEFAULT = 0;
        int NOT_PRESSED = 1;
        int PRESSED = 2;
    }

    private final String mText;
    private @OnBoardingItemType final int mType;
    private @OnBoardingItemState int mState;
    /**
     * Stays -1, with the analytics code null, when the two-argument constructor is used.
     */
    private int mLanguagePosition;
    private String mAnalyticsLanguageCode;

    public OnBoardingStepBean(@OnBoardingItemType int type, String text) {
        mType = type;
        mText = text;
        mState = OnBoardingItemState.DEFAULT;
        mLanguagePosition = -1;
        mAnalyticsLanguageCode = null;
    }

    public OnBoardingStepBean(@OnBoardingItemType int type, String text, int languagePosition, String analyticsLanguageCode) {
        mType = type;
        mText = text;
        mState = OnBoardingItemState.DEFAULT;
        mLanguagePosition = languagePosition;
        mAnalyticsLanguageCode = analyticsLanguageCode;
    }

    public String getText() {
        return mText;
    }

    @OnBoardingItemType
    public int getType() {
        return mType;
    }

    @OnBoardingItemState
    public int getState() {
        return mState;
    }

    public void setState(@OnBoardingItemState int state) {
        mState = state;
    }

    public int getLanguagePosition() {
        return mLanguagePosition;
    }

    public String getAnalyticsLanguageCode() {
        return mAnalyticsLanguageCode;
    }

    /**
     * WITH_ICON options return the id given to their constructor, while SIMPLE options return 0.
     */
    public abstract int getDrawableResId();
}
