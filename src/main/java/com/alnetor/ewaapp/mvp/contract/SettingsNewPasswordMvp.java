/*
 * setNewPassword takes the new password first and the old one second; the view shows progress and
 * then gets either success or the error.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.mvp.base.DataPresenter;
import com.alnetor.ewaapp.mvp.base.MvpPemView;

/**
 * Contract of the change password screen.
 */
public interface SettingsNewPasswordMvp {

    interface View extends MvpPemView {

        void showProgress(boolean show);

        void onSetNewPasswordSuccess();

        void onSetNewPasswordError(Throwable e);
    }

    interface Presenter extends DataPresenter<View> {

        void setNewPassword(String newPass, String oldPass);
    }
}
