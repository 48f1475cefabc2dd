/*
 * The presenter gets the word, whether to autoplay its pronunciation, lifecycle calls, the user's
 * mark and the end of the state animation. The view is given the previous state along with the
 * changed word.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.mvp.base.DataPresenter;
import com.alnetor.ewaapp.mvp.base.MvpPemView;
import com.alnetor.ewaapp.ui.models.WordViewModel;

/**
 * Contract of the card that marks one word as known or to learn.
 */
public interface ChooseWordStateMvp {

    interface View extends MvpPemView {

        void setupWordCard(WordViewModel word);

        void notifyWordStateChanged(WordViewModel word, String oldState);

        void close();
    }

    interface Presenter extends DataPresenter<View> {

        void setData(WordViewModel word, boolean autoplayPronunciation);

        void onWordMarkedAsLearning();

        void onWordMarkedAsKnown();

        void onWordStateChangingAnimationFinished();

        void onViewCreated();

        void onResume();
    }
}
