/*
 * The presenter sends the complaint text; the view shows progress while it is sent and then gets
 * either success or the error.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.mvp.base.DataPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Contract of the release complaint form.
 */
public interface ReleaseComplainMvp {

    interface View extends MvpView {

        void showProgress(boolean show);

        void onComplainSendSuccess();

        void onComplainSendError(Throwable e);
    }

    interface Presenter extends DataPresenter<View> {

        void sendComplain(String text);
    }
}
