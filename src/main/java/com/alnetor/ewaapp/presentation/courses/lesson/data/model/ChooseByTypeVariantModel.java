/*
 * Immutable answer option for a choice exercise, pairing its text with a correctness flag.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

public final class ChooseByTypeVariantModel {

    private final boolean mIsCorrect;
    private final String mText;

    /**
     * An option built from text alone is always marked incorrect.
     */
    public ChooseByTypeVariantModel(String text) {
        this.mText = text;
        this.mIsCorrect = false;
    }

    public ChooseByTypeVariantModel(boolean isCorrect, String text) {
        this.mIsCorrect = isCorrect;
        this.mText = text;
    }

    public boolean isCorrect() {
        return mIsCorrect;
    }

    public String getText() {
        return mText;
    }
}
