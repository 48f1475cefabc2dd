/*
 * setReverted switches the quiz direction, and each answer arrives as the chosen translation with
 * its result. The presenter gives back the words that were repeated successfully, and the view
 * adds a progress dialog.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.ui.models.TranslationViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import java.util.Collection;

/**
 * Contract of the translation quiz steps (word to translation and back).
 */
public interface LearningTranslateMvp {

    interface View extends LearningMvp.View {

        void showTranslationWords(Collection<TranslationViewModel> words);

        void showProgressDialog();

        void dismissProgressDialog();
    }

    interface Presenter extends LearningMvp.Presenter<View> {

        void setReverted(boolean reverted);

        void onWordTranslated(TranslationViewModel translation, boolean result);

        Collection<WordViewModel> getSuccessfullyRepeatedWords();
    }
}
