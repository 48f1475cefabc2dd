/*
 * Adds one presenter call, onNextSet, for moving on to the next set.
 */
package com.alnetor.ewaapp.mvp.contract;

/**
 * Contract of the match-the-pairs step.
 */
public interface LearningPairsMvp {

    interface View extends LearningMvp.View {
    }

    interface Presenter extends LearningMvp.Presenter<View> {

        void onNextSet();
    }
}
