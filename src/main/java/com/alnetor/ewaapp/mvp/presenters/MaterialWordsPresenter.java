/*
 * Shows the words of one material page by page and lets the user change a word's status.
 * setMaterial stores the material id and type. onLoad fetches one page from the API with those
 * values, converts the items into WordViewModel objects on an I/O thread, and hands them with the
 * total count to the view on the main thread. onStatusChanged writes the new status to the local
 * database first and then reports learned or learning words to the API.
 */
package com.alnetor.ewaapp.mvp.presenters;

import androidx.core.util.Pair;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProvider;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.database.realm.models.WordRow;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.mvp.contract.MaterialWordsMvp;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class MaterialWordsPresenter extends BasePresenter<MaterialWordsMvp.View>
        implements MaterialWordsMvp.Presenter {

    /**
     * Both fields are set only by setMaterial and read by onLoad. Until they are set they are null
     * and are passed to the API as they are.
     */
    private String mMaterialId;
    private String mType;

    private PronunciationPlayerManager pronunciationPlayerManager;

    public MaterialWordsPresenter(ApiClient apiClient,
                                  PreferencesManager preferencesManager,
                                  DbProviderFactory dbProviderFactory,
                                  DictionaryInteractor dictionaryInteractor,
                                  FieldsHelper fieldsHelper,
                                  QdslHelper qdslHelper,
                                  PronunciationPlayerManager pronunciationPlayerManager) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper);
        this.pronunciationPlayerManager = pronunciationPlayerManager;
    }

    @Override
    public void onCreate() {
        // The first page starts at offset 0, so setMaterial must run before onCreate for the
        // request to name a material.
        onLoad(0);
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
    public void setMaterial(String id, String type) {
        mMaterialId = id;
        mType = type;
    }

    @Override
    public void onLoad(int skip) {
        Timber.d("onLoad: %s, mMaterialId: %s, mType: %s", skip, mMaterialId, mType);
        getView().showProgressBar(true);
        // skip is passed unchanged to the API, so the view can request later pages through the
        // same method.
        mApiClient.getMaterialWords(mMaterialId, mType, skip, mQdslHelper.getGetWordsFields())
                .flatMap(model -> Single.fromCallable(() -> {
                    List<WordRow> words = mDbProviderFactory.getModelConverter().convertWords(model.items);
                    List<WordViewModel> learnedWords = new ArrayList<>();
                    for (WordRow word : words) {
                        // Each API item is first converted to a WordRow by the model converter,
                        // and the view model is then read from that row.
                        WordViewModel wordViewModel = new WordViewModel().read(word);
                        learnedWords.add(wordViewModel);
                    }
                    // The pair holds the total count first and the page second; the subscriber
                    // passes them to updateWords in the reverse order.
                    return new Pair<>(model.totalCount, learnedWords);
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> getView().updateWords(pair.second, pair.first),
                        throwable -> {
                    Timber.e(throwable, "MaterialWordsPresenter, onLoad. Failed to load learned words");
                            getView().showError(throwable);
                        });
    }

    @Override
    public void onItemClick(WordViewModel item) {
        getView().showWordDialog(item);
    }

    @Override
    public void onStatusChanged(String wordId, String status, String oldStatus) {
        // No scheduler is set, so the database update runs on the thread that calls
        // onStatusChanged. The provider is opened and closed within this one call. Errors from
        // either step are only logged, and the view is not told.
        Single.fromCallable(() -> {
            DbProvider dbProvider = mDbProviderFactory.getDbProvider();
            dbProvider.updateWordStatus(wordId, status, oldStatus);
            dbProvider.close();
            return status;
        })
                .flatMapCompletable(newStatus -> {
                    // The status is sent to the API only after the database write returns.
                    // "learned" marks the word learned, "learning" marks it forgotten, and any
                    // other status completes without a request.
                    if ("learned".equals(newStatus)) {
                        return mApiClient.setWordsAsLearned(Collections.singletonList(wordId), null).ignoreElement();
                    }
                    if ("learning".equals(newStatus)) {
                        return mApiClient.setWordsAsForgotten(Collections.singletonList(wordId), null).ignoreElement();
                    }
                    return Completable.complete();
                })
                .subscribe(() -> {}, Timber::e);
    }

    @Override
    public void preparePronunciationSounds(List<WordViewModel> words) {
        // Preparation is delegated entirely to the pronunciation player for the given words.
        pronunciationPlayerManager.prepare(words);
    }
}
