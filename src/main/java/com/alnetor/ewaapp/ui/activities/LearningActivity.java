/*
 * Base screen for a learning exercise. It reads the material id, type, repeat and tutor flags,
 * exercise number and word list from the launching Intent, builds the shared toolbar, progress,
 * error and content views, and hands the work to the injected presenter. Subclasses supply the
 * content layout and title and react to the presenter through the LearningMvp.View callbacks,
 * while showProgress, showError and showData switch which area is visible. Every key written by
 * the static putExtra overloads is read back in onCreate. Closing goes through a confirmation
 * dialog and then the presenter.
 */
package com.alnetor.ewaapp.ui.activities;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.mvp.contract.LearningMvp;
import com.alnetor.ewaapp.notifications.NotificationTapedParams;
import com.alnetor.ewaapp.presentation.mainScreen.MainAction;
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity;
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace;
import com.alnetor.ewaapp.ui.base.BaseMvpActivity;
import com.alnetor.ewaapp.ui.dialogs.CancelLearningDialogFragment;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.views.SearchEmptyView;
import com.alnetor.ewaapp.utils.LocaleManager;
import com.alnetor.ewaapp.utils.ViewUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class LearningActivity<V extends LearningMvp.View, P extends LearningMvp.Presenter<V>>
        extends BaseMvpActivity<V, P> implements LearningMvp.View {

    /**
     * Intent keys shared by the putExtra builders and onCreate; renaming one side alone makes
     * onCreate fall back to its defaults (null, false, 1 or an empty list).
     */
    protected static final String EXTRA_MATERIAL_ID = "EXTRA_MATERIAL_ID";
    protected static final String EXTRA_MATERIAL_TYPE = "EXTRA_MATERIAL_TYPE";
    protected static final String EXTRA_EXERCISE_NUMBER = "EXTRA_EXERCISE_NUMBER";
    protected static final String EXTRA_WORDS_LIST = "EXTRA_WORDS_LIST";
    protected static final String EXTRA_REPEAT = "EXTRA_REPEAT";
    protected static final String EXTRA_FROM_TUTOR = "EXTRA_FROM_TUTOR";
    protected static final String EXTRA_NOTIFICATION_PARAMS = "EXTRA_NOTIFICATION_PARAMS";

    protected static final String EXTRA_LEARNING_COUNT = "EXTRA_LEARNING_COUNT";

    protected Toolbar mToolbarView;

    protected String mMaterialId;
    protected String mType;
    protected boolean mRepeat;
    protected boolean mFromTutor;
    protected int mExerciseNumber;

    protected TextView mToolbarNumberTextView;
    protected CoordinatorLayout mRootLayout;
    private ViewGroup mDataViewGroup;
    private View mProgressBar;
    private SearchEmptyView mErrorView;

    /**
     * Words to practise; never null after onCreate, and empty when the Intent carries no list,
     * which lets process() load by material instead.
     */
    private ArrayList<WordViewModel> mWords;

    @Inject
    P mPresenter;

    @Inject
    PronunciationPlayerManager pronunciationPlayerManager;

    /**
     * Read by the close-dialog listener; a cleared reference makes the listener do nothing.
     */
    private WeakReference<LearningActivity> thisWeak = new WeakReference<>(this);

    /**
     * Full launch set for an exercise later in the sequence; the words are copied into a new
     * ArrayList because the parcelable list extra needs that type, and a null collection throws
     * here.
     */
    protected static Intent putExtra(Intent intent,
            String materialId,
            String type,
            int exerciseNumber,
            Collection<WordViewModel> words,
            boolean repeat,
            boolean fromTutor) {
        return intent.putExtra(EXTRA_EXERCISE_NUMBER, exerciseNumber)
                .putExtra(EXTRA_MATERIAL_ID, materialId)
                .putExtra(EXTRA_MATERIAL_TYPE, type)
                .putParcelableArrayListExtra(EXTRA_WORDS_LIST, new ArrayList<>(words))
                .putExtra(EXTRA_REPEAT, repeat)
                .putExtra(EXTRA_FROM_TUTOR, fromTutor);
    }

    protected static Intent putExtra(Intent intent,
            String materialId,
            String type) {
        return intent.putExtra(EXTRA_MATERIAL_ID, materialId)
                .putExtra(EXTRA_MATERIAL_TYPE, type);
    }

    protected static Intent putExtra(Intent intent,
            String materialId,
            String type,
            boolean fromTutor) {
        return intent.putExtra(EXTRA_MATERIAL_ID, materialId)
                .putExtra(EXTRA_MATERIAL_TYPE, type)
                .putExtra(EXTRA_FROM_TUTOR, fromTutor);
    }

    /**
     * Only sets the repeat flag; with no words and no material id, process() ends up calling
     * processWords with an empty list.
     */
    protected static Intent putExtra(Intent intent, boolean repeat) {
        return intent.putExtra(EXTRA_REPEAT, repeat);
    }

    protected static Intent putExtra(Intent intent, boolean repeat, Collection<WordViewModel> words) {
        return intent.putExtra(EXTRA_REPEAT, repeat)
                .putParcelableArrayListExtra(EXTRA_WORDS_LIST, new ArrayList<>(words));
    }

    protected static Intent putExtra(Intent intent, NotificationTapedParams params) {
        return intent.putExtra(EXTRA_NOTIFICATION_PARAMS, params);
    }

    @Override
    protected void attachBaseContext(final Context newBase) {
        // Wraps the base context before any resources are loaded, so layouts and strings use the
        // locale applied by LocaleManager.updateLocale.
        super.attachBaseContext(LocaleManager.updateLocale(newBase));
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning);

        // Logs the notification tap only on first creation, so a rotation or a restore does not
        // report it again.
        if (savedInstanceState == null) {
            NotificationTapedParams notificationParams = getIntent().getParcelableExtra(EXTRA_NOTIFICATION_PARAMS);
            if (notificationParams != null) {
                eventsLogger.trackEvent(notificationParams.createEvent());
            }
        }

        mMaterialId = getIntent().getStringExtra(EXTRA_MATERIAL_ID);
        mType = getIntent().getStringExtra(EXTRA_MATERIAL_TYPE);
        mRepeat = getIntent().getBooleanExtra(EXTRA_REPEAT, false);
        mFromTutor = getIntent().getBooleanExtra(EXTRA_FROM_TUTOR, false);

        mRootLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        // The content layout is added once; if a view with the viewPager id is already present,
        // nothing is inflated and mDataViewGroup stays null.
        if (findViewById(R.id.viewPager) == null) {
            mDataViewGroup = (ViewGroup) getLayoutInflater().inflate(getLayoutResId(), mRootLayout, false);
            // Enabling CHANGING animates size changes inside the content, not just views being
            // added or removed; layouts without a LayoutTransition are left as they are.
            final LayoutTransition transition = mDataViewGroup.getLayoutTransition();
            if (transition != null) {
                transition.enableTransitionType(LayoutTransition.CHANGING);
            }
            final CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,
                    CoordinatorLayout.LayoutParams.MATCH_PARENT);
            // ScrollingViewBehavior places the content below the AppBarLayout inside the
            // coordinator.
            params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
            mRootLayout.addView(mDataViewGroup, params);
        } else {
            Timber.e("viewPager already inflated. LearningActivity, onCreate");
        }

        mToolbarView = (Toolbar) findViewById(zh.ewa.ewaapp.R.id.toolbar);
        TextView toolbarTitleTextView = (TextView) findViewById(R.id.toolbarTitleTextView);
        mToolbarNumberTextView = (TextView) findViewById(R.id.toolbarNumberTextView);
        mProgressBar = findViewById(R.id.progressBar);
        mErrorView = findViewById(R.id.errorView);

        // Defaults to 1, so a launch without a number shows the first exercise.
        mExerciseNumber = getIntent().getIntExtra(EXTRA_EXERCISE_NUMBER, 1);
        if (getIntent().hasExtra(EXTRA_WORDS_LIST)) {
            mWords = getIntent().getParcelableArrayListExtra(EXTRA_WORDS_LIST);
        } else {
            mWords = new ArrayList<>();
        }

        setSupportActionBar(mToolbarView);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_close);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

        toolbarTitleTextView.setText(getTitleResId());
        mToolbarNumberTextView.setText(getNumber());
        // Repeat sessions hide the counter, although getNumber still formats it against 3.
        mToolbarNumberTextView.setVisibility(mRepeat ? View.GONE : View.VISIBLE);

        mErrorView.setTitleText(R.string.alert_something_went_wrong);
        mErrorView.setDescriptionText(R.string.label_repeat_attempt);
        mErrorView.setButtonText(R.string.btn_update);
        // The retry button reruns the same loading path as the first attempt.
        mErrorView.showActionBtn(v -> process());

        // Both calls come before process(), so the presenter has the user request and the tutor
        // flag before any loading starts.
        mPresenter.getUserFromDb();
        mPresenter.setIsFromTutor(mFromTutor);
        process();
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    @StringRes
    protected abstract int getTitleResId();

    /**
     * Loads by material only when there are no words and both id and type are non-empty. For
     * example, an empty list with id "a1" and type "t" goes to processMaterial. Any non-empty
     * list, or a missing id or type, goes to processWords and prepares pronunciation for the same
     * list.
     */
    private void process() {
        if (mWords.isEmpty() && (!TextUtils.isEmpty(mMaterialId) && !TextUtils.isEmpty(mType))) {
            mPresenter.processMaterial(mMaterialId, mType);
        } else {
            mPresenter.processWords(mWords, mRepeat);
            pronunciationPlayerManager.prepare(mWords);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // A new dialog is built on each back press; its close button asks the presenter to close
        // with the current repeat flag.
        CancelLearningDialogFragment dialog = new CancelLearningDialogFragment();
        dialog.setOnCloseClickListener(v -> {
            if (thisWeak.get() != null) {
                thisWeak.get().mPresenter.onCloseClicked(mRepeat);
            }
        });
        // show throws IllegalStateException once the activity state has been saved; the back press
        // is then ignored and no dialog appears.
        try {
            dialog.show(getSupportFragmentManager(), CancelLearningDialogFragment.TAG);
        } catch (IllegalStateException e) {
            // ignore
        }
    }

    @Override
    public void closeScreen() {
        // Opens the main screen on the words section; this activity is not finished here.
        startActivity(MainActivity.newIntent(this, OpenMainPlace.INSIDE_APP, MainAction.WORDS));
    }

    /**
     * Counter text: exercise 2 of a regular session gives "2/5", and of a repeat session "2/3".
     */
    private CharSequence getNumber() {
        // exercises in a repeat session : exercises in a regular session
        return String.format("%d/%d", mExerciseNumber, mRepeat ? 3 : 5);
    }

    @Override
    public void showProgress() {
        // Hides content and error before fading in the spinner, so only the spinner is shown.
        ViewUtils.gone(mDataViewGroup);
        ViewUtils.gone(mErrorView);
        ViewUtils.fadeIn(mProgressBar);
    }

    @Override
    public void dismissProgress() {
        // Only hides the spinner; showData or showError decides what replaces it.
        ViewUtils.gone(mProgressBar);
    }

    @Override
    public void showError(final Throwable e) {
        // Base handling runs first, then the retry view replaces both spinner and content.
        super.showError(e);
        ViewUtils.gone(mProgressBar);
        ViewUtils.gone(mDataViewGroup);
        ViewUtils.visible(mErrorView);
    }

    @Override
    public void showData() {
        ViewUtils.gone(mProgressBar);
        ViewUtils.gone(mErrorView);
        ViewUtils.fadeIn(mDataViewGroup);
    }

    /**
     * Empty by default; subclasses that display words override it.
     */
    @Override
    public void showWords(Collection<WordViewModel> words) {
    }

    @Override
    public void onScreenFinished() {
        // Moving on is left to the subclass's openNextActivity.
        openNextActivity();
    }
}
