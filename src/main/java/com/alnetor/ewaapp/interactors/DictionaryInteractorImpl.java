/*
 * Keeps a local word database (reached through DbProviderFactory) and the server (ApiClient) in
 * step for learning words. Status changes are written locally first, then syncWordsCompletable
 * reads the rows the database reports as unsynced, groups them by status, sends them to the server
 * and writes the statuses the server returns back to the database. Learning sets are read from
 * local "learning" or "repeating" rows and refreshed from the server when needed. Sets that are
 * still short are topped up with vocabulary words and then recommended "regular" words until they
 * reach the database's set count. Most database steps run inside fromAction or fromCallable,
 * opening a DbProvider and closing it within the same block.
 */
package com.alnetor.ewaapp.interactors;

import android.text.TextUtils;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.models.WordModel;
import com.alnetor.ewaapp.api.models.response.DictionaryPutResponseModel;
import com.alnetor.ewaapp.api.models.response.DictionaryResponseModel;
import com.alnetor.ewaapp.data.database.realm.DbProvider;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.database.realm.models.WordRow;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class DictionaryInteractorImpl implements DictionaryInteractor {


    private DbProviderFactory mDbProviderFactory;
    private ApiClient mApiClient;
    /**
     * Supplies the field-selection argument passed with every word request and status update sent
     * to ApiClient.
     */
    private QdslHelper mQdslHelper;


    public DictionaryInteractorImpl(DbProviderFactory dbProviderFactory, ApiClient apiClient,
                                    QdslHelper qdslHelper) {
        this.mDbProviderFactory = dbProviderFactory;
        this.mApiClient = apiClient;
        this.mQdslHelper = qdslHelper;
    }


    @Override
    public Completable setWordsAsLearnedCompletable(final Collection<WordViewModel> learnedWords) {
        // makeIds removes duplicate ids before the local update, which passes isDirty false; the
        // sync that follows pushes whatever rows the database still reports as unsynced.
        return Single.just(makeIds(learnedWords))
                .flatMapCompletable(ids ->  setWordsAsLearnedInDbCompletable(ids, false))
                .andThen(syncWordsCompletable());
    }

    @Override
    public Completable setWordsAsRepeated(final Collection<String> ids) {
        // The server response is discarded by ignoreElement and the local database is not touched,
        // so local rows keep their current status.
        return mApiClient.setWordsAsRepeated(
                new ArrayList<>(ids), mQdslHelper.getSetWordsStatusFields())
                .ignoreElement();
    }

    @Override
    public Completable setWordsAsLearningCompletable(final Collection<WordViewModel> words) {
        // One provider handles every word in the collection; the sync starts only after all local
        // updates finish.
        return Completable.fromAction(() -> {
            DbProvider dbProvider = mDbProviderFactory.getDbProvider();
            for (WordViewModel wordView : words) {
                dbProvider.updateWordStatus(wordView, "learning");
            }
            dbProvider.close();
        })
                .andThen(syncWordsCompletable());
    }


    @Override
    public Completable updateLearningWordsCompletable(String language, String level, boolean repeat) {
        // Sync runs first so pending local status changes reach the server before fresh words are
        // requested; Single.defer delays choosing and building the request until that sync
        // completes.
        return syncWordsCompletable()
                .andThen(Single.defer(() -> {
                    if (repeat) {
                        return mApiClient.getRepeatWords(mQdslHelper.getGetWordsFields());
                    } else {
                        // The filtered request needs both language and level; if either is null or
                        // empty, the unfiltered request is used.
                        if ((!TextUtils.isEmpty(language)) && (!TextUtils.isEmpty(level))) {
                            return mApiClient.getLearningWords(language, level, mQdslHelper.getGetWordsFields());
                        }
                        return mApiClient.getLearningWords(mQdslHelper.getGetWordsFields());
                    }
                }))
                .flatMapCompletable(dictionaryResponseModel -> Completable.fromAction(() -> {
                    DbProvider dbProvider = mDbProviderFactory.getDbProvider();
                    // The repeat flag is passed through so the provider can tell a repeat list
                    // from a learning list.
                    dbProvider.updateLearningWords(dictionaryResponseModel.items, repeat);
                    dbProvider.close();
                }));
    }

    @Override
    public Completable updateLearningWordsCompletable(boolean repeat) {
        // Null language and level always take the unfiltered branch in the overload above.
        return updateLearningWordsCompletable(null, null, repeat);
    }

    @Override
    public Single<Collection<WordViewModel>> getWordsForLearningSingle(String language, String level, boolean repeat) {
        // This provider is opened when the method is called, not on subscription, so setCount is
        // read once up front and captured by every lambda below.
        final DbProvider dbProvider = mDbProviderFactory.getDbProvider();
        int setCount = dbProvider.getSetCount();
        dbProvider.close();

        Single<Collection<WordViewModel>> learningWords;
        // In repeat mode the server list is always fetched before reading the database, and the
        // repeating list is not capped, so it may exceed setCount.
        if (repeat) {
            learningWords = updateLearningWordsCompletable(language, level, true)
                    .andThen(getLearningWordsFromDbSingle(language, repeat));
        } else {
            learningWords = getLearningWordsFromDbSingle(language, repeat)
                    .flatMap(words -> {
                        // Refreshes from the server only when the local learning list is short;
                        // with setCount 10 and 7 local words, it syncs, refetches and rereads, and
                        // the reread is capped at 10.
                        if (!repeat && words.size() < setCount) {
                            return updateLearningWordsCompletable(language, level, repeat)
                                    .andThen(getLearningWordsFromDbSingle(language, repeat));
                        }
                        return Single.just(words);
                    });
        }
        return learningWords
                .flatMap(words -> {
                    // Дополняем слова словами из вокабуляра
                    if (words.size() < setCount) {
                        return getVocabularyWordsSingle(
                                setCount - words.size(), language, level)
                                .flatMap(vocabularyWords -> {
                                    words.addAll(vocabularyWords);
                                    if (words.size() < setCount) {
                                        // Дополняем рекомендованными словами из словаря EWA
                                        return getWordsSingle("regular", setCount - words.size())
                                                .flatMap(regularWords -> {
                                                    // Regular words are appended without recounting, so
                                                    // the set stays short if the server returns fewer
                                                    // than requested.
                                                    words.addAll(regularWords);
                                                    return Single.just(words);
                                                });
                                    } else {
                                        return Single.just(words);
                                    }
                                });
                    } else {
                        return Single.just(words);
                    }
                });
    }

    @Override
    public Completable setWordAs(final WordViewModel wordView, String status, boolean sync) {

        // The local write completes before the sync flag is checked, so a sync, if requested, also
        // sends this change.
        return Single.fromCallable(() -> {
            DbProvider dbProvider = mDbProviderFactory.getDbProvider();
            dbProvider.updateWordStatus(wordView, status);
            dbProvider.close();
            return sync;
        })
                .flatMapCompletable(shouldSync -> {
                    if (shouldSync) {
                        return syncWordsCompletable();
                    } else {
                        return Completable.complete();
                    }
                });
    }

    /**
     * Maps a set name to the matching server request, always starting at offset 0; an unknown name
     * returns an empty response with no network call, and only "regular" is used in this class.
     */
    private Single<Collection<WordViewModel>> getWordsSingle (String set, int count)  {
        Single<DictionaryResponseModel> dictionarySingle;
        switch (set) {
            case "regular":
                dictionarySingle = mApiClient.getRecommendedWords(count, 0, null, null, mQdslHelper.getGetWordsFields());
                break;
            case "learned":
                dictionarySingle = mApiClient.getLearnedWords(count, 0, mQdslHelper.getGetWordsFields());
                break;
            case "known":
                dictionarySingle = mApiClient.getKnownWords(count, 0, mQdslHelper.getGetWordsFields());
                break;
            default:
                DictionaryResponseModel dictionaryResponseModel = new DictionaryResponseModel();
                dictionaryResponseModel.items = new ArrayList<>();
                dictionaryResponseModel.totalCount = 0;
                dictionarySingle = Single.just(dictionaryResponseModel);
                break;
        }
        return dictionarySingle
                .flatMap(dictionaryResponseModel -> {
                    Collection<WordViewModel> regularWords = new ArrayList<>();
                    for (WordModel wordModel : dictionaryResponseModel.items) {
                        // Each server word goes through the database converter to a WordRow and
                        // then to a view model, so server words match the shape of words read from
                        // the database.
                        WordRow wordRow = mDbProviderFactory.getModelConverter().convert(wordModel);
                        regularWords.add(new WordViewModel().read(wordRow));
                    }
                    return Single.just(regularWords);
                });
    }

    private Single<Collection<WordViewModel>> getVocabularyWordsSingle (int count, String language, String level) {
        // Asks the server for count vocabulary words for the given language and level, converted
        // the same way as in getWordsSingle.
        return mApiClient.getVocabularyWords(count, language, level, mQdslHelper.getGetWordsFields())
                .flatMap(dictionaryResponseModel -> {
                    Collection<WordViewModel> vocabularyWords = new ArrayList<>();
                    for (WordModel wordModel : dictionaryResponseModel.items) {
                        WordRow wordRow = mDbProviderFactory.getModelConverter().convert(wordModel);
                        vocabularyWords.add(new WordViewModel().read(wordRow));
                    }
                    return Single.just(vocabularyWords);
                });
    }


    @Override
    public Single<Collection<WordViewModel>> getLearningWordsFromDbSingle(String language, boolean repeat) {

        return Single.fromCallable(() -> {
                    DbProvider dbProvider = mDbProviderFactory.getDbProvider();
                    // The repeat flag selects which status to read: "repeating" rows, or
                    // "learning" rows, in each case filtered by language.
                    List<WordRow> wordRows = dbProvider.getWords(repeat ? "repeating" : "learning", language);
                    if (!repeat) {
                        // Only the learning list is capped; with 15 rows and setCount 10 the first
                        // 10 are kept, and with 4 rows all 4 are kept.
                        wordRows = wordRows.subList(0,
                                Math.min(wordRows.size(), dbProvider.getSetCount()));
                    }
                    List<WordViewModel> wordViews = new ArrayList<>();
                    // Rows are turned into view models before the provider is closed.
                    for (WordRow wordRow : wordRows) {
                        wordViews.add(new WordViewModel().read(wordRow));
                    }
                    dbProvider.close();
                    return wordViews;
                });
    }

    private Collection<String> makeIds(final Collection<WordViewModel> learnedWords) {
        // HashSet drops repeated ids and does not keep the input order.
        Collection<String> ids = new HashSet<>();
        for (WordViewModel wordView : learnedWords) {
            ids.add(wordView.getId());
        }
        return ids;
    }

    private Completable setWordsAsLearnedInDbCompletable(final Collection<String> ids, boolean isDirty) {
        return Completable.fromAction(() -> {
            DbProvider dbProvider = mDbProviderFactory.getDbProvider();
            // isDirty is passed through to the provider together with all ids in a single call.
            dbProvider.updateLearnedWordsStatus(ids.toArray(new String[]{}), isDirty);
            dbProvider.close();
        });
    }

    private Single<Map<String, Collection<String>>> getUnSyncedWordsSingle() {
        // Builds a status-to-ids map from unsynced rows; for rows a:learned, b:learned, c:learning
        // and d:repeating it yields {learned:[a,b], learning:[c]}.
        return Single.fromCallable(() -> {
            Map<String, Collection<String>> wordReceipts = new HashMap<>();
            DbProvider dbProvider = mDbProviderFactory.getDbProvider();
            Collection<WordRow> dirtyRows = dbProvider.getUnSyncedRows(WordRow.class);
            for (WordRow wordRow : dirtyRows) {
                // Rows with status "repeating" are skipped, so this sync never sends them.
                if ("repeating".equals(wordRow.getStatus())) {
                    continue;
                }
                Collection<String> ids = wordReceipts.get(wordRow.getStatus());
                // The first id seen for a status creates that status's set, and later ids are
                // added to it.
                if (ids == null) {
                    ids = new HashSet<>(Collections.singleton(wordRow.get_id()));
                    wordReceipts.put(wordRow.getStatus(), ids);
                } else {
                    ids.add(wordRow.get_id());
                }
            }
            dbProvider.close();
            return wordReceipts;
        });
    }

    private Single<Map<String, Collection<String>>> setWordsStatusSingle(
            final Map<String, Collection<String>> wordsReceipts) {
        // An empty map skips the network call and makes the following database step a no-op.
        if (wordsReceipts.isEmpty()) {
            return Single.<Map<String, Collection<String>>>just(wordsReceipts);
        }

        return mApiClient.setWordsStatus(wordsReceipts, mQdslHelper.getSetWordsStatusFields())
                .flatMap((DictionaryPutResponseModel dictionaryPutResponseModel) -> {
                    // group returned word ids by status
                    Map<String, Collection<String>> statusesCollectionMap = new HashMap<>();
                    // Regroups the words by the status the server returns, so the local write-back
                    // uses the server's statuses, not the ones sent.
                    for (WordModel wordModel : dictionaryPutResponseModel.words) {
                        Collection<String> ids = statusesCollectionMap.get(wordModel.status);
                        if (ids == null) {
                            ids = new HashSet<>(Collections.singleton(wordModel._id));
                            statusesCollectionMap.put(wordModel.status, ids);
                        } else {
                            ids.add(wordModel._id);
                        }
                    }
                    return Single.just(statusesCollectionMap);
                });
    }

    private Completable setWordsStatusInDbCompletable(
            final Map<String, Collection<String>> wordsReceipts, boolean isDirty) {
        return Completable.fromAction(() -> {
            DbProvider dbProvider = mDbProviderFactory.getDbProvider();
            // Each status gets one bulk update covering all of its ids.
            for (Map.Entry<String, Collection<String>> entry : wordsReceipts.entrySet()) {
                String status = entry.getKey();
                Collection<String> ids = entry.getValue();
                dbProvider.updateWordsStatus(ids.toArray(new String[]{}), status, isDirty);
            }
            dbProvider.close();
        });
    }

    @Override
    public Completable syncWordsCompletable() {
        // Steps run in sequence: read unsynced rows, send them, then write the returned statuses
        // locally with isDirty set to true.
        return getUnSyncedWordsSingle()
                .flatMap(this::setWordsStatusSingle)
                .flatMapCompletable(wordReceipts ->
                        setWordsStatusInDbCompletable(wordReceipts, true));
    }

}
