/*
 * The view adds nothing to the learning contract; the presenter hears about selected words and
 * learned taps.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.ui.models.WordViewModel;

/**
 * Contract of the flashcards step.
 */
public interface LearningCardsMvp {

    interface View extends LearningMvp.View {
    }

    interface Presenter extends LearningMvp.Presenter<LearningCardsMvp.View> {

        void onLearnedClick();

        void onWordSelected(WordViewModel word);
    }
}
