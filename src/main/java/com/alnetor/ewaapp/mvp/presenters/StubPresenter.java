/*
 * Declares a presenter with no behavior of its own for StubMvp.StubView. It only hands the six
 * shared dependencies to BasePresenter, and its @Inject constructor lets Dagger build it.
 */
package com.alnetor.ewaapp.mvp.presenters;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.StubMvp;

import javax.inject.Inject;

public class StubPresenter extends BasePresenter<StubMvp.StubView> {

    /**
     * Dagger supplies every argument, and StubPresenter_Factory.newInstance calls this constructor
     * with the arguments in this same order.
     */
    @Inject
    public StubPresenter(ApiClient apiClient,
                         PreferencesManager preferencesManager,
                         DbProviderFactory dbProviderFactory,
                         DictionaryInteractor dictionaryInteractor,
                         FieldsHelper fieldsHelper,
                         QdslHelper qdslHelper) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper);
    }
}
