/*
 * Splits the word selection flow between a host view and its presenter. The presenter gets its
 * inputs through setData, then the user's actions: search, back, list or cards mode, word state
 * and selection changes, bottom sheet events and the confirmed start of learning. The view answers
 * with materials, selected words, header counts, dialogs and navigation to the search, main or
 * learning screens.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.mvp.base.DataPresenter;
import com.alnetor.ewaapp.mvp.base.MvpPemView;
import com.alnetor.ewaapp.ui.models.LearningMaterialViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import java.util.List;

/**
 * Contract of the word selection screen (the activity that hosts the pages).
 */
public interface WordSelectionMvp {

    interface View extends MvpPemView {

        void setHomeAsUpEnabledIcon(int resId);

        void showSearchActivity();

        void setWordSelectionMode(int mode);

        void setLearningMaterials(int startPosition, List<LearningMaterialViewModel> learningMaterials);

        void setSelectedWords(List<WordViewModel> selectedWords);

        /**
         * The header gets both the current count and the minimum, for example 3 and 10.
         */
        void updateBottomSheetHeader(int selectedWordsCount, int minSelectedWordsCount);

        void notifySelectedWordsListChanged(String changedWordFrom, WordViewModel word);

        void startMainActivity();

        void goBack();

        void showSelectionDoneDialog(int selectedWordsCount);

        void startLearningActivity(String materialId, String materialType, boolean fromWizard);

        void showPageLoadingProgressBar();

        void hidePageLoadingProgressBar();
    }

    interface Presenter extends DataPresenter<View> {

        void setData(String materialId, int calculatedLimit, boolean cancelable,
                     boolean fromTutor, boolean fromWizard,
                     LearningMaterialViewModel additionalMaterial,
                     String materialType);

        void onSearchClicked();

        void onBackPressed();

        void onActivateListModeClicked();

        void onActivateCardsModeClicked();

        void onWordStateChanged(String from, WordViewModel word);

        /**
         * selected tells whether the word is being added to or removed from the selection.
         */
        void onSelectedWordSelectionChanged(WordViewModel word, boolean selected);

        void onAllMaterialWordsSelected(String materialId, String materialType);

        void onBottomSheetHide();

        void onBottomSheetHeaderClicked();

        void onStartLearningConfirmed();
    }
}
