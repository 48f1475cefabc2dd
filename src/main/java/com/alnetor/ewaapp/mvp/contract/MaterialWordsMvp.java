/*
 * Contract for listing a material's words page by page, with the same members as the learned-words
 * contract: setMaterial picks the material and type, onLoad asks for a page, and the view gets
 * words, progress, errors and a word dialog.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.mvp.base.DataPresenter;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.Collection;
import java.util.List;

public interface MaterialWordsMvp {

    interface View extends MvpView {

        void showProgressBar(boolean yes);

        /**
         * totalCount is the full count across pages, used alongside the current page's words.
         */
        void updateWords(Collection<WordViewModel> words, int totalCount);

        void showError(Throwable e);

        void showWordDialog(WordViewModel word);
    }

    interface Presenter extends DataPresenter<View> {

        void setMaterial(String materialId, String type);

        void onLoad(int page);

        void onItemClick(WordViewModel word);

        void onStatusChanged(String wordId, String newStatus, String materialId);

        void preparePronunciationSounds(List<WordViewModel> words);
    }

}
