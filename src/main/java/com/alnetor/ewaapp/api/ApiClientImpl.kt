/*
 * Implements ApiClient by turning each call into one Retrofit request on the private
 * DictionaryService. Status-named methods map to query or body values from the companion
 * constants. Reads return the server's models as RxJava 2 Singles. Movie, book and episode lookups
 * unwrap the wrapper's result and are bridged to RxJava 1 Observables. Book lists also send the
 * language to learn from PreferencesManager.
 */
package com.alnetor.ewaapp.api

import com.alnetor.ewa_core.network.ServerExceptionParser
import com.alnetor.ewa_core.prelogin.models.StatusResponseModelInner
import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.ewaapp.api.models.EpisodeModel
import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.api.models.book.BookModel
import com.alnetor.ewaapp.api.models.request.DictionarySetWordsRequestModel
import com.alnetor.ewaapp.api.models.request.SupportRequestModel
import com.alnetor.ewaapp.api.models.request.UserPasswordRequestModel
import com.alnetor.ewaapp.api.models.request.WordsActionRequestModel
import com.alnetor.ewaapp.api.models.response.BooksResponseModel
import com.alnetor.ewaapp.api.models.response.DictionaryPutResponseModel
import com.alnetor.ewaapp.api.models.response.DictionaryResponseModel
import com.alnetor.ewaapp.api.models.response.ProfileResponseModel
import com.alnetor.ewaapp.api.models.response.SuccessResponseModel
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.BookType
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * ApiClient over the main Retrofit. Every failure passes through ServerExceptionParser, so callers
 * see the NetworkException types.
 */
