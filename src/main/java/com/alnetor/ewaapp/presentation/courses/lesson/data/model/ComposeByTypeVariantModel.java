/*
 * Selectable word block for a compose exercise, holding its text, a fixed id and a mutable state
 * from the ComposeVariantState constants that starts as WAS_NOT_CLICKED.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ComposeByTypeVariantModel {

    public static final int WAS_NOT_CLICKED = 0;
    public static final int WAS_CLICKED_AND_WAS_WRONG = 1;
    public static final int WAS_HINT_PRESSED = 2;
    public static final int WAS_CLICKED_AND_WAS_RIGHT = 3;
    public static final int WAS_NOT_CLICKED_BUT_WAS_ALREADY_CHOSEN_RIGHT = 4;

    /**
     * Lets lint check that only the five constants above are passed where a ComposeVariantState is
     * expected; with source retention it leaves nothing at runtime.
     */
    @IntDef(flag = true, value = {
            WAS_NOT_CLICKED,
            WAS_CLICKED_AND_WAS_WRONG,
            WAS_HINT_PRESSED,
            WAS_CLICKED_AND_WAS_RIGHT,
            WAS_NOT_CLICKED_BUT_WAS_ALREADY_CHOSEN_RIGHT
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ComposeVariantState {
    }

    private final String mText;
    private final int mId;
    @ComposeVariantState
    private int mState;

    public ComposeByTypeVariantModel(String text, int id) {
        this.mText = text;
        this.mId = id;
        mState = WAS_NOT_CLICKED;
    }

    public String getText() {
        return mText;
    }

    public int getState() {
        return mState;
    }

    /**
     * Any listed state may be set, in any order; the model itself enforces no transitions between
     * states.
     */
    public void setState(@ComposeVariantState int state) {
        mState = state;
    }

    public int getId() {
        return mId;
    }
}
