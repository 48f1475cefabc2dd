/*
 * Contract for a learning session: the presenter loads words either for a material or from a given
 * list, keeps them for getWords, loads the stored user and handles closing, while the view, whose
 * base also supplies progress and error display, receives the words and is told to reveal data,
 * finish, open the next screen or close.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.mvp.base.MvpPemView;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.Collection;
import java.util.List;

public interface LearningMvp {

    interface View extends MvpPemView {

        void showWords(Collection<WordViewModel> words);

        void showData();

        void onScreenFinished();

        void openNextActivity();

        void closeScreen();
    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {
        void onCloseClicked(boolean fromEndScreen);

        void setIsFromTutor(boolean fromTutor);

        void processMaterial(String materialId, String type);
        /**
         * isRepeating selects the repeating word queue instead of the learning queue when words
         * must be fetched.
         */
        void processWords(List<WordViewModel> words, boolean isRepeating);

        Collection<WordViewModel> getWords();

        void getUserFromDb();
    }
}
