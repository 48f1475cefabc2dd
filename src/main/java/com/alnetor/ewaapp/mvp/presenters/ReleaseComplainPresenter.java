/*
 * Sends the user's complaint text to support through the API client, wrapped in a
 * SupportRequestModel, and reports the outcome to the view. The request runs on an I/O thread and
 * the result callbacks run on the main thread. The lifecycle callbacks do nothing.
 */
package com.alnetor.ewaapp.mvp.presenters;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.api.models.request.SupportRequestModel;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.ReleaseComplainMvp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReleaseComplainPresenter extends BasePresenter<ReleaseComplainMvp.View>
        implements ReleaseComplainMvp.Presenter {

    public ReleaseComplainPresenter(ApiClient apiClient,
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
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void sendComplain(String text) {
        // The progress indicator is switched on before the request starts.
        getView().showProgress(true);
        mApiClient.sendTextToSupport(new SupportRequestModel(text))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        model -> getView().onComplainSendSuccess(),
                        throwable -> {
                            // On failure the progress indicator is switched off before the error
                            // is reported. On success the view is only told that sending worked.
                            getView().showProgress(false);
                            getView().onComplainSendError(throwable);
                        }
                );
    }
}
