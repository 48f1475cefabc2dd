/*
 * Declares the app's REST endpoints for Retrofit, which builds the implementation at runtime. Each
 * method turns its annotated arguments into one HTTP request and its return type into an RxJava
 * result. Single methods emit the parsed body, often inside ResponseDataWrapper, while Completable
 * methods only signal success or failure. Paths are relative and resolve against the base URL of
 * the Retrofit instance, except in getFullText, which takes a full URL. Several endpoints, such as
 * user/settings, me and catalogs/{type}, are shared by several methods that differ only in their
 * query parameters and in the body or response type they map.
 */
package com.alnetor.ewaapp.data.network.api

import com.alnetor.ewa_core.api.models.LanguageRequestModel
import com.alnetor.ewa_core.api.models.requests.AnonymousAuthRequestModel
import com.alnetor.ewa_core.api.models.requests.EmailRequestModel
import com.alnetor.ewa_core.api.models.requests.SignInRequestModel
import com.alnetor.ewa_core.api.models.requests.SignInWithSocialNetworkRequestModel
import com.alnetor.ewa_core.api.models.requests.SignUpRequestModel
import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.ewa_core.network.data.models.UpdateDailyGoalsTimeRequest
import com.alnetor.ewa_core.network.data.models.UpdateUserAgeRatingRequest
import com.alnetor.ewa_core.network.data.models.UpdateUserNameAndAvatarRequest
import com.alnetor.ewa_core.network.data.models.UpdateUserWordSetRequest
import com.alnetor.ewa_core.network.data.models.UserProgressResponse
import com.alnetor.ewa_core.network.data.models.UserStatisticsResponse
import com.alnetor.ewa_core.network.data.models.UserWordsStatsByPeriodResponse
import com.alnetor.ewa_core.prelogin.models.SignResponseModel
import com.alnetor.ewa_core.prelogin.models.StatusResponseModel
import com.alnetor.ewaapp.api.models.response.DictionaryResponseModel
import com.alnetor.ewaapp.books.books.data.dto.BookDTO
import com.alnetor.ewaapp.books.books.data.dto.BookDifficultyResponseDTO
import com.alnetor.ewaapp.books.books.data.dto.BookGenreResponseDTO
import com.alnetor.ewaapp.books.books.data.dto.BooksResponseDTO
import com.alnetor.ewaapp.books.books.data.dto.FavoriteBooksResponseDTO
import com.alnetor.ewaapp.books.books.data.dto.RecommendationsResponse
import com.alnetor.ewaapp.books.preview.data.dto.AddBookToFavoritesRequestDTO
import com.alnetor.ewaapp.books.preview.data.dto.AddMaterialDTO
import com.alnetor.ewaapp.books.reader.data.dto.AddWordToLearnRequestDTO
import com.alnetor.ewaapp.books.reader.data.dto.BookContentDTO
import com.alnetor.ewaapp.books.reader.data.dto.SaveBookReaderPositionDTO
import com.alnetor.ewaapp.data.network.model.AllVariantsVocabularyTestResponse
import com.alnetor.ewaapp.data.network.model.CreateVocabularyTestResponse
import com.alnetor.ewaapp.data.network.model.NotificationTokenRequestModel
import com.alnetor.ewaapp.data.network.model.ProfileResponse
import com.alnetor.ewaapp.data.network.model.UsageTimeSyncRequestModel
import com.alnetor.ewaapp.data.network.model.UserSettingsResponse
import com.alnetor.ewaapp.data.network.model.VocabularyTestResultRequest
import com.alnetor.ewaapp.data.network.model.VocabularyTestResultResponse
import com.alnetor.ewaapp.data.network.model.VocabularyTestVariantsRequest
import com.alnetor.ewaapp.data.network.model.WordsSelectionResponseModel
import com.alnetor.ewaapp.feedback.data.dto.NewFeedBackRequestDTO
import com.alnetor.ewaapp.feedback.data.dto.NewFeedBackResponseDTO
import com.alnetor.ewaapp.models.AllSubscriptionPlansResponse
import com.alnetor.ewaapp.notifications.local.domain.exercise.DialogCourse
import com.alnetor.ewaapp.prelogin.onboardingwhite.data.OnBoardingRequestModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.data.OnBoardingResponse
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.data.model.OnboardingRecommendationsResponse
import com.alnetor.ewaapp.presentation.courses.data.entity.CourseDetailResponse
import com.alnetor.ewaapp.presentation.courses.data.entity.LessonWordsResponse
import com.alnetor.ewaapp.presentation.courses.data.entity.MainCoursesResponse
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.LessonResponse
import com.alnetor.ewaapp.subscription.data.model.ActivateHuaweiPayRequestModel
import com.alnetor.ewaapp.subscription.data.model.ActivateSubscriptionRequestModel
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    /*
    * PRELOGIN
    * */
    @POST("auth/hello")
    fun anonymousAuth(@Body model: AnonymousAuthRequestModel): Single<SignResponseModel>

    /**
     * Takes only an email and answers with a status model, not a SignResponseModel, so this call
     * never produces a session.
     */
    @POST("user/restore-password")
    fun restorePassword(@Body model: EmailRequestModel): Single<StatusResponseModel>

    /**
     * Email sign-in, social sign-in, sign-up and anonymousAuth all map to SignResponseModel, so
     * callers can handle the result of any of them in the same way.
     */
    @POST("user/session")
    fun signIn(@Body model: SignInRequestModel): Single<SignResponseModel>

    @POST("user/session/oauth")
    fun signInBySocialNetworks(@Body model: SignInWithSocialNetworkRequestModel): Single<SignResponseModel>

    /**
     * DELETE on the same user/session path that signIn POSTs to. It sends no body, and Completable
     * only reports whether the server accepted it.
     */
    @DELETE("user/session")
    fun signOut(): Completable

    @POST("users")
    fun signUp(@Body model: SignUpRequestModel): Single<SignResponseModel>

    /**
     * A HEAD reply has no body, so only the status matters: with the RxJava adapter a 2xx
     * completes and any other code errors. The token goes in this call's X-Auth-Token header.
     */
    @HEAD("auth/hello")
    fun checkAccountExists(@Header("X-Auth-Token") token: String): Completable

    /*
    * ONBOARDING
    * */
    @PUT("user/language")
    fun chooseLanguage(@Body model: LanguageRequestModel): Single<StatusResponseModel>

    /**
     * Both values are sent as query parameters, for example lang=en&languageLevel=b1.
     */
    @GET("onboarding")
    fun getOnBoardingRecommendations(
        @Query("lang") interfaceLanguage: String,
        @Query("languageLevel") languageLevel: String
    ): Single<ResponseDataWrapper<OnboardingRecommendationsResponse>>

    /**
     * Unlike the other user/settings calls, the _fields list is fixed in the URL, so every call
     * asks for the same eight fields.
     */
    @PUT("user/settings?_fields=ageRange,contentAgeRating,languageAccent,motivation,learningDirection,languageLevel,navigation,email")
    fun sendOnboardingData(
        @Body data: OnBoardingRequestModel
    ): Single<ResponseDataWrapper<OnBoardingResponse>>

    /*
    * COURSES
    * */
    @GET("courses")
    fun getMainCoursesList(): Single<MainCoursesResponse>

    /**
     * The course and lesson calls map their bodies straight to response types without
     * ResponseDataWrapper. The id fills the {id} segment, for example courseId "42" requests
     * courses/42.
     */
    @GET("courses/{id}")
    fun getCourseById(@Path("id") courseId: String): Single<CourseDetailResponse>

    /**
     * This is a literal path, so it stays a separate request from courses/{id} even though both
     * sit under courses.
     */
    @GET("courses/dialogues")
    fun getDialogsCourse() : Single<DialogCourse>

    /**
     * The same lesson id serves this call and getLessonWithExercisesById. This one fetches only
     * the lesson's words, and the next fetches the whole lesson.
     */
    @GET("lessons/{id}/words")
    fun getLessonWordsById(
        @Path("id") id: String,
    ): Single<LessonWordsResponse>

    @GET("lessons/{id}")
    fun getLessonWithExercisesById(
        @Path("id") lessonId: String,
    ): Single<LessonResponse>

    /*
    * Subscription
    * */

    @GET("plans")
    fun getAllStripeSubscriptionPlans(
        @Query("currency") currency: String
    ): Single<ResponseDataWrapper<AllSubscriptionPlansResponse>>

    /**
     * Same plans endpoint as the currency-based call above, but filtered by planIds. Any list of
     * ids has to be joined into this one string beforehand, because it is sent as a single
     * parameter.
     */
    @GET("plans")
    fun getDetailPlansByNames(
        @Query("planIds") planIds: String
    ): Single<ResponseDataWrapper<AllSubscriptionPlansResponse>>

    /**
     * No body is parsed from the reply. The purchase activation is only reported as accepted or
     * rejected, and the next method works the same way.
     */
    @POST("subscription/android")
    fun activateSubscription(
        @Body productId: ActivateSubscriptionRequestModel
    ): Completable

    @POST("subscription/huawei")
    fun activateHuaweiPay(
        @Body activateModel: ActivateHuaweiPayRequestModel,
    ): Completable

    /**
     * eventId fills the path, and the raw Gson JsonObject is serialized as the body, so the body's
     * shape is not checked at compile time.
     */
    @POST("user/message/{eventId}/redeem")
    fun redeemDiscount(
        @Path("eventId") eventId: String,
        @Body jsonObject: JsonObject
    ): Completable

    /*
    * POSTLOGIN
    * */
    @PUT("user/notifications")
    fun setNotificationToken(
        @Body model: NotificationTokenRequestModel,
        @Header("X-Session-Id") sessionId: String
    ): Completable

    /**
     * The created feedback record comes back inside ResponseDataWrapper.
     */
    @POST("user/support/requests")
    fun sendRequest(@Body request: NewFeedBackRequestDTO): Single<ResponseDataWrapper<NewFeedBackResponseDTO>>

    /*
    * USER
    * */
    @GET("user/progress/{period}")
    fun getUserProgress(@Path("period") period: String): Single<ResponseDataWrapper<UserProgressResponse>>

    /**
     * Takes no parameters. The server alone decides the scope of these stats, unlike the
     * period-based user/progress call above.
     */
    @GET("me/stats")
    fun getUserStatistics(): Single<ResponseDataWrapper<UserStatisticsResponse>>

    /**
     * dateFrom and dateTo are plain strings. Nothing here converts dates, so their format is
     * whatever the caller builds.
     */
    @GET("me/stats/words")
    fun getWordsStatsByPeriod(
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String
    ): Single<ResponseDataWrapper<UserWordsStatsByPeriodResponse>>

    /**
     * The four user/settings PUT methods differ only in body type. The _fields value is sent as a
     * query parameter next to that body.
     */
    @PUT("user/settings")
    fun setAgeRatingSettings(
        @Query("_fields") fields: String,
        @Body body: UpdateUserAgeRatingRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>>

    @PUT("user/settings")
    fun setUserNameSettings(
        @Query("_fields") fields: String,
        @Body body: UpdateUserNameAndAvatarRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>>

    @PUT("user/settings")
    fun setWordsSetSettings(
        @Query("_fields") fields: String,
        @Body body: UpdateUserWordSetRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>>

    @PUT("user/settings")
    fun setDailyGoalTimeSettings(
        @Query("_fields") fields: String,
        @Body body: UpdateDailyGoalsTimeRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>>

    /**
     * Same me endpoint as getFavorites and getLearningMaterials. The _fields value decides which
     * parts come back, and each method maps the reply to its own type.
     */
    @GET("me")
    fun getProfile(
        @Query("_fields") fields: String
    ): Single<ResponseDataWrapper<ProfileResponse>>

    /**
     * The usage-time report is fire-and-forget from the caller's side: the reply body is ignored.
     */
    @POST("user/progress/time")
    fun syncUserUsageTime(
        @Body body: UsageTimeSyncRequestModel
    ): Completable



    /*
    * VOCABULARY TEST
    * */
    @GET("test/vocabulary")
    fun createVocabularyTest(): Single<ResponseDataWrapper<CreateVocabularyTestResponse>>

    /**
     * The vocabulary test uses one path with three verbs. GET creates a test, POST with a variants
     * request fetches answer variants, and PUT submits answers for checking.
     */
    @POST("test/vocabulary")
    fun getVocabularyTestVariants(
        @Body requestBody: VocabularyTestVariantsRequest
    ): Single<ResponseDataWrapper<AllVariantsVocabularyTestResponse>>

    @PUT("test/vocabulary")
    fun checkVocabularyTestAnswers(
        @Body requestBody: VocabularyTestResultRequest
    ): Single<ResponseDataWrapper<VocabularyTestResultResponse>>

    /*
    * BOOKS SERVICE
    * */
    @GET(value = "catalogs/{type}/genres")
    fun getGenres(
        @Path("type") type: String
    ): Single<ResponseDataWrapper<BookGenreResponseDTO>>

    /**
     * Unlike getGenres, the catalog segment here is fixed to books.
     */
    @GET(value = "catalogs/books/difficulties")
    fun getDifficulties(): Single<ResponseDataWrapper<BookDifficultyResponseDTO>>

    /**
     * catalogs/{type} is the shared listing endpoint. This variant adds sort, and the next four
     * replace it with filters. Paging is sent literally, for example limit 20 and skip 40 become
     * limit=20&skip=40.
     */
    @GET(value = "catalogs/{type}")
    fun getBooks(
        @Path("type") type: String,
        @Query("_fields") fields: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("sort") sort: String
    ): Single<ResponseDataWrapper<BooksResponseDTO>>

    /**
     * Booleans are written into the query as the text true or false.
     */
    @GET(value = "catalogs/{type}")
    fun getBooksWithAudio(
        @Path("type") type: String,
        @Query("_fields") fields: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("filter[hasAudio]") hasAudio: Boolean
    ): Single<ResponseDataWrapper<BooksResponseDTO>>

    @GET(value = "catalogs/{type}")
    fun getOriginalBooks(
        @Path("type") type: String,
        @Query("_fields") fields: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("filter[isOriginal]") filter: Boolean
    ): Single<ResponseDataWrapper<BooksResponseDTO>>

    @GET(value = "catalogs/{type}")
    fun getBooksByGenre(
        @Path("type") type: String,
        @Query("_fields") fields: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("filter[genreId]") filter: String
    ): Single<ResponseDataWrapper<BooksResponseDTO>>

    /**
     * The only listing call that sends two filters at once: level and originality.
     */
    @GET(value = "catalogs/{type}")
    fun getBooksByDifficulty(
        @Path("type") type: String,
        @Query("_fields") fields: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("filter[languageLevel]") languageLevel: String,
        @Query("filter[isOriginal]") isOriginal: Boolean
    ): Single<ResponseDataWrapper<BooksResponseDTO>>

    /**
     * When a Kotlin caller leaves out limit and skip, 50 and 0 are sent. Passing null for limit,
     * materialId or type leaves that parameter out of the URL.
     */
    @GET(value = "dictionary/recommended")
    fun getRecommendedWords(
        @Query("limit") limit: Int? = 50,
        @Query("skip") skip: Int = 0,
        @Query("materialId") materialId: String?,
        @Query("type") type: String?,
        @Query("_fields") fields: String
    ): Single<ResponseDataWrapper<WordsSelectionResponseModel>>

    /**
     * Paging here uses Long values, unlike the Int paging of the catalog calls. includeText goes
     * out as true or false.
     */
    @GET(value = "books/{id}/read/partial")
    fun getBookContentPart(
        @Path("id") id: String,
        @Query("limit") limit: Long,
        @Query("skip") skip: Long,
        @Query("includeText") includeText: Boolean,
    ): Single<ResponseDataWrapper<BookContentDTO>>

    /**
     * Reads favourites from the me endpoint, shaped by _fields, not from a books-specific path.
     */
    @GET(value = "me")
    fun getFavorites(@Query("_fields") fields: String): Single<ResponseDataWrapper<FavoriteBooksResponseDTO>>

    @GET(value = "books/{id}")
    fun getBook(
        @Path(value = "id") id: String,
        @Query(value = "_fields") fields: String
    ): Single<ResponseDataWrapper<BookDTO>>

    /**
     * The reading position is sent as a PUT body to books/{id}/touch, and no data comes back.
     */
    @PUT(value = "books/{id}/touch")
    fun saveBookReadPosition(
        @Path("id") id: String,
        @Body model: SaveBookReaderPositionDTO,
    ): Completable

    @PUT(value = "dictionary")
    fun addWordsToLearn(
        @Body model: AddWordToLearnRequestDTO,
    ): Completable

    /**
     * Removal is keyed by the id in the path. Adding goes through POST user/learning with a
     * request body instead.
     */
    @DELETE("user/learning/{id}")
    fun removeMaterialFromFavourite(
        @Path("id") id: String
    ): Single<Unit>

    /**
     * The type path segment picks the history list, and the reply reuses the catalog's
     * BooksResponseDTO.
     */
    @GET("user/history/{type}")
    fun getHistory(
        @Path("type") type: String,
        @Query("_fields") fields: String,
    ): Single<ResponseDataWrapper<BooksResponseDTO>>

    @POST("user/learning")
    fun addMaterialToFavourite(
        @Body request: AddBookToFavoritesRequestDTO
    ): Single<ResponseDataWrapper<AddMaterialDTO>>

    @GET
    @Streaming
    fun getFullText(@Url url: String): Single<String>

    /*
    * NEW RECOMMENDATIONS
    * */

    @GET("recommendations")
    fun getNewRecommendation(
        @Query("_fields") fields: String,
        @Query("limit") limit: Int = 15
    ): Single<ResponseDataWrapper<RecommendationsResponse>>

    /**
     * The request has the same shape as getProfile and maps to the same ProfileResponse. Only the
     * _fields the caller passes make the two differ.
     */
    @GET("me")
    fun getLearningMaterials(@Query("_fields") fields: String): Single<ResponseDataWrapper<ProfileResponse>>

    /*
        REPEAT
     */
    @GET("dictionary/repeat")
    fun getRepeatWords(
        @Query("_fields") fields: String,
        @Query("limit") limit: Int,
    ): Single<ResponseDataWrapper<DictionaryResponseModel>>
}
