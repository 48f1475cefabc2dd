/*
 * Deprecated Mosby MVP activity base. It logs each lifecycle step as a navigation event and
 * applies the same last-active timestamp rule as BaseActivity. It also implements the MvpPemView
 * dialog and toast calls and disposes subscriptions registered through untilDestroy in onDestroy.
 * It never injects its own fields, so mPreferencesManager must be set before the first onResume.
 * Otherwise onResume and onPause fail on a null reference.
 */
package com.alnetor.ewaapp.ui.base;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnetor.ewa_core.utils.LoggingUtils;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.base.MvpPemView;
import com.alnetor.ewaapp.mvp.presenters.BasePresenter;
import com.alnetor.ewaapp.utils.DialogUtils;
import com.alnetor.ewaapp.utils.ErrorUtils;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Base activity with MVP support
 */

@Deprecated
public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P> implements MvpPemView {

    /**
     * This is the current progress dialog. It is protected, so subclasses can reach it.
     */
    protected Dialog mDialog;
    private boolean isFirstActivityLaunch = true;

    /**
     * It collects subscriptions registered through untilDestroy. Once it is disposed in onDestroy,
     * anything added later is disposed immediately, as RxJava's CompositeDisposable does.
     */
    protected CompositeDisposable destroyDisposable = new CompositeDisposable();

    @Inject
    PreferencesManager mPreferencesManager;

    @Inject
    protected EventsLogger eventsLogger;

    @Inject
    protected RxBus rxBus;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggingUtils.logNavigationEvent("Activity " + getClassName() + " created");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoggingUtils.logNavigationEvent("Activity " + getClassName() + " resumed");

        long timeSinceLastActive = System.currentTimeMillis() - mPreferencesManager.getAppLastActiveMillis();
        // For example, with an interval of 30000 ms and a last stamp 5000 ms ago, only a restamp
        // happens. A gap above 30000 ms, or a negative one, leads to the refresh on any resume
        // after this instance's first.
        if (!(timeSinceLastActive > mPreferencesManager.getAppInactiveInterval()) && timeSinceLastActive >= 0) {
            mPreferencesManager.setAppLastActiveMillis(System.currentTimeMillis());
        } else {
            if (isFirstActivityLaunch) {
                mPreferencesManager.setAppLastActiveMillis(System.currentTimeMillis());
            } else {
                onAppResumedFromBackground();
            }
        }

        if (isFirstActivityLaunch) isFirstActivityLaunch = false;
    }

    private void onAppResumedFromBackground() {
        Timber.d("onAppResumedFromBackground so its time to update data!");
        // The refresh only runs when the presenter is a BasePresenter; with any other presenter,
        // resuming from the background does nothing extra.
        if (getPresenter() instanceof BasePresenter) {
            BasePresenter presenter = (BasePresenter) getPresenter();
            presenter.updateWordStatAndLevel();
            presenter.updateLearningWords(true);
            presenter.updateLearningWords(false);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LoggingUtils.logNavigationEvent("Activity " + getClassName() + " restarted");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LoggingUtils.logNavigationEvent("Activity " + getClassName() + " started");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LoggingUtils.logNavigationEvent("Activity " + getClassName() + " paused");

        // This stamp is the reference the next onResume compares against.
        mPreferencesManager.setAppLastActiveMillis(System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All subscriptions registered through untilDestroy are released when the activity dies.
        destroyDisposable.dispose();
        LoggingUtils.logNavigationEvent("Activity " + getClassName() + " destroyed");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LoggingUtils.logNavigationEvent("Activity " + getClassName() + " stopped");
    }

    @Override
    public void showProgress() {
        // The work goes through runOnUiThread, so a background thread can call this. On the UI
        // thread it runs at once. The earlier dialog is dismissed and then the field is
        // overwritten with the new one.
        runOnUiThread(() -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            mDialog = DialogUtils.createProgressDialog(this);
            com.alnetor.ewa_core.utils.DialogUtils.show(mDialog, this);
        });
    }

    @Override
    public void dismissProgress() {
        // Because it is also posted through runOnUiThread, calls made from background threads
        // reach the UI thread in the same order as showProgress calls.
        runOnUiThread(() -> {
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
        });
    }

    @Override
    public void showError(Throwable e) {
        // The throwable is logged before its message is shown, which the fragment version does not
        // do.
        Timber.e(e);
        String text = ErrorUtils.getErrorMessage(e);
        DialogUtils.showErrorDialog(this, text, null);
    }

    @Override
    public void showToastError(Throwable e) {
        String text = ErrorUtils.getErrorMessage(e);
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    @Override
    public void showMessage(final CharSequence message) {
        DialogUtils.showMessageDialog(this, message.toString(), null);
    }

    protected void setStatusBarColor(int colorRes, boolean statusBarTextBlack) {
        // Setting the status bar color needs API 21, and the light status bar flag needs API 23.
        // Below API 23 the text color is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(colorRes));
            if (statusBarTextBlack) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // setSystemUiVisibility replaces every current flag with just this one, so any
                    // other flags set earlier are cleared.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
    }

    private String getClassName() {
        return this.getClass().getSimpleName();
    }


    /**
     * The disposable stays active until onDestroy disposes the whole set.
     */
    protected void untilDestroy(Disposable disposable){
        destroyDisposable.add(disposable);
    }

}
