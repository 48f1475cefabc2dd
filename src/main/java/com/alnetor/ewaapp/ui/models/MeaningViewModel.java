/*
 * Immutable pair of a meaning's text and a flag that marks it as the correct answer. Both values
 * are fixed at construction, and the class has no setters.
 */
package com.alnetor.ewaapp.ui.models;

public class MeaningViewModel {

    private String mValue;
    private boolean mCorrect;

    public MeaningViewModel(String value, boolean correct) {
        mValue = value;
        mCorrect = correct;
    }

    public String getValue() {
        return mValue;
    }

    public boolean isCorrect() {
        return mCorrect;
    }

    @Override
    public String toString() {
        return "MeaningViewModel{" +
                "mValue='" + mValue + '\'' +
                ", mCorrect=" + mCorrect +
                '}';
    }
}
