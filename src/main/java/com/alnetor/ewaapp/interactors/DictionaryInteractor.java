/*
 * Declares the word-status and learning-set operations that combine local storage with the server;
 * Completable methods report only success or failure, and Single methods deliver the resulting
 * words as WordViewModel collections.
 */
package com.alnetor.ewaapp.interactors;

import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collection;

public interface DictionaryInteractor {
    Completable setWordsAsLearnedCompletable(Collection<WordViewModel> learnedWords);
    Completable setWordsAsRepeated(Collection<String> ids);
    Completable setWordsAsLearningCompletable(Collection<WordViewModel> words);
    Completable updateLearningWordsCompletable(String language, String level, boolean repeat);
    Completable updateLearningWordsCompletable(boolean repeat);
    Single<Collection<WordViewModel>> getWordsForLearningSingle(String language, String level, boolean repeat);
    /**
     * The sync flag decides whether the local status change is followed by a push of unsynced
     * words to the server.
     */
    Completable setWordAs(WordViewModel wordView, String status, boolean sync);
    Completable syncWordsCompletable();
    Single<Collection<WordViewModel>> getLearningWordsFromDbSingle(String language, boolean repeat);
}
