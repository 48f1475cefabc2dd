/*
 * Sends the user's feedback to the repository and updates the view from the result: progress
 * first, then success or an error. It also returns the stored user email so the form can be
 * prefilled. sendFeedback checks the network first. It then runs the repository call on an IO
 * thread and handles its boolean result on the main thread. Every view call goes through doSafely.
 */
package com.alnetor.ewaapp.feedback.presentation;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.feedback.domain.repository.NewFeedBackRepository;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.courses.NewSafePresenter;
import com.alnetor.ewaapp.utils.NetworkUtils;
import com.alnetor.ewaapp.utils.appstate.AppState;
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public final class NewFeedBackPresenter extends NewSafePresenter<NewFeedBackView> {

    private final NewFeedBackRepository mNewFeedBackRepository;

    private final PreferencesManager mPrefManager;

    private final ErrorHandler mErrorHandler;

    private final AppStateInteractor mAppStateInteractor;



    public NewFeedBackPresenter(
            NewFeedBackRepository newFeedBackRepository,
            PreferencesManager prefManager,
            ErrorHandler errorHandler,
            AppStateInteractor appStateInteractor
    ) {
        mNewFeedBackRepository = newFeedBackRepository;
        mPrefManager = prefManager;
        mErrorHandler = errorHandler;
        mAppStateInteractor = appStateInteractor;
    }

    @Override
    public void onResume(NewFeedBackView view) {
        super.onResume(view);
        // This runs on every resume, so coming back to this screen sets the app state to FEEDBACK
        // again.
        mAppStateInteractor.updateState(AppState.FEEDBACK);
    }

    void sendFeedback(
            String email,
            String message,
            String sourcePageType,
            String categoryType,
            String trackedIdKey
    ) {
        // The network is checked before progress is shown, so with no connection only the
        // connection message appears and no request is made.
        if (!NetworkUtils.isNetworkAvailable()) {
            doSafely(() -> getView().showError(R.string.please_check_connection_message));
            return;
        }

        doSafely(() -> getView().showProgress());
        // The repository answers with a boolean: true means sent and false means refused. A thrown
        // error goes to the second callback instead.
        addDisposable(mNewFeedBackRepository.sendFeedBack(email, message, sourcePageType,
                categoryType,
                trackedIdKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                            doSafely(() -> getView().hideProgress());
                            // A false result is shown as the generic server error string and is
                            // not passed to the error handler.
                            if (success) {
                                doSafely(() -> getView().finishWithSuccess());
                            } else {
                                doSafely(() -> getView().showError(R.string.errorServer));
                            }
                        },
                        err -> {
                            Timber.e(err);
                            // Both actions go to one doSafely call, with progress hidden first.
                            // The error handler builds the message with null as its second
                            // argument.
                            doSafely(() -> getView().hideProgress(),
                                    () -> getView().showError(mErrorHandler.getMessageByError(err, null)));
                        }));
    }

    String getUserEmail() {
        return mPrefManager.getUserEmail();
    }
}
