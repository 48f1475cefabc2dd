/*
 * Mosby MVP fragment base that logs each lifecycle step as a navigation event, named after the
 * concrete subclass. It also implements the MvpPemView display calls. At most one progress dialog
 * is tracked at a time. Errors are turned into text by ErrorUtils and shown either as a dialog or
 * as a short toast, and messages go to a message dialog.
 */
package com.alnetor.ewaapp.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnetor.ewa_core.utils.LoggingUtils;
import com.alnetor.ewaapp.mvp.base.MvpPemView;
import com.alnetor.ewaapp.utils.DialogUtils;
import com.alnetor.ewaapp.utils.ErrorUtils;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * BaseFragment with MVP support
 */

public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> implements MvpPemView {

    /**
     * This is the progress dialog currently shown, and it is null when none is tracked.
     */
    private Dialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggingUtils.logNavigationEvent("Fragment " + getClassName() + " created");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoggingUtils.logNavigationEvent("Fragment " + getClassName() + " view created");
    }

    @Override
    public void onStart() {
        super.onStart();
        LoggingUtils.logNavigationEvent("Fragment " + getClassName() + " started");
    }

    @Override
    public void onStop() {
        super.onStop();
        LoggingUtils.logNavigationEvent("Fragment " + getClassName() + " stopped");
    }

    @Override
    public void onResume() {
        super.onResume();
        LoggingUtils.logNavigationEvent("Fragment " + getClassName() + " resumed");
    }

    @Override
    public void onPause() {
        super.onPause();
        LoggingUtils.logNavigationEvent("Fragment " + getClassName() + " paused");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoggingUtils.logNavigationEvent("Fragment " + getClassName() + " destroyed");
    }

    @Override
    public void showProgress() {
        // Dismissing first means a repeated showProgress does not leave an earlier dialog open
        // with no reference to it.
        dismissProgress();
        mDialog = DialogUtils.createProgressDialog(getContext());
        // The dialog is created by the app's DialogUtils but shown through the ewa_core
        // DialogUtils, which also receives this fragment.
        com.alnetor.ewa_core.utils.DialogUtils.show(mDialog, this);
    }

    @Override
    public void dismissProgress() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing the field makes a second dismissProgress a no-op.
            mDialog = null;
        }
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int resId) {
        // The resource is resolved to text and routed to the CharSequence overload, so both
        // overloads show the same dialog.
        showMessage(getString(resId));
    }

    @Override
    public void showError(Throwable e) {
        String text = ErrorUtils.getErrorMessage(e);
        DialogUtils.showErrorDialog(this, text, null);
    }

    @Override
    public void showToastError(Throwable e) {
        String text = ErrorUtils.getErrorMessage(e);
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(final CharSequence message) {
        // The message must be non-null, because toString is called on it.
        DialogUtils.showMessageDialog(this, message.toString(), null);
    }

    private String getClassName() {
        // getClass returns the runtime subclass, so logs name the concrete fragment rather than
        // BaseFragment.
        return getClass().getSimpleName();
    }
}
