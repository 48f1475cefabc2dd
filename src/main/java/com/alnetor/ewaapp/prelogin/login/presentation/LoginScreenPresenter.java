/*
 * Loads the sign-in ways for the main login page and records taps on the e-mail way. attachView
 * starts the load each time a view is attached, and detachView cancels it, so the list is fetched
 * again whenever the page's view is recreated. Unlike LoginPresenter, a failed load is shown to
 * the user as an error message rather than replaced by the local ids.
 */
package com.alnetor.ewaapp.prelogin.login.presentation;

import androidx.annotation.Nullable;

import com.alnetor.ewa_core.auth.AuthServiceId;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.SignUpLoginEmailClicked;
import com.alnetor.ewaapp.auth.authservices.AuthServicesProvider;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;

/**
 * Lists the sign-in ways offered for the user's language on the main login page.
 */
public final class LoginScreenPresenter {

    /**
     * The page that shows the sign-in ways.
     */
    public interface LoginScreenView {
        void showAuthWays(List<AuthServiceId> authWays);

        void showError(String message);
    }

    private final EventsLogger mEventsLogger;
    private final ErrorHandler mErrorHandler;
    private final LanguageInteractorFacade mLanguageInteractorFacade;

    /**
     * Cleared in detachView, unlike in LoginPresenter, so nothing keeps running while no view is
     * attached.
     */
    private final CompositeDisposable mSubscriptions = new CompositeDisposable();

    @Nullable
    private LoginScreenView mView;

    public LoginScreenPresenter(EventsLogger eventsLogger,
                                ErrorHandler errorHandler,
                                LanguageInteractorFacade languageInteractorFacade) {
        mEventsLogger = eventsLogger;
        mErrorHandler = errorHandler;
        mLanguageInteractorFacade = languageInteractorFacade;
    }

    public void attachView(LoginScreenView view) {
        mView = view;
        // Uses the same merge with local service ids as LoginPresenter.loadAuthWays but has no
        // fallback, so a failure reaches the error consumer below.
        mSubscriptions.add(mLanguageInteractorFacade.getAvailableAuthWays()
                .map(authWays -> AuthServicesProvider.mergeWithLocalServiceIds(authWays.getAuthServiceIds()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authWays -> {
                    // The view may be detached between the load and delivery on the main thread.
                    if (mView != null) {
                        mView.showAuthWays(authWays);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    if (mView != null) {
                        mView.showError(mErrorHandler.getMessageByError(throwable, null));
                    }
                }));
    }

    public void detachView() {
        mSubscriptions.clear();
        mView = null;
    }

    /**
     * Social ways are tracked by the auth controller; the e-mail way is tracked here.
     */
    public void onAuthWayClick(AuthServiceId authServiceId) {
        if (authServiceId == AuthServiceId.MANUAL) {
            mEventsLogger.trackEvent(new SignUpLoginEmailClicked());
        }
    }
}