class ApiClientImpl(
    retrofit: Retrofit,
    private val preferencesManager: PreferencesManager
) : ApiClient {

    /**
     * The proxy is built once per client. Its base URL and converters come from the Retrofit
     * passed in, so the relative paths below resolve against it.
     */
    private val service: DictionaryService = retrofit.create(DictionaryService::class.java)

    override fun getProfile(fields: String): Single<ProfileResponseModel> =
        service.getProfile(fields).bindWithDetails()

    /**
     * The repeat and learning lists share GET dictionary and differ only in the status query.
     */
    override fun getRepeatWords(fields: String): Single<DictionaryResponseModel> =
        service.getWords(STATUS_REPEATING, fields).bindWithDetails()

    override fun getLearningWords(fields: String): Single<DictionaryResponseModel> =
        service.getWords(STATUS_LEARNING, fields).bindWithDetails()

    /**
     * Named arguments leave limit and skip null, so Retrofit omits them. For example, language en
     * and level b1 send status=learning, _fields, lang=en and level=b1.
     */
    override fun getLearningWords(language: String, level: String, fields: String): Single<DictionaryResponseModel> =
        service.getWords(STATUS_LEARNING, fields, language = language, level = level).bindWithDetails()

    /**
     * A null limit is omitted from the query, while skip is always sent.
     */
    override fun getRecommendedWords(
        limit: Int?,
        skip: Int,
        materialId: String?,
        type: String?,
        fields: String
    ): Single<DictionaryResponseModel> =
        service.getRecommendedWords(limit, skip, materialId, type, fields).bindWithDetails()

    /**
     * Learned and known pages pass limit and skip positionally, after status and fields.
     */
    override fun getLearnedWords(limit: Int, skip: Int, fields: String): Single<DictionaryResponseModel> =
        service.getWords(STATUS_LEARNED, fields, limit, skip).bindWithDetails()

    override fun getKnownWords(limit: Int, skip: Int, fields: String): Single<DictionaryResponseModel> =
        service.getWords(STATUS_KNOWN, fields, limit, skip).bindWithDetails()

    /**
     * Both vocabulary overloads use GET dictionary/vocabulary. This one sends limit, lang and
     * level; the next one sends materialId, type and skip.
     */
    override fun getVocabularyWords(
        limit: Int,
        language: String?,
        level: String?,
        fields: String
    ): Single<DictionaryResponseModel> =
        service.getVocabularyWords(limit, language, level, fields).bindWithDetails()

    /** The words of one material that the user has in the dictionary. */
    override fun getVocabularyWords(materialId: String?, type: String?, skip: Int, fields: String): Single<DictionaryResponseModel> =
        service.getMaterialVocabulary(materialId, type, skip, fields).bindWithDetails()

    /** The words of one material that are recommended to learn. */
    override fun getMaterialWords(materialId: String?, type: String?, skip: Int, fields: String): Single<DictionaryResponseModel> =
        service.getRecommendedWords(null, skip, materialId, type, fields).bindWithDetails()

    /**
     * The support text goes as the JSON body of a POST to support.
     */
    override fun sendTextToSupport(model: SupportRequestModel): Single<SuccessResponseModel> =
        service.sendSupportText(model).bindWithDetails()

    /**
     * Both searches ask for SEARCH_LIMIT (50) words per page. searchWords passes a null type, so
     * Retrofit drops it, while searchWordsByType sends it.
     */
    override fun searchWords(query: String, skip: Int, fields: String): Single<DictionaryResponseModel> =
        service.searchWords(query, null, skip, SEARCH_LIMIT, fields).bindWithDetails()

    override fun searchWordsByType(
        type: String,
        query: String,
        skip: Int,
        fields: String
    ): Single<DictionaryResponseModel> =
        service.searchWords(query, type, skip, SEARCH_LIMIT, fields).bindWithDetails()

    /**
     * Each map entry becomes one WordsActionRequestModel, so every status travels in a single PUT.
     * For example, {learned: [a, b], repeated: [c]} yields two actions. An empty map still sends a
     * request, with no actions.
     */
    override fun setWordsStatus(
        wordsByStatus: Map<String, Collection<String>>,
        fields: String?
    ): Single<DictionaryPutResponseModel> =
        service.setWords(
            DictionarySetWordsRequestModel(
                wordsByStatus.map { (status, ids) -> WordsActionRequestModel(status, ids) },
                fields
            )
        ).bindWithDetails()

    /**
     * Marking words learned sends the learned status.
     */
    override fun setWordsAsLearned(ids: List<String>, fields: String?): Single<DictionaryPutResponseModel> =
        setWordsStatus(mapOf(STATUS_LEARNED to ids), fields)

    /**
     * Forgetting words puts them back into the learning status; there is no forgotten value.
     */
    override fun setWordsAsForgotten(ids: List<String>, fields: String?): Single<DictionaryPutResponseModel> =
        setWordsStatus(mapOf(STATUS_LEARNING to ids), fields)

    /**
     * Repeating sends the action value repeated, which differs from the repeating status used when
     * reading words.
     */
    override fun setWordsAsRepeated(ids: List<String>, fields: String?): Single<DictionaryPutResponseModel> =
        setWordsStatus(mapOf(ACTION_REPEATED to ids), fields)

    /**
     * ARTICLE maps to type article and every other BookType to book. languageToLearn goes in the
     * profile query, and Retrofit drops it when null.
     */
    override fun getBooks(
        bookType: BookType,
        query: String,
        skip: Int,
        limit: Int,
        fields: String
    ): Single<BooksResponseModel> =
        service.getBooks(
            if (bookType == BookType.ARTICLE) "article" else "book",
            query,
            skip,
            limit,
            fields,
            preferencesManager.languageToLearn
        ).bindWithDetails()

    /**
     * The new password goes as the body of a PUT to user/password.
     */
    override fun setPassword(model: UserPasswordRequestModel): Single<StatusResponseModelInner> =
        service.setPassword(model).bindWithDetails()

    /**
     * The wrapper's result is taken before errors are parsed, so a failure in map is parsed too.
     * The parsed failure, thrown by blockingGet, reaches the subscriber's onError.
     */
    override fun getMovie(id: String, fields: String): rx.Observable<MovieModel> =
        service.getMovie(id, fields).map { it.result }.bindWithDetails().toObservableV1()

    override fun getBook(id: String, fields: String): rx.Observable<BookModel> =
        service.getBook(id, fields).map { it.result }.bindWithDetails().toObservableV1()

    override fun getEpisode(id: String, fields: String): rx.Observable<EpisodeModel> =
        service.getEpisode(id, fields).map { it.result }.bindWithDetails().toObservableV1()

    /** The request runs when the observable is subscribed to, on the subscriber's scheduler. */
    private fun <T> Single<T>.toObservableV1(): rx.Observable<T> = rx.Observable.fromCallable { blockingGet() }

    /**
     * Replaces any upstream error with what ServerExceptionParser.parseRequestException returns.
     * Successful values pass through unchanged. Every chain calls it last before any bridging.
     */
    private fun <T> Single<T>.bindWithDetails(): Single<T> =
        onErrorResumeNext { error -> Single.error(ServerExceptionParser.parseRequestException(error)) }

    /**
     * Retrofit endpoint definitions. Each method is one request, and fields travels as the _fields
     * query on reads.
     */
    private interface DictionaryService {

        /**
         * The profile of the user the request is made for.
         */
        @GET("me")
        fun getProfile(@Query("_fields") fields: String): Single<ProfileResponseModel>

        /**
         * The user's words in one status, optionally limited to a language and a level.
         */
        @GET("dictionary")
        fun getWords(
            @Query("status") status: String,
            @Query("_fields") fields: String,
            @Query("limit") limit: Int? = null,
            @Query("skip") skip: Int? = null,
            @Query("lang") language: String? = null,
            @Query("level") level: String? = null
        ): Single<DictionaryResponseModel>

        /**
         * Used for recommendations, and, with a null limit, for one material's words through
         * getMaterialWords.
         */
        @GET("dictionary/recommended")
        fun getRecommendedWords(
            @Query("limit") limit: Int?,
            @Query("skip") skip: Int,
            @Query("materialId") materialId: String?,
            @Query("type") type: String?,
            @Query("_fields") fields: String
        ): Single<DictionaryResponseModel>

        /**
         * The vocabulary by size, language and level. A null lang or level is left out of the
         * query.
         */
        @GET("dictionary/vocabulary")
        fun getVocabularyWords(
            @Query("limit") limit: Int,
            @Query("lang") language: String?,
            @Query("level") level: String?,
            @Query("_fields") fields: String
        ): Single<DictionaryResponseModel>

        /**
         * Same path as getVocabularyWords, queried by material and offset instead of language and
         * level.
         */
        @GET("dictionary/vocabulary")
        fun getMaterialVocabulary(
            @Query("materialId") materialId: String?,
            @Query("type") type: String?,
            @Query("skip") skip: Int,
            @Query("_fields") fields: String
        ): Single<DictionaryResponseModel>

        /**
         * Sends the support text as the JSON body.
         */
        @POST("support")
        fun sendSupportText(@Body model: SupportRequestModel): Single<SuccessResponseModel>

        /**
         * A null type is left out of the query; skip and limit page the matches.
         */
        @GET("dictionary/search")
        fun searchWords(
            @Query("search") query: String,
            @Query("type") type: String?,
            @Query("skip") skip: Int,
            @Query("limit") limit: Int,
            @Query("_fields") fields: String
        ): Single<DictionaryResponseModel>

        /**
         * One PUT carries every status change, together with the fields wanted in the answer.
         */
        @PUT("dictionary")
        fun setWords(@Body model: DictionarySetWordsRequestModel): Single<DictionaryPutResponseModel>

        /**
         * The profile query carries the language to learn; type is article or book.
         */
        @GET("books")
        fun getBooks(
            @Query("type") type: String,
            @Query("search") query: String,
            @Query("skip") skip: Int,
            @Query("limit") limit: Int,
            @Query("_fields") fields: String,
            @Query("profile") languageToLearn: String?
        ): Single<BooksResponseModel>

        /**
         * Detail endpoints answer with a ResponseDataWrapper, whose result the client unwraps.
         */
        @GET("movies/{id}")
        fun getMovie(@Path("id") id: String, @Query("_fields") fields: String): Single<ResponseDataWrapper<MovieModel>>

        @GET("books/{id}")
        fun getBook(@Path("id") id: String, @Query("_fields") fields: String): Single<ResponseDataWrapper<BookModel>>

        /**
         * Episode details, wrapped like movies and books.
         */
        @GET("episodes/{id}")
        fun getEpisode(@Path("id") id: String, @Query("_fields") fields: String): Single<ResponseDataWrapper<EpisodeModel>>

        /**
         * The answer is read as StatusResponseModelInner.
         */
        @PUT("user/password")
        fun setPassword(@Body model: UserPasswordRequestModel): Single<StatusResponseModelInner>
    }

    /**
     * Values sent to the dictionary endpoints. In this class, ACTION_REPEATED is only written and
     * STATUS_REPEATING is only read, while learning and learned are both read and written.
     */
    private companion object {
        const val STATUS_LEARNING = "learning"
        const val STATUS_LEARNED = "learned"
        const val STATUS_KNOWN = "known"
        const val STATUS_REPEATING = "repeating"
        const val ACTION_REPEATED = "repeated"
        /**
         * Fixed page size for both search calls.
         */
        const val SEARCH_LIMIT = 50
    }
}
