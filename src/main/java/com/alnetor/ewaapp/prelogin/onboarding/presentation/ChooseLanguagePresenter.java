/*
 * Loads the language list for ChooseLanguageView through LanguagesInteractor and relays the
 * outcome. getLanguages checks the network, shows progress, registers this presenter as the
 * interactor's callback and starts the request. provideLanguages or provideErrorMessage then hides
 * progress and passes either the data or an error message to the view. The user language and the
 * language being learned are read from PreferencesManager so the view can filter the list.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.language.data.model.LanguageModel;
import com.alnetor.ewaapp.language.domain.LanguagesInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.courses.presentation.NewSafePresenter;
import com.alnetor.ewaapp.utils.NetworkUtils;

import java.util.List;

import timber.log.Timber;

public class ChooseLanguagePresenter extends NewSafePresenter<ChooseLanguageView>
        implements LanguagesInteractor.DataCallback {

    private final LanguagesInteractor mLanguagesInteractor;
    private final PreferencesManager mPreferencesManager;
    private final ErrorHandler mErrorHandler;

    public ChooseLanguagePresenter(LanguagesInteractor languagesInteractor,
            PreferencesManager mPreferencesManager, ErrorHandler errorHandler) {
        this.mLanguagesInteractor = languagesInteractor;
        this.mPreferencesManager = mPreferencesManager;
        this.mErrorHandler = errorHandler;
    }

    @Override
    public void provideLanguages(List<LanguageModel> languages) {
        doSafely(() -> getView().showProgress(false),
                () -> getView().showLanguages(languages)
        );
    }

    @Override
    public void provideErrorMessage(Throwable e) {
        // The failure is logged under the "onboarding" tag before the view is updated.
        Timber.tag("onboarding").e(e);
        doSafely(() -> getView().showProgress(false),
                () -> getView().showError(mErrorHandler.getMessageByError(e, null))
        );
    }

    @Override
    public void clear() {
        super.clear();
        // After the base cleanup, this unregisters the presenter as the interactor's data
        // callback.
        mLanguagesInteractor.setDataCallback(null);
    }

    void getLanguages() {
        if (NetworkUtils.isNetworkAvailable()) {
            doSafely(() -> getView().showProgress(true));
            // The callback is set before the request so that a result has a receiver however soon
            // it arrives.
            mLanguagesInteractor.setDataCallback(this);
            mLanguagesInteractor.getLanguages();
        } else {
            // When offline, no request is made and no progress is shown; the view gets a
            // connection message instead.
            doSafely(() -> getView().showError(R.string.please_check_connection_message));
        }
    }

    public String getUserLang() {
        return mPreferencesManager.getUserLang();
    }

    public String getLanguageToLearn() {
        return mPreferencesManager.getLanguageToLearn();
    }
}
