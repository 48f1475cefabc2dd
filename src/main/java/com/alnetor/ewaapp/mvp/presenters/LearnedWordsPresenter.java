/*
 * Lists one material's words page by page from the server and syncs status changes back. onCreate
 * loads page 0 with whatever id and type setMaterial stored, so setMaterial is expected to run
 * first. Each page is turned from API items into database rows and then view models on the io
 * thread, and the view gets them with the server's total count. A status change is written to the
 * database first and then, for learned or learning, sent to the matching server call.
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
import com.alnetor.ewaapp.mvp.contract.LearnedWordsMvp;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class LearnedWordsPresenter extends BasePresenter<LearnedWordsMvp.View>
        implements LearnedWordsMvp.Presenter {
    private String mMaterialId;
    private String mType;
    private PronunciationPlayerManager pronunciationPlayerManager;

    public LearnedWordsPresenter(ApiClient apiClient,
                                 PreferencesManager preferencesManager,
                                 DbProviderFactory dbProviderFactory,
                                 DictionaryInteractor dictionaryInteractor,
                                 FieldsHelper fieldsHelper,
                                 QdslHelper qdsehelper,
                                 PronunciationPlayerManager pronunciationPlayerManager) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdsehelper);
        this.pronunciationPlayerManager = pronunciationPlayerManager;
    }

    @Override
    public void onCreate() {
        onLoad(0);
    }

    @Override
    public void setMaterial(String materialId, String type) {
        mMaterialId = materialId;
        mType = type;
    }

    @Override
    public void onLoad(int page) {
        // This method only turns the progress bar on; it never turns it off.
        getView().showProgressBar(true);
        mApiClient.getVocabularyWords(mMaterialId, mType, page, mQdslHelper.getGetWordsFields())
                .flatMap(model -> Single.fromCallable(() -> {
                    // Two-step conversion: API items become WordRow objects through the factory's
                    // converter, and each row then fills a new view model.
                    List<WordRow> rows = mDbProviderFactory.getModelConverter().convertWords(model.items);
                    List<WordViewModel> vms = new ArrayList<>();
                    for (WordRow row : rows) {
                        vms.add(new WordViewModel().read(row));
                    }
                    // The pair holds (total, words), so the subscriber passes second as the words
                    // and first as the count.
                    return new Pair<>(model.totalCount, vms);
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> getView().updateWords(pair.second, pair.first), e -> getView().showError(e));
    }

    @Override
    public void onItemClick(WordViewModel word) {
        getView().showWordDialog(word);
    }

    @Override
    public void onStatusChanged(String wordId, String newStatus, String materialId) {
        // The local update runs first, and the network call is made only after it completes
        // without error.
        Single.fromCallable(() -> {
            DbProvider dbProvider = mDbProviderFactory.getDbProvider();
            dbProvider.updateWordStatus(wordId, newStatus, materialId);
            dbProvider.close();
            return newStatus;
        })
                .flatMapCompletable(status -> {
                    // "learned" marks the word learned on the server and "learning" marks it
                    // forgotten; any other status stays local.
                    if ("learned".equals(status)) {
                        return mApiClient.setWordsAsLearned(Collections.singletonList(wordId), null)
                                .ignoreElement();
                    } else if ("learning".equals(status)) {
                        return mApiClient.setWordsAsForgotten(Collections.singletonList(wordId), null)
                                .ignoreElement();
                    } else {
                        return Completable.complete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Timber::e);
    }

    @Override
    public void preparePronunciationSounds(List<WordViewModel> words) {
        pronunciationPlayerManager.prepare(words);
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
}
