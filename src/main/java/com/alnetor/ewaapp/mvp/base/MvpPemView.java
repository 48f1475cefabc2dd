package com.alnetor.ewaapp.mvp.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Base view of the Mosby screens: progress, toasts, messages and errors.
 */
public interface MvpPemView extends MvpView {

    void showProgress();

    void dismissProgress();

    void showToast(int resId);

    void showMessage(int resId);

    void showMessage(CharSequence message);

    void showError(Throwable e);

    void showToastError(Throwable e);
}
