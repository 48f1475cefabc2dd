/*
 * Hosts the login pages in R.id.login_container. It implements both the view that LoginPresenter
 * drives and the callbacks its sign-in fragment uses, and forwards those callbacks to the
 * presenter. The mode extra chooses the first page only on a fresh start: SIGN_IN or SIGN_UP opens
 * the form directly, and any other value, including a missing extra, asks the presenter for the
 * sign-in ways. On destroy the view is always detached, and the presenter and login component are
 * released only when the activity is finishing.
 */
package com.alnetor.ewaapp.prelogin.login.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alnetor.ewa_core.auth.AuthServiceId;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.analytics.AnalyticEvent;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.auth.AuthControllerUi;
import com.alnetor.ewaapp.prelogin.OnboardingCreator;
import com.alnetor.ewaapp.prelogin.OnboardingVersionProvider;
import com.alnetor.ewaapp.prelogin.login.di.LoginInjector;
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity;
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace;

import java.util.List;

import javax.inject.Inject;

/**
 * E-mail sign in and sign up. Opened on the sign-in ways (main), or straight on the form in sign
 * in or sign up mode.
 */
public final class NewLoginActivity extends AppCompatActivity implements NewLoginView, NewLoginInteractionListener {

    /**
     * Key of the mode extra. Its values are MODE_MAIN or the sign-in fragment's SIGN_IN and
     * SIGN_UP.
     */
    private static final String EXTRA_MODE = "EXTRA_MODE";
    /**
     * Any value other than SIGN_IN or SIGN_UP leads to the main page, so this constant is never
     * compared directly.
     */
    private static final String MODE_MAIN = "MAIN";

    @Inject
    LoginPresenter mPresenter;

    @Inject
    EventsLogger mEventsLogger;

    @Inject
    OnboardingVersionProvider mOnboardingVersionProvider;

    @Inject
    AuthControllerUi authControllerUi;

    private View mProgressView;

    public static Intent newIntentMain(Context context) {
        return newIntent(context, MODE_MAIN);
    }

    public static Intent newIntentSignIn(Context context) {
        return newIntent(context, NewLoginSignInFragment.SIGN_IN);
    }

    public static Intent newIntentSignUp(Context context) {
        return newIntent(context, NewLoginSignInFragment.SIGN_UP);
    }

    private static Intent newIntent(Context context, String mode) {
        return new Intent(context, NewLoginActivity.class).putExtra(EXTRA_MODE, mode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Fields are injected before super.onCreate, which is where restored fragments are
        // attached.
        LoginInjector.getInstance().getLoginComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_login_activity);
        mProgressView = findViewById(R.id.login_progress);

        // authControllerUi receives the activity before the presenter attaches. It also receives
        // every onActivityResult below.
        authControllerUi.create(this);
        mPresenter.attachView(this);

        // On recreation the fragment manager restores the previous page, so neither branch runs
        // and loadAuthWays is not repeated.
        if (savedInstanceState == null) {
            final String mode = getIntent().getStringExtra(EXTRA_MODE);
            // For example, newIntentSignUp opens the form in sign-up mode, while newIntentMain or
            // an intent with no extra loads the ways.
            if (NewLoginSignInFragment.SIGN_IN.equals(mode) || NewLoginSignInFragment.SIGN_UP.equals(mode)) {
                showFragment(NewLoginSignInFragment.newInstance(mode), false);
            } else {
                mPresenter.loadAuthWays();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        authControllerUi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        authControllerUi.destroy();
        // A configuration change only detaches the view, and the presenter keeps its
        // subscriptions. Only a finishing activity calls destroy, which also clears the login
        // component.
        if (isFinishing()) {
            mPresenter.destroy();
        }
        super.onDestroy();
    }

    /**
     * Entry point for row taps from NewLoginMainFragment.
     */
    void onAuthServiceClick(AuthServiceId authServiceId) {
        mPresenter.onAuthServiceClick(authServiceId);
    }

    // NewLoginView

    @Override
    public void goToOnBoarding() {
        // The cached version is cleared first, so the version is looked up again rather than taken
        // from the cache.
        mOnboardingVersionProvider.clearCacheOnboardingVersion();
        // Every version, including ONBOARDING_WHITE, opens the same onboarding activity.
        switch (mOnboardingVersionProvider.getCurrentOnboardingVersion()) {
            case ONBOARDING_WHITE:
            default:
                startActivity(OnboardingCreator.INSTANCE.createOnboardingActivity(this));
                break;
        }
        // finish removes the login screen from the task. It also makes onDestroy call the
        // presenter's destroy, which releases the login component.
        finish();
    }

    @Override
    public void goToMain() {
        startActivity(MainActivity.newIntent(this, OpenMainPlace.LOGIN));
        finish();
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showError(int messageId) {
        showError(getString(messageId));
    }

    @Override
    public void openAuth(List<AuthServiceId> services) {
        // The list is not passed on, because the main fragment loads the ways itself through
        // LoginScreenPresenter. This page is not put on the back stack.
        showFragment(NewLoginMainFragment.newInstance(), false);
    }

    @Override
    public void showMessage(int messageId) {
        new AlertDialog.Builder(this)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void openLoginByEmail() {
        // When a page is already shown, such as the ways list, the form goes on the back stack so
        // Back returns to that page. When loadAuthWays opens the form directly, the container is
        // empty and nothing is stacked.
        final boolean hasPage = getSupportFragmentManager().findFragmentById(R.id.login_container) != null;
        showFragment(NewLoginSignInFragment.newInstance(), hasPage);
    }

    // NewLoginInteractionListener

    @Override
    public void sendEvent(AnalyticEvent event) {
        mEventsLogger.trackEvent(event);
    }

    @Override
    public void signIn(String login, String password) {
        mPresenter.signIn(login, password);
    }

    @Override
    public void signUp(String login, String password) {
        mPresenter.signUp(login, password);
    }

    @Override
    public void userForgotPassword(String email) {
        mPresenter.restorePassword(email);
    }

    /**
     * commitAllowingStateLoss lets presenter results that arrive after the state is saved still
     * change the page, but such a change may be lost if the activity is recreated.
     */
    private void showFragment(Fragment fragment, boolean addToBackStack) {
        if (addToBackStack) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.login_container, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.login_container, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
