/*
 * Sends a password change for the signed-in user. setNewPassword shows progress and posts the old
 * and new passwords to the API on the io scheduler. It then reports success or failure to the view
 * on the main thread. The lifecycle callbacks hold no state and do nothing.
 */
package com.alnetor.ewaapp.mvp.presenters;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.api.models.request.UserPasswordRequestModel;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.SettingsNewPasswordMvp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class SettingsNewPasswordPresenter extends BasePresenter<SettingsNewPasswordMvp.View>
        implements SettingsNewPasswordMvp.Presenter {


    public SettingsNewPasswordPresenter(ApiClient apiClient,
                                        PreferencesManager preferencesManager,
                                        DbProviderFactory dbProviderFactory,
                                        DictionaryInteractor dictionaryInteractor,
                                        FieldsHelper fieldsHelper,
                                        QdslHelper qdslHelper) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void setNewPassword(String newPass, String oldPass) {
        getView().showProgress(true);
        // The request model takes the old password first and the new one second, the reverse of
        // this method's parameter order.
        UserPasswordRequestModel requestModel = new UserPasswordRequestModel(oldPass, newPass);
        // Each call starts an independent request, and the outcome reaches the view only through
        // the two callbacks below.
        mApiClient.setPassword(requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(statusResponseModel -> getView().onSetNewPasswordSuccess(),
                        throwable -> {
                            // On failure the progress indicator is turned off before the error is
                            // passed to the view; on success that is left to
                            // onSetNewPasswordSuccess.
                            Timber.e(throwable);
                            getView().showProgress(false);
                            getView().onSetNewPasswordError(throwable);
                        });
    }
}
