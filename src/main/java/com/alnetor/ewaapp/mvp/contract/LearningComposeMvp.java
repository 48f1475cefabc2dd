/*
 * Adds to the learning contract a view call that shows the words to compose and a presenter call
 * for completion.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.ui.models.ComposeViewModel;

import java.util.Collection;

/**
 * Contract of the compose-a-word-from-letters step.
 */
public interface LearningComposeMvp {

    interface View extends LearningMvp.View {

        void showComposeWords(Collection<ComposeViewModel> words);
    }

    interface Presenter extends LearningMvp.Presenter<View> {

        void onLearningCompleted();
    }
}
