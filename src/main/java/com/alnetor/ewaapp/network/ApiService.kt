/*
 * Declares the app's REST endpoints as a Retrofit interface, where each method maps to one HTTP
 * call whose path is resolved against the base URL of the Retrofit instance built from it. Calls
 * whose reply is decoded return an RxJava Single. Calls where only success or failure matters
 * return a Completable. No request is made until a caller subscribes, and HTTP or network errors
 * arrive through the stream's error path. Several paths, such as me, user/settings,
 * recommendations, user/learning and catalogs/{type}, back more than one method, and these differ
 * only in their query values, request body or the type the reply is decoded into.
 */
package com.alnetor.ewaapp.network

import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.api.models.request.AddLearningMaterialRequestModel
import com.alnetor.ewa_core.api.models.requests.AnonymousAuthRequestModel
import com.alnetor.ewa_core.api.models.requests.EmailRequestModel
import com.alnetor.ewa_core.api.models.LanguageRequestModel
import com.alnetor.ewa_core.api.models.requests.SignInRequestModel
import com.alnetor.ewa_core.api.models.requests.SignInWithSocialNetworkRequestModel
import com.alnetor.ewa_core.api.models.requests.SignUpRequestModel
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
import com.alnetor.ewaapp.feedback.data.dto.NewFeedBackRequestDTO
import com.alnetor.ewaapp.feedback.data.dto.NewFeedBackResponseDTO
import com.alnetor.ewaapp.language.data.dto.LanguageResponseDTO
import com.alnetor.ewaapp.models.AllSubscriptionPlansResponse
import com.alnetor.ewaapp.models.LearningMaterial
import com.alnetor.ewaapp.models.PropertiesResponse
import com.alnetor.ewaapp.models.SubscriptionsDataResponse
import com.alnetor.ewaapp.notifications.local.domain.exercise.DialogCourse
import com.alnetor.ewa_core.prelogin.models.SignResponseModel
import com.alnetor.ewa_core.prelogin.models.StatusResponseModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.data.OnBoardingRequestModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.data.OnBoardingResponse
import com.alnetor.ewaapp.prelogin.onboarding.data.model.OnBoardingStepsResponse
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.data.model.OnboardingRecommendationsResponse
import com.alnetor.ewaapp.presentation.courses.data.entity.CourseDetailResponse
import com.alnetor.ewaapp.presentation.courses.data.entity.MainCoursesResponse
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.LessonResponse
import com.alnetor.ewaapp.presentation.courses.resulting.data.entity.ResultingRequestBody
import com.alnetor.ewaapp.presentation.courses.resulting.data.entity.ResultingResponse
import com.alnetor.ewaapp.subscription.data.model.ActivateHuaweiPayRequestModel
import com.alnetor.ewaapp.subscription.data.model.ActivateSubscriptionRequestModel
import com.alnetor.ewaapp.subscription.data.model.ResponseDataWrapper
import com.alnetor.ewa_core.network.data.models.UserProgressResponse
import com.alnetor.ewa_core.network.data.models.UserStatisticsResponse
import com.alnetor.ewa_core.network.data.models.UserWordsStatsByPeriodResponse
import com.alnetor.ewaapp.data.network.model.UserSettingsResponse
import com.google.gson.JsonObject

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * This affects only the IDE's spelling inspection and has no runtime effect.
 */
@Suppress("SpellCheckingInspection")
interface ApiService {

    /**
     * signIn, signInBySocialNetworks, anonymousAuth and signUp all decode into SignResponseModel,
     * so callers can handle the result of each login path in the same way.
     */
    @POST("user/session")
    fun signIn(@Body model: SignInRequestModel): Single<SignResponseModel>

    @POST("user/session/oauth")
    fun signInBySocialNetworks(@Body model: SignInWithSocialNetworkRequestModel): Single<SignResponseModel>

    @POST("auth/hello")
    fun anonymousAuth(@Body model: AnonymousAuthRequestModel): Single<SignResponseModel>

    @POST("users")
    fun signUp(@Body model: SignUpRequestModel): Single<SignResponseModel>

    @POST("user/restore-password")
    fun restorePassword(@Body model: EmailRequestModel): Single<StatusResponseModel>

    @PUT("user/language")
    fun chooseLanguage(@Body model: LanguageRequestModel): Single<StatusResponseModel>

    /**
     * This reads the me endpoint, like getProfile, and decodes into the same wrapped
     * ProfileResponse. The fields string is passed through unchanged.
     */
    @GET("me")
    fun getLearningMaterials(@Query("_fields") fields: String): Single<ResponseDataWrapper<ProfileResponse>>

