/*
 * Declares the dictionary, profile, book, support and password calls. Most return RxJava 2
 * Singles, while the three material detail lookups return RxJava 1 Observables. Word lists page
 * with limit and skip. Every read takes a fields selector, while the word status writes take it
 * nullable.
 */
package com.alnetor.ewaapp.api

import com.alnetor.ewa_core.prelogin.models.StatusResponseModelInner
import com.alnetor.ewaapp.api.models.EpisodeModel
import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.api.models.book.BookModel
import com.alnetor.ewaapp.api.models.request.UserPasswordRequestModel
import com.alnetor.ewaapp.api.models.response.BooksResponseModel
import com.alnetor.ewaapp.api.models.response.DictionaryPutResponseModel
import com.alnetor.ewaapp.api.models.response.DictionaryResponseModel
import com.alnetor.ewaapp.api.models.response.ProfileResponseModel
import com.alnetor.ewaapp.models.BookType
import io.reactivex.Single

/**
 * The dictionary, profile and search calls of the word-learning screens. fields is the field
 * selector the answer should hold (see QdslHelper).
 */
interface ApiClient {

    fun getProfile(fields: String): Single<ProfileResponseModel>

    /**
     * Words whose status is repeating.
     */
    fun getRepeatWords(fields: String): Single<DictionaryResponseModel>

    fun getLearningWords(fields: String): Single<DictionaryResponseModel>

    /**
     * The learning list, narrowed to one language and one level.
     */
    fun getLearningWords(language: String, level: String, fields: String): Single<DictionaryResponseModel>

    /**
     * A null limit, materialId or type is left out of the request; skip is always sent.
     */
    fun getRecommendedWords(limit: Int?, skip: Int, materialId: String?, type: String?, fields: String): Single<DictionaryResponseModel>

    fun getLearnedWords(limit: Int, skip: Int, fields: String): Single<DictionaryResponseModel>

    fun getKnownWords(limit: Int, skip: Int, fields: String): Single<DictionaryResponseModel>

    /**
     * Both overloads read the vocabulary: this one by size, language and level.
     */
    fun getVocabularyWords(limit: Int, language: String?, level: String?, fields: String): Single<DictionaryResponseModel>

    /**
     * This overload reads the vocabulary by material and page offset instead.
     */
    fun getVocabularyWords(materialId: String?, type: String?, skip: Int, fields: String): Single<DictionaryResponseModel>

    fun getMaterialWords(materialId: String?, type: String?, skip: Int, fields: String): Single<DictionaryResponseModel>

    fun sendTextToSupport(model: com.alnetor.ewaapp.api.models.request.SupportRequestModel): Single<com.alnetor.ewaapp.api.models.response.SuccessResponseModel>

    /**
     * Search pages have a fixed size; searchWordsByType also narrows the results by type.
     */
    fun searchWords(query: String, skip: Int, fields: String): Single<DictionaryResponseModel>

    fun searchWordsByType(type: String, query: String, skip: Int, fields: String): Single<DictionaryResponseModel>

    /**
     * Sends status → word ids; the answer lists the words with the status the server stored.
     */
    fun setWordsStatus(wordsByStatus: Map<String, Collection<String>>, fields: String?): Single<DictionaryPutResponseModel>

    /**
     * Forwards to setWordsStatus with a single status.
     */
    fun setWordsAsLearned(ids: List<String>, fields: String?): Single<DictionaryPutResponseModel>

    fun setWordsAsForgotten(ids: List<String>, fields: String?): Single<DictionaryPutResponseModel>

    fun setWordsAsRepeated(ids: List<String>, fields: String?): Single<DictionaryPutResponseModel>

    /**
     * bookType chooses between articles and books; the results follow the user's language to
     * learn.
     */
    fun getBooks(bookType: BookType, query: String, skip: Int, limit: Int, fields: String): Single<BooksResponseModel>

    fun setPassword(model: UserPasswordRequestModel): Single<StatusResponseModelInner>

    /**
     * The details of one material, for the material details screen.
     */
    fun getMovie(id: String, fields: String): rx.Observable<MovieModel>

    /**
     * Book and episode details work like getMovie: the unwrapped result in an RxJava 1 Observable.
     */
    fun getBook(id: String, fields: String): rx.Observable<BookModel>

    fun getEpisode(id: String, fields: String): rx.Observable<EpisodeModel>
}
