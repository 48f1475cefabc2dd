/*
 * The presenter searches by query, type and offset, opens a tapped word, starts a new word and
 * records status changes from old to new. The view shows the results with their total, recent
 * words, word dialogs, progress and errors.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.mvp.base.DataPresenter;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.Collection;

/**
 * Contract of the word search screen.
 */
public interface SearchWordsMvp {

    interface View extends MvpView {

        void updateWords(String query, Collection<WordViewModel> words, int totalCount);

        void updateRecentWords(Collection<WordViewModel> words);

        void showNewWordDialog();

        void showProgressBar(boolean show);

        void showWordDialog(WordViewModel word);

        void showError(Throwable e);
    }

    interface Presenter extends DataPresenter<View> {

        void onSearch(String query, String type, int offset);

        void onItemClick(WordViewModel word);

        void onWrite();

        void onStatusChanged(String wordId, String newStatus, String oldStatus);
    }
}
