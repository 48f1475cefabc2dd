/*
 * Drives the e-mail login screen through a NewLoginView that may be absent at any moment.
 * attachView stores the view, sets the app state to LOGIN and registers the social sign-in
 * callback, while detachView only drops the view, so requests in flight keep running and their
 * results are skipped. E-mail sign-in, sign-up and social sign-in all go through handleSign, which
 * runs the call on the io scheduler, returns to the main thread and then calls onSigned or
 * showError. Subscriptions live in one CompositeDisposable that only destroy clears, together with
 * the callback and the login component.
 */
package com.alnetor.ewaapp.prelogin.login.presentation;

import android.util.Patterns;

import androidx.annotation.Nullable;

import com.alnetor.ewa_core.auth.AuthInfo;
import com.alnetor.ewa_core.auth.AuthServiceId;
import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.prelogin.LoginRepository;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.auth.AuthController;
import com.alnetor.ewaapp.auth.authservices.AuthServicesProvider;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.prelogin.login.di.LoginInjector;
import com.alnetor.ewaapp.utils.appstate.AppState;
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Signs in, signs up and restores the password by e-mail for the login screen.
 */
public final class LoginPresenter {

    private final LoginRepository mLoginRepository;
    private final PreferencesManager mPreferencesManager;
    private final ErrorHandler mErrorHandler;
    private final SessionController mSessionController;
    private final AuthController mAuthController;
    private final LanguageInteractorFacade mLanguageInteractorFacade;
    private final AppStateInteractor mAppStateInteractor;

    /**
     * Holds every subscription this presenter starts. detachView does not clear it, so requests
     * outlive a detach, and only destroy cancels them.
     */
    private final CompositeDisposable mSubscriptions = new CompositeDisposable();

    /**
     * Null between detachView and the next attachView. Every path that touches the screen checks
     * it first.
     */
    @Nullable
    private NewLoginView mView;

    public LoginPresenter(LoginRepository loginRepository,
                          PreferencesManager preferencesManager,
                          ErrorHandler errorHandler,
                          SessionController sessionController,
                          AuthController authController,
                          LanguageInteractorFacade languageInteractorFacade,
                          AppStateInteractor appStateInteractor) {
        mLoginRepository = loginRepository;
        mPreferencesManager = preferencesManager;
        mErrorHandler = errorHandler;
        mSessionController = sessionController;
        mAuthController = authController;
        mLanguageInteractorFacade = languageInteractorFacade;
        mAppStateInteractor = appStateInteractor;
    }

    /**
     * Runs on each activity creation, so the app state and the auth callback are set again after
     * the activity is recreated.
     */
    public void attachView(NewLoginView view) {
        mView = view;
        mAppStateInteractor.updateState(AppState.LOGIN);
        mAuthController.setCallback(mAuthCallback);
    }

    /**
     * Subscriptions stay alive. Results that arrive while no view is attached are dropped by the
     * null checks.
     */
    public void detachView() {
        mView = null;
    }

    /**
     * Called when the screen is finishing: the login component is released with it.
     */
    public void destroy() {
        // The callback is unregistered before the subscriptions are cleared, so a social result
        // that arrives later no longer starts a new sign-in request.
        mAuthController.setCallback(null);
        mSubscriptions.clear();
        mView = null;
        LoginInjector.clear();
    }

    /**
     * The main mode of the screen: the sign-in ways of the user's language, or the e-mail form
     * when e-mail is the only one.
     */
    public void loadAuthWays() {
        // Because onErrorReturn comes after map, a failure of either the lookup or the merge falls
        // back to the local service ids instead of leaving the screen empty. No subscribeOn is
        // set, so the lookup runs wherever the facade's stream runs.
        mSubscriptions.add(mLanguageInteractorFacade.getAvailableAuthWays()
                .map(authWays -> AuthServicesProvider.mergeWithLocalServiceIds(authWays.getAuthServiceIds()))
                .onErrorReturn(e -> AuthServicesProvider.localAvailableServiceIds())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAuthWays, Timber::e));
    }

    /**
     * MANUAL opens the e-mail form here. Any other id goes to the auth controller, whose result
     * comes back through mAuthCallback.
     */
    public void onAuthServiceClick(AuthServiceId authServiceId) {
        if (authServiceId == AuthServiceId.MANUAL) {
            if (mView != null) {
                mView.openLoginByEmail();
            }
        } else {
            mAuthController.signIn(authServiceId);
        }
    }

    public void signIn(String login, String password) {
        handleSign(mSessionController.signInByLogin(login, password));
    }

    public void signUp(String login, String password) {
        handleSign(mSessionController.signUpByLogin(login, password));
    }

    public void restorePassword(String email) {
        // Validation happens before any progress indicator or network call. A null value, or a
        // string that fails the Android e-mail pattern such as "user@", only shows an error.
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            if (mView != null) {
                mView.showError(R.string.login_enter_valid_email);
            }
            return;
        }

        if (mView != null) {
            mView.showProgress();
        }
        mSubscriptions.add(mLoginRepository.restorePassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The e-mail is saved only on success, and it is saved even when no view is
                    // attached.
                    mPreferencesManager.saveUserEmail(email);
                    if (mView != null) {
                        mView.hideProgress();
                        mView.showMessage(R.string.login_restore_password_sent);
                    }
                }, this::showError));
    }

    private void showAuthWays(List<AuthServiceId> authWays) {
        if (mView == null) {
            return;
        }
        // A list of exactly [MANUAL] skips the picker and opens the form directly. [MANUAL,
        // another id] or an empty list goes to openAuth.
        if (authWays.size() == 1 && authWays.get(0) == AuthServiceId.MANUAL) {
            mView.openLoginByEmail();
        } else {
            mView.openAuth(authWays);
        }
    }

    /**
     * Shared by e-mail sign-in, sign-up and social sign-in. The given Single is subscribed on io,
     * and its result is delivered on the main thread.
     */
    private void handleSign(Single<AuthInfo> sign) {
        if (mView != null) {
            mView.showProgress();
        }
        mSubscriptions.add(sign
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSigned, this::showError));
    }

    /**
     * An account that already has a language goes to the main screen, the others to onboarding.
     */
    private void onSigned(AuthInfo authInfo) {
        if (mView == null) {
            return;
        }
        mView.hideProgress();
        if (authInfo.getHasLanguage()) {
            mView.goToMain();
        } else {
            mView.goToOnBoarding();
        }
    }

    /**
     * Every failure is logged, even when the view is gone. The message comes from ErrorHandler,
     * with null as its second argument.
     */
    private void showError(Throwable throwable) {
        Timber.e(throwable);
        if (mView != null) {
            mView.hideProgress();
            mView.showError(mErrorHandler.getMessageByError(throwable, null));
        }
    }

    /**
     * Kept as a field so attachView and destroy register and unregister the same object. A
     * successful provider login is exchanged for a session through handleSign.
     */
    private final AuthController.AuthCallback mAuthCallback = new AuthController.AuthCallback() {
        @Override
        public void onSignSuccess(AuthServiceId authServiceId, String token, String userId, String email) {
            handleSign(mSessionController.signInBySocialNetworks(authServiceId, token, userId, email));
        }

        @Override
        public void onSignError(AuthServiceId authServiceId, Throwable throwable) {
            // A null error is ignored, with no dialog and no log entry.
            if (throwable != null) {
                showError(throwable);
            }
        }

        // Nothing needs undoing here, because progress is only shown once handleSign starts.
        @Override
        public void onClose(AuthServiceId authServiceId) {
        }
    };
}
