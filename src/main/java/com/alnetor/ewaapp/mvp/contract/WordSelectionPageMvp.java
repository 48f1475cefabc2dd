/*
 * Lets one page's presenter drive its view. The presenter switches the page between list and cards
 * and replaces (set) or appends (add) words in either form. It also shows progress, the empty
 * result and the direction sign, and passes word state changes, known marks and a select-all for
 * the material up through the view.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.presentation.base.views.BaseMvpView;
import com.alnetor.ewaapp.ui.models.WordCardViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import java.util.List;

/**
 * Contract of one page of the word selection screen; the page presenter is used directly.
 */
public interface WordSelectionPageMvp {

    interface View extends BaseMvpView {

        void showWordSelectionList();

        void showWordSelectionCards();

        void addWords(List<WordViewModel> words);

        void setListWords(List<WordViewModel> words);

        void setCardWords(List<WordCardViewModel> words);

        void addWordCards(List<WordCardViewModel> words);

        void showNothingFoundError();

        void showProgress();

        void hideProgress();

        void hideDirectionSign();

        void showDirectionSign();

        void notifyAllWordsSelected(String materialId, String materialType);

        void notifyWordStateChanged(String changedFrom, WordViewModel word);

        void notifyWordMarkedAsKnown(WordViewModel word);

        void setSelectedWords(List<WordViewModel> selectedWords);
    }
}
