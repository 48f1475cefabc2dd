/*
 * Base activity that fills its injected fields in onCreate and keeps a last-active timestamp in
 * preferences. onPause stamps the current time. onResume compares the elapsed time with the
 * inactive interval and restamps when the gap is inside it. When the gap is too long or negative,
 * a resume after this instance's first one asks the presenter to refresh word stats, level and
 * both learning-word lists.
 */
package com.alnetor.ewaapp.ui.base;

import android.os.Build;
import android.os.Bundle;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.presenters.BasePresenter;
import com.alnetor.ewaapp.mvp.presenters.StubPresenter;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class BaseActivity extends BehaviorLanguageActivity {

    @Inject
    StubPresenter mPresenter;

    @Inject
    protected PreferencesManager mPreferencesManager;

    @Inject
    protected EventsLogger eventsLogger;

    private boolean isFirstActivityLaunch = true;

    public BasePresenter getBasePresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here so that mPreferencesManager is set before onResume and onPause read
        // it.
        EwaApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        long timeSinceLastActive = System.currentTimeMillis() - mPreferencesManager.getAppLastActiveMillis();
        // For example, with an interval of 60000 ms and a last stamp 90000 ms ago, control takes
        // the else branch. A clock set backwards gives a negative gap, which also takes the else
        // branch.
        if (!(timeSinceLastActive > mPreferencesManager.getAppInactiveInterval()) && timeSinceLastActive >= 0) {
            mPreferencesManager.setAppLastActiveMillis(System.currentTimeMillis());
        } else {
            // The flag belongs to this instance, so a newly created activity only restamps on its
            // first resume, however long the app was away.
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
        getBasePresenter().updateWordStatAndLevel();
        getBasePresenter().updateLearningWords(true);
        getBasePresenter().updateLearningWords(false);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // This stamp is the one the next onResume measures against.
        mPreferencesManager.setAppLastActiveMillis(System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public BasePresenter createPresenter() {
        // Injection runs again, so mPresenter is replaced by whatever the component supplies now.
        EwaApp.getInstance().getAppComponent().inject(this);
        return mPresenter;
    }

    @Override
    protected void onStop() {
        Timber.d("onStop");
        super.onStop();
    }

    protected void setNavigationBarColor(int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(colorRes));
        }
    }

}
