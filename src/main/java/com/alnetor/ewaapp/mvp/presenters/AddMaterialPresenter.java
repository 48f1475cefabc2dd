/*
 * Adds a material to favourites through FavouritesRepository and reports the outcome to the view.
 * onMaterialAdd stores the id and type before it subscribes. A later select-words click therefore
 * opens word selection for the last material requested, even if that add failed or is still
 * running. Before the first onMaterialAdd call, both values are null.
 */
package com.alnetor.ewaapp.mvp.presenters;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.subscriptions.FavouritesRepository;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.AddMaterialMvp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddMaterialPresenter extends BasePresenter<AddMaterialMvp.View> implements AddMaterialMvp.Presenter {

    private FavouritesRepository favouritesRepository;
    private String materialId;
    private String type;

    public AddMaterialPresenter(ApiClient apiClient,
                                PreferencesManager preferencesManager,
                                DbProviderFactory dbProviderFactory,
                                DictionaryInteractor dictionaryInteractor,
                                FieldsHelper fieldsHelper,
                                QdslHelper qdslHelper,
                                FavouritesRepository favouritesRepository) {

        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper);
        this.favouritesRepository = favouritesRepository;
    }

    @Override
    public void onSelectWordsBtnClicked() {
        // Calls getView() with no null check, so the view must be attached when this runs.
        getView().showWordSelectionScreen(materialId, type);
    }

    @Override
    public void onMaterialAdd(String movieId, String type) {
        this.materialId = movieId;
        this.type = type;
        // The add runs on the IO scheduler, and both outcomes are delivered on the main thread,
        // where the view is updated.
        favouritesRepository.addMaterialToFavourite(movieId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(learningMaterial -> {
                    getView().showProgressBar(false);
                    getView().onAddMovieSuccess(learningMaterial);
                }, throwable -> getView().onAddMovieFailure(throwable));
    }
}