    /**
     * getRecomendations and getNewRecommendation call the same recommendations path with the same
     * queries and differ only in the decoded type. limit is 15 when the caller leaves it out.
     */
    @GET("recommendations")
    fun getRecomendations(
        @Query("_fields") fields: String,
        @Query("limit") limit: Int = 15
    ): Single<ResponseDataWrapper<MaterialsResponse>>

    @GET("recommendations")
    fun getNewRecommendation(
        @Query("_fields") fields: String,
        @Query("limit") limit: Int = 15
    ): Single<ResponseDataWrapper<RecommendationsResponse>>

    /**
     * Retrofit URL-encodes both type and id before placing them in the path, so both values are
     * required.
     */
    @DELETE("recommendations/{type}/{id}")
    fun removeRecommendation(@Path("type") type: String, @Path("id") id: String) : Completable

    @GET("onboarding")
    fun getOnBoardingRecommendations(
        @Query("lang") lang: String,
        @Query("languageLevel") languageLevel: String
    ): Single<ResponseDataWrapper<OnboardingRecommendationsResponse>>

    /**
     * setWordsSetSettings, setDailyGoalTimeSettings, setAgeRatingSettings and setUserNameSettings
     * all PUT to user/settings and all decode into UserSettingsResponse. Only the body model
     * differs between them.
     */
    @PUT("user/settings")
    fun setWordsSetSettings(
        @Query("_fields") fields: String,
        @Body model: UpdateUserWordSetRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>>

    @PUT("user/settings")
    fun setDailyGoalTimeSettings(
        @Query("_fields") fields: String,
        @Body model: UpdateDailyGoalsTimeRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>>

    /**
     * The caller supplies the session id, which is sent as an X-Session-Id header on this request.
     */
    @PUT("user/notifications")
    fun setNotificationToken(
        @Body model: NotificationTokenRequestModel,
        @Header("X-Session-Id") sessionId: String): Completable

    @GET("me")
    fun getProfile(
        @Query("_fields") fields: String
    ): Single<ResponseDataWrapper<ProfileResponse>>

    /**
     * Unlike getProfile, this decodes straight into the onboarding ProfileResponse, with no
     * ResponseDataWrapper around it. The fully qualified name keeps it apart from the
     * ProfileResponse used elsewhere in this interface.
     */
    @GET("me")
    fun getProfileNew(
        @Query("_fields") fields: String
    ): Single<com.alnetor.ewaapp.prelogin.onboarding.data.model.ProfileResponse>

    @PUT("dictionary")
    fun addWordsToLearn(@Body model: AddWordToLearnRequestDTO): Completable

    @PUT("user/settings")
    fun setAgeRatingSettings(
        @Query("_fields") fields: String,
        @Body model: UpdateUserAgeRatingRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>>

    @PUT("user/settings")
    fun setUserNameSettings(
        @Query("_fields") fields: String,
        @Body model: UpdateUserNameAndAvatarRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>>

    @GET("settings")
    fun getProperties(): Single<ResponseDataWrapper<PropertiesResponse>>

    /**
     * The eventId goes into the path, and the caller's JsonObject is serialized as the POST body.
     */
    @POST("user/message/{eventId}/redeem")
    fun redeemDiscount(
        @Path("eventId") eventId: String,
        @Body empty: JsonObject,
    ): Completable

    @DELETE("user/session")
    fun signOut(): Completable

    /**
     * The path carries a bare diff query with no value, and it is sent on every call.
     */
    @GET("user/properties/general?diff")
    fun getOnBoardingSteps(): Single<ResponseDataWrapper<OnBoardingStepsResponse>>

    /**
     * In this overload, Retrofit leaves a null limit, materialId or type out of the query string.
     * skip starts at 0, and advertising is included unless the caller turns it off. Example: limit
     * 50 with skip 50 asks for the second page of 50 words.
     */
    @GET("dictionary/recommended")
    fun getRecommendedWords(
        @Query("limit") limit: Int? = 50,
        @Query("skip") skip: Int = 0,
        @Query("materialId") materialId: String?,
        @Query("type") type: String?,
        @Query("_fields") fields: String,
        @Query("includeAdvertising") includeAdvertising: Boolean = true,
    ): Single<ResponseDataWrapper<WordsSelectionResponseModel>>

    /**
     * This overload takes fields first and defaults to 5 words without advertising. Kotlin picks
     * between the two overloads by the arguments the caller gives.
     */
    @GET("dictionary/recommended")
    fun getRecommendedWords(
        @Query("_fields") fields: String,
        @Query("limit") limit: Int? = 5,
        @Query("includeAdvertising") includeAdvertising: Boolean = false,
    ): Single<ResponseDataWrapper<WordsSelectionResponseModel>>

    @GET("dictionary/repeat")
    fun getRepeatWords(
        @Query("_fields") fields: String,
        @Query("limit") limit: Int
    ): Single<ResponseDataWrapper<DictionaryResponseModel>>

    /**
     * This is overloaded with the version that takes AddBookToFavoritesRequestDTO. Both POST to
     * user/learning, and Kotlin selects one by the body type.
     */
    @POST("user/learning")
    fun addMaterialToFavourite(@Body model: AddLearningMaterialRequestModel): Single<ResponseDataWrapper<LearningMaterial>>

    @DELETE("user/learning/{id}")
    fun removeMaterialFromFavourite(@Path("id") bookId : String): Single<Unit>

    @POST("user/progress/time")
    fun syncUserUsageTime(@Body model: UsageTimeSyncRequestModel): Completable

    /**
     * The _fields list is fixed in the path, so every call asks for the same set of settings,
     * whatever the body holds.
     */
    @PUT("user/settings?_fields=ageRange,contentAgeRating,languageAccent,motivation,learningDirection,languageLevel,navigation")
    fun sendOnboardingData(@Body data: OnBoardingRequestModel): Single<ResponseDataWrapper<OnBoardingResponse>>

    //GET /me/stats
    @GET("me/stats")
    fun getUserStatistics(): Single<ResponseDataWrapper<UserStatisticsResponse>>

    //GET /me/stats/words
    @GET("me/stats/words")
    fun getWordsStatsByPeriod(@Query("dateFrom") dateFrom: String, @Query("dateTo") dateTo: String): Single<ResponseDataWrapper<UserWordsStatsByPeriodResponse>>

    //GET user/progress/{period} 
    @GET("user/progress/{period}")
    fun getUserProgress(@Path("period") period: String): Single<ResponseDataWrapper<UserProgressResponse>>

    //GET sample/{sampleId}/segments
    @GET("sample/{sampleId}/segments")
    fun getSampleSegments(@Path("sampleId") sampleId: String): Single<ResponseDataWrapper<SampleSubtitlesResponse>>

    /**
     * samples() is fixed in the path, and both getMovieSamples and getEpisodeSamples decode into
     * MovieModel, whether the id names a movie or an episode.
     */
    @GET("movies/{movieId}?_fields=samples()")
    fun getMovieSamples(@Path("movieId") movieId: String): Single<ResponseDataWrapper<MovieModel>>

    @GET("episodes/{episodeId}?_fields=samples()")
    fun getEpisodeSamples(@Path("episodeId") episodeId: String): Single<ResponseDataWrapper<MovieModel>>

    @GET("plans")
    fun getAllStripeSubscriptionPlans(
        @Query("currency") currency: String,
    ): Single<ResponseDataWrapper<AllSubscriptionPlansResponse>>

    /**
     * planIds is a single query string, so several plan ids have to be combined into one value by
     * the caller.
     */
    @GET("plans")
    fun getDetailPlansByNames(
       @Query("planIds") planIds: String,
    ) : Single<ResponseDataWrapper<AllSubscriptionPlansResponse>>

    @POST("subscription/huawei")
    fun activateHuaweiPay(
        @Body activateModel: ActivateHuaweiPayRequestModel
    ): Completable

    @GET("me?_fields=subscription")
    fun getSubscriptionsData(): Single<ResponseDataWrapper<SubscriptionsDataResponse>>

    @GET
    @Streaming
    fun getFullText(@Url url: String): Single<String>

    /**
     * getBooks, getOriginalBooks, getBooksWithAudio, getBooksByDifficulty and getBooksByGenre all
     * page through catalogs/{type} with limit and skip and decode into BooksResponseDTO. Each adds
     * its own sort or filter queries. Example: limit 20 with skip 40 asks for the third page of
     * 20.
     */
    @GET("catalogs/{type}")
    fun getBooks(
        @Path("type") type: String,
        @Query("_fields") fields: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("sort") sort: String,
    ): Single<ResponseDataWrapper<BooksResponseDTO>>

    @GET("books/{id}")
    fun getBook(@Path("id") id: String, @Query("_fields") fields: String): Single<ResponseDataWrapper<BookDTO>>

    @GET("me")
    fun getFavorites(
        @Query("_fields") fields: String
    ): Single<ResponseDataWrapper<FavoriteBooksResponseDTO>>

    @POST("user/learning")
    fun addMaterialToFavourite(@Body requestDTO: AddBookToFavoritesRequestDTO): Single<ResponseDataWrapper<AddMaterialDTO>>

    @GET("langs")
    fun getLanguagesInfo(): Single<ResponseDataWrapper<LanguageResponseDTO>>

    /**
     * As a Completable, this reports only whether the PUT of the reading position succeeded, and
     * no reply body is decoded.
     */
    @PUT("books/{id}/touch")
    fun saveBookReadPosition(
        @Path("id") id: String,
        @Body model: SaveBookReaderPositionDTO
    ): Completable

    /**
     * type fills the history path segment, and the result decodes into the same BooksResponseDTO
     * that the catalog listings use.
     */
    @GET("user/history/{type}")
    fun getHistory(
        @Path("type") type: String,
        @Query("_fields") fields: String
    ): Single<ResponseDataWrapper<BooksResponseDTO>>

    @GET("catalogs/books/difficulties")
    fun getDifficulties(): Single<ResponseDataWrapper<BookDifficultyResponseDTO>>

    @GET("catalogs/{type}/genres")
    fun getGenres(@Path("type") type: String): Single<ResponseDataWrapper<BookGenreResponseDTO>>

    @GET("catalogs/{type}")
    fun getOriginalBooks(
        @Path("type") type: String,
        @Query("_fields") fields: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("filter[isOriginal]") filter: Boolean,
    ): Single<ResponseDataWrapper<BooksResponseDTO>>

    @GET("catalogs/{type}")
    fun getBooksWithAudio(
        @Path("type") type: String,
        @Query("_fields") fields: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("filter[hasAudio]") hasAudio: Boolean,
    ): Single<ResponseDataWrapper<BooksResponseDTO>>

    @GET("catalogs/{type}")
    fun getBooksByDifficulty(
        @Path("type") type: String,
        @Query("_fields") fields: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("filter[languageLevel]") languageLevel: String,
        @Query("filter[isOriginal]") isOriginal: Boolean,
    ): Single<ResponseDataWrapper<BooksResponseDTO>>

    @GET("catalogs/{type}")
    fun getBooksByGenre(
        @Path("type") type: String,
        @Query("_fields") fields: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("filter[genreId]") genreId: String,
    ): Single<ResponseDataWrapper<BooksResponseDTO>>


    /**
     * Get current part of [bookId] from [skip] to [skip] + [limit]
     */
    @GET("books/{id}/read/partial")
    fun getBookContentPart(
        @Path("id") bookId: String,
        @Query(value = "limit") limit: Long,
        @Query(value = "skip") skip: Long,
        @Query(value = "includeText") includeText: Boolean
    ): Single<ResponseDataWrapper<BookContentDTO>>

    /**
     * The request model is sent as the POST body, and only success or failure comes back.
     */
    @POST("subscription/android")
    fun activateSubscription(
        @Body productId: ActivateSubscriptionRequestModel
    ): Completable

    /**
     * The course, lesson and dialogue calls return their response types directly, with no
     * ResponseDataWrapper, so the decoder expects the bare JSON object.
     */
    @GET("courses")
    fun getMainCoursesList(): Single<MainCoursesResponse>

    @GET("courses/{id}")
    fun getCourseById(@Path("id") courseId: String): Single<CourseDetailResponse>

    @GET("lessons/{id}")
    fun getLessonWithExercisesById(@Path("id") lessonId: String): Single<LessonResponse>

    /**
     * The lesson results in ResultingRequestBody are POSTed, and the reply decodes into
     * ResultingResponse.
     */
    @POST("lessons/{id}/complete")
    fun completeLesson(
        @Path("id") lessonId: String,
        @Body body: ResultingRequestBody
    ): Single<ResultingResponse>

    @GET("courses/dialogues")
    fun getDialogsCourse(): Single<DialogCourse>

    /**
     * The support request DTO is POSTed, and the reply is decoded as a NewFeedBackResponseDTO
     * inside the usual wrapper.
     */
    @POST("user/support/requests")
    fun sendRequest(@Body requestDTO: NewFeedBackRequestDTO): Single<ResponseDataWrapper<NewFeedBackResponseDTO>>
}
