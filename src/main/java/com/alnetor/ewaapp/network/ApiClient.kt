/*
 * Gives the app one ApiService that forwards every call to an inner ApiService and reshapes its
 * failures. Each override passes its arguments through unchanged (only the currency in
 * getAllStripeSubscriptionPlans is uppercased) and then calls the bindWithDetails overload that
 * fits the Single, Completable or Observable it got back. That helper swaps the stream's error for
 * the result of handleRequestError. handleRequestError turns an HttpException with status 400 or
 * higher into a ServerException read from the JSON "error" object of the response body, and
 * returns every other throwable as it is. The only state shared across calls is the JsonParser,
 * created lazily.
 */
package com.alnetor.ewaapp.network

import com.alnetor.ewaapp.api.models.ErrorModel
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
import com.google.gson.JsonParser

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.HttpException

import java.util.Locale

/**
 * Because it implements ApiService and also wraps one, callers can hold it wherever an ApiService
 * is expected. Requests, threading and response parsing stay with the inner service. This class
 * changes only how failures reach subscribers: 4xx and 5xx responses arrive as ServerException
 * instead of the raw HttpException.
 */
class ApiClient(private val apiService: ApiService) : ApiService {

    /**
     * The parser is built on first use, which happens only when handleRequestError sees an
     * HttpException of 400 or higher, so successful traffic never creates it. Kotlin's default
     * lazy is synchronized, so concurrent error paths share one instance.
     */
    private val jsonParser: JsonParser by lazy { JsonParser() }

    /**
     * The fields string goes to the inner service as is. Any field selection or formatting belongs
     * to callers.
     */
    override fun getProfile(fields: String): Single<ResponseDataWrapper<ProfileResponse>> {
        return apiService.getProfile(fields)
            .bindWithDetails()
    }

    override fun getUserStatistics(): Single<ResponseDataWrapper<UserStatisticsResponse>> {
        return apiService.getUserStatistics().bindWithDetails()
    }

    override fun getWordsStatsByPeriod(
        dateFrom: String,
        dateTo: String
    ): Single<ResponseDataWrapper<UserWordsStatsByPeriodResponse>> {
        return apiService.getWordsStatsByPeriod(dateFrom, dateTo).bindWithDetails()
    }

    override fun getUserProgress(period: String): Single<ResponseDataWrapper<UserProgressResponse>> {
        return apiService.getUserProgress(period).bindWithDetails()
    }

    /**
     * The expression body takes its return type from the inner call. Kotlin then picks the
     * bindWithDetails overload from that static type, so the error mapping applies whether it is a
     * Single, Completable or Observable.
     */
    override fun syncUserUsageTime(model: UsageTimeSyncRequestModel) =
        apiService.syncUserUsageTime(model).bindWithDetails()

    override fun getLearningMaterials(fields: String): Single<ResponseDataWrapper<ProfileResponse>> {
        return apiService.getLearningMaterials(fields)
            .bindWithDetails()
    }

    /**
     * The spelling follows the ApiService member it overrides. Renaming it here alone would stop
     * it compiling as an override.
     */
    override fun getRecomendations(
        fields: String,
        limit: Int
    ): Single<ResponseDataWrapper<MaterialsResponse>> {
        return apiService.getRecomendations(fields, limit)
            .bindWithDetails()
    }

    /**
     * The Completable overload maps failures here, so a 4xx or 5xx removal still surfaces as
     * ServerException even though no body value is returned.
     */
    override fun removeRecommendation(type: String, id: String): Completable {
        return apiService.removeRecommendation(type, id)
            .bindWithDetails()
    }

    /**
     * This overload and the one further down share a name and differ only in their parameter
     * lists. Nullable limit, materialId and type are forwarded as null without defaults being
     * filled in.
     */
    override fun getRecommendedWords(
        limit: Int?,
        skip: Int,
        materialId: String?,
        type: String?,
        fields: String,
        includeAdvertising: Boolean
    ): Single<ResponseDataWrapper<WordsSelectionResponseModel>> {
        return apiService.getRecommendedWords(limit, skip, materialId, type, fields, includeAdvertising)
            .bindWithDetails()
    }

    /**
     * This overload and the later addMaterialToFavourite are told apart by the request model type.
     * Each keeps its own response wrapper.
     */
    override fun addMaterialToFavourite(model: AddLearningMaterialRequestModel): Single<ResponseDataWrapper<LearningMaterial>> {
        return apiService.addMaterialToFavourite(model)
            .bindWithDetails()
    }

    override fun getMovieSamples(movieId: String): Single<ResponseDataWrapper<MovieModel>> {
        return apiService.getMovieSamples(movieId)
            .bindWithDetails()
    }

    override fun getEpisodeSamples(episodeId: String): Single<ResponseDataWrapper<MovieModel>> {
        return apiService.getEpisodeSamples(episodeId)
            .bindWithDetails()
    }

    override fun getSampleSegments(sampleId: String): Single<ResponseDataWrapper<SampleSubtitlesResponse>> {
        return apiService.getSampleSegments(sampleId)
            .bindWithDetails()
    }

    override fun getRepeatWords(
        fields: String,
        limit: Int
    ): Single<ResponseDataWrapper<DictionaryResponseModel>> {
        return apiService.getRepeatWords(fields, limit)
            .bindWithDetails()
    }

    override fun getRecommendedWords(
        fields: String,
        limit: Int?,
        includeAdvertising: Boolean
    ): Single<ResponseDataWrapper<WordsSelectionResponseModel>> {
        return apiService.getRecommendedWords(fields, limit, includeAdvertising)
            .bindWithDetails()
    }

    override fun sendRequest(requestDTO: NewFeedBackRequestDTO): Single<ResponseDataWrapper<NewFeedBackResponseDTO>> {
        return apiService.sendRequest(requestDTO)
            .bindWithDetails()
    }

    override fun getLanguagesInfo(): Single<ResponseDataWrapper<LanguageResponseDTO>> {
        return apiService.getLanguagesInfo()
            .bindWithDetails()
    }

    override fun getGenres(type: String): Single<ResponseDataWrapper<BookGenreResponseDTO>> {
        return apiService.getGenres(type)
            .bindWithDetails()
    }

    override fun getDifficulties(): Single<ResponseDataWrapper<BookDifficultyResponseDTO>> {
        return apiService.getDifficulties()
            .bindWithDetails()
    }

    /**
     * The limit, skip and hasAudio paging filters are forwarded without checks. A negative or zero
     * limit reaches the server unchanged.
     */
    override fun getBooksWithAudio(
        type: String,
        fields: String,
        limit: Int,
        skip: Int,
        hasAudio: Boolean
    ): Single<ResponseDataWrapper<BooksResponseDTO>> {
        return apiService.getBooksWithAudio(type, fields, limit, skip, hasAudio)
            .bindWithDetails()
    }

    override fun getHistory(
        type: String,
        fields: String
    ): Single<ResponseDataWrapper<BooksResponseDTO>> {
        return apiService.getHistory(type, fields)
            .bindWithDetails()
    }

    /**
     * The sort string is passed straight through, so allowed sort keys are whatever the server
     * accepts.
     */
    override fun getBooks(type: String, fields: String, limit: Int, skip: Int, sort: String): Single<ResponseDataWrapper<BooksResponseDTO>> {
        return apiService.getBooks(type, fields, limit, skip, sort)
            .bindWithDetails()
    }

    override fun getBooksByGenre(
        type: String,
        fields: String,
        limit: Int,
        skip: Int,
        genreId: String
    ): Single<ResponseDataWrapper<BooksResponseDTO>> {
        return apiService.getBooksByGenre(type, fields, limit, skip, genreId)
            .bindWithDetails()
    }

    /**
     * The languageLevel and isOriginal filters travel together with the paging values. The client
     * does not combine or validate them.
     */
    override fun getBooksByDifficulty(
        type: String,
        fields: String,
        limit: Int,
        skip: Int,
        languageLevel: String,
        isOriginal: Boolean
    ): Single<ResponseDataWrapper<BooksResponseDTO>> {
        return apiService.getBooksByDifficulty(type, fields, limit, skip, languageLevel, isOriginal)
            .bindWithDetails()
    }

    override fun getOriginalBooks(
        type: String,
        fields: String,
        limit: Int,
        skip: Int,
        isOriginal: Boolean
    ): Single<ResponseDataWrapper<BooksResponseDTO>> {
        return apiService.getOriginalBooks(type, fields, limit, skip, isOriginal)
            .bindWithDetails()
    }

    override fun getFavorites(fields: String): Single<ResponseDataWrapper<FavoriteBooksResponseDTO>> {
        return apiService.getFavorites(fields)
            .bindWithDetails()
    }

    override fun getNewRecommendation(
        fields: String,
        limit: Int
    ): Single<ResponseDataWrapper<RecommendationsResponse>> {
        return apiService.getNewRecommendation(fields, limit)
            .bindWithDetails()
    }

    /**
     * Paging here uses Long offsets, unlike the Int paging of the book lists. The values are
     * forwarded unchanged.
     */
    override fun getBookContentPart(
        bookId: String,
        limit: Long,
        skip: Long,
        includeText: Boolean
    ): Single<ResponseDataWrapper<BookContentDTO>> {
        return apiService.getBookContentPart(bookId, limit, skip, includeText)
            .bindWithDetails()
    }

    override fun addWordsToLearn(model: AddWordToLearnRequestDTO): Completable {
        return apiService.addWordsToLearn(model)
            .bindWithDetails()
    }

    override fun saveBookReadPosition(bookId: String, model: SaveBookReaderPositionDTO): Completable {
        return apiService.saveBookReadPosition(bookId, model)
            .bindWithDetails()
    }

    /**
     * Unlike most calls here, the result is a bare String with no ResponseDataWrapper. Error
     * mapping is the same, so an HTTP failure fetching the url still yields ServerException.
     */
    override fun getFullText(url: String): Single<String> {
        return apiService.getFullText(url)
            .bindWithDetails()
    }

    override fun signIn(model: SignInRequestModel): Single<SignResponseModel> {
        // The first onErrorResumeNext re-emits the same throwable it receives, so it leaves the
        // error untouched. The mapping that matters is the bindWithDetails after it, which makes
        // signIn behave like signUp.
        return apiService.signIn(model)
            .onErrorResumeNext { throwable: Throwable -> Single.error(throwable) }
            .bindWithDetails()
    }

    override fun signUp(model: SignUpRequestModel): Single<SignResponseModel> {
        return apiService.signUp(model)
            .bindWithDetails()
    }

    override fun signInBySocialNetworks(model: SignInWithSocialNetworkRequestModel): Single<SignResponseModel> {
        return apiService.signInBySocialNetworks(model)
            .bindWithDetails()
    }

    override fun restorePassword(model: EmailRequestModel): Single<StatusResponseModel> {
        return apiService.restorePassword(model)
            .bindWithDetails()
    }

    override fun anonymousAuth(model: AnonymousAuthRequestModel): Single<SignResponseModel> {
        return apiService.anonymousAuth(model)
            .bindWithDetails()
    }

    /**
     * signOut goes through the Completable overload, so a rejected sign-out surfaces as
     * ServerException rather than HttpException.
     */
    override fun signOut(): Completable {
        return apiService.signOut()
            .bindWithDetails()
    }

    override fun setUserNameSettings(
        fields: String,
        model: UpdateUserNameAndAvatarRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>> {
        return apiService.setUserNameSettings(fields, model)
            .bindWithDetails()
    }

    override fun setAgeRatingSettings(
        fields: String,
        model: UpdateUserAgeRatingRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>> {
        return apiService.setAgeRatingSettings(fields, model)
            .bindWithDetails()
    }

    override fun setWordsSetSettings(
        fields: String,
        model: UpdateUserWordSetRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>> {
        return apiService.setWordsSetSettings(fields, model)
            .bindWithDetails()
    }

    override fun setDailyGoalTimeSettings(
        fields: String,
        model: UpdateDailyGoalsTimeRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>> {
        return apiService.setDailyGoalTimeSettings(fields, model)
            .bindWithDetails()
    }

    override fun addMaterialToFavourite(requestDTO: AddBookToFavoritesRequestDTO): Single<ResponseDataWrapper<AddMaterialDTO>> {
        return apiService.addMaterialToFavourite(requestDTO)
            .bindWithDetails()
    }

    /**
     * Success carries only Unit, so callers learn only whether the removal finished or failed.
     */
    override fun removeMaterialFromFavourite(bookId: String): Single<Unit> {
        return apiService.removeMaterialFromFavourite(bookId)
            .bindWithDetails()
    }

    /**
     * The course, lesson and dialog calls return their models directly instead of inside
     * ResponseDataWrapper. Error mapping still goes through the Single overload.
     */
    override fun getMainCoursesList(): Single<MainCoursesResponse> {
        return apiService.getMainCoursesList()
            .bindWithDetails()
    }

    override fun getCourseById(courseId: String): Single<CourseDetailResponse> {
        return apiService.getCourseById(courseId)
            .bindWithDetails()
    }

    override fun getDialogsCourse(): Single<DialogCourse> {
        return apiService.getDialogsCourse()
            .bindWithDetails()
    }

    override fun getOnBoardingSteps(): Single<ResponseDataWrapper<OnBoardingStepsResponse>> {
        return apiService.getOnBoardingSteps()
            .bindWithDetails()
    }

    override fun getOnBoardingRecommendations(
        lang: String,
        level: String
    ): Single<ResponseDataWrapper<OnboardingRecommendationsResponse>> {
        return apiService.getOnBoardingRecommendations(lang, level)
            .bindWithDetails()
    }

    override fun sendOnboardingData(data: OnBoardingRequestModel): Single<ResponseDataWrapper<OnBoardingResponse>> {
        return apiService.sendOnboardingData(data)
            .bindWithDetails()
    }

    override fun getLessonWithExercisesById(lessonId: String): Single<LessonResponse> {
        return apiService.getLessonWithExercisesById(lessonId)
            .bindWithDetails()
    }

    override fun completeLesson(
        lessonId: String,
        body: ResultingRequestBody
    ): Single<ResultingResponse> {
        return apiService.completeLesson(lessonId, body)
            .bindWithDetails()
    }

    override fun chooseLanguage(model: LanguageRequestModel): Single<StatusResponseModel> {
        return apiService.chooseLanguage(model)
            .bindWithDetails()
    }

    /**
     * The return type is fully qualified because it differs from the ProfileResponse that
     * getProfile uses.
     */
    override fun getProfileNew(fields: String): Single<com.alnetor.ewaapp.prelogin.onboarding.data.model.ProfileResponse> {
        return apiService.getProfileNew(fields)
            .bindWithDetails()
    }

    override fun getSubscriptionsData(): Single<ResponseDataWrapper<SubscriptionsDataResponse>> {
        return apiService.getSubscriptionsData()
            .bindWithDetails()
    }

    override fun getAllStripeSubscriptionPlans(currency: String): Single<ResponseDataWrapper<AllSubscriptionPlansResponse>> {
        // The currency is uppercased with the device's default locale before sending, so "usd"
        // goes out as "USD".
        return apiService.getAllStripeSubscriptionPlans(currency.uppercase(Locale.getDefault()))
            .bindWithDetails()
    }

    override fun getDetailPlansByNames(
        joinNames: String
    ): Single<ResponseDataWrapper<AllSubscriptionPlansResponse>> {
        return apiService.getDetailPlansByNames(joinNames)
            .bindWithDetails()
    }

    override fun activateSubscription(productId: ActivateSubscriptionRequestModel): Completable {
        return apiService.activateSubscription(productId)
            .bindWithDetails()
    }

    override fun activateHuaweiPay(activateModel: ActivateHuaweiPayRequestModel): Completable {
        return apiService.activateHuaweiPay(activateModel)
            .bindWithDetails()
    }

    /**
     * The caller's JsonObject is forwarded as the request body. This class builds no payload
     * itself.
     */
    override fun redeemDiscount(eventId: String, empty: JsonObject): Completable {
        return apiService.redeemDiscount(eventId, empty)
            .bindWithDetails()
    }

    override fun getBook(bookId: String, fields: String): Single<ResponseDataWrapper<BookDTO>> {
        return apiService.getBook(bookId, fields).bindWithDetails()
    }

    /**
     * The session id travels beside the token model as a separate argument. The client does not
     * check either value.
     */
    override fun setNotificationToken(
        model: NotificationTokenRequestModel,
        sessionId: String
    ): Completable {
        return apiService.setNotificationToken(model, sessionId)
            .bindWithDetails()
    }

    /**
     * As with syncUserUsageTime, the inferred return type decides which bindWithDetails overload
     * applies.
     */
    override fun getProperties() = apiService.getProperties().bindWithDetails()

    /**
     * This Observable overload and the two below it differ only in the stream type they rebuild.
     * All three send the original throwable to handleRequestError and re-emit whatever it returns.
     * Success values pass through untouched.
     */
    private fun <T> Observable<T>.bindWithDetails(): Observable<T> =
        this.onErrorResumeNext { throwable: Throwable ->
            Observable.error(handleRequestError(throwable))
        }

    /**
     * onErrorResumeNext keeps the chain lazy: the mapping runs only when the upstream Single
     * fails, once per failure.
     */
    private fun <T> Single<T>.bindWithDetails(): Single<T> =
        this.onErrorResumeNext { throwable ->
            Single.error(handleRequestError(throwable))
        }

    /**
     * Completable gets its own overload because it has no value type for the generic versions to
     * bind.
     */
    private fun Completable.bindWithDetails(): Completable =
        this.onErrorResumeNext { throwable ->
            Completable.error(handleRequestError(throwable))
        }

    // HTTP errors (4xx/5xx) become ServerException built from the "error" object of the body;
    // an unreadable body yields a ServerException carrying only the status code.
    private fun handleRequestError(requestError: Throwable): Throwable {
        // Only HTTP failures with status 400 or higher are rewritten. An HttpException with a
        // lower status, and any non-HTTP error such as a network IOException, falls through to the
        // else branch unchanged.
        return if (requestError is HttpException && requestError.code() >= 400) {
            try {
                // Reading errorBody().string() consumes the body, so it can be parsed only here.
                // If the body is not a JSON object, or "error" is not an object, an exception is
                // thrown and the catch below builds the fallback. A missing "error" key gives
                // null, and every field then falls back.
                val error = jsonParser.parse(requestError.response()?.errorBody()?.string().orEmpty())
                    .asJsonObject.get("error")?.asJsonObject
                // The id is read as a number. When it is absent, the HTTP status is used instead,
                // so a 404 without "id" becomes errorId 404.0. A non-numeric id throws and goes to
                // the catch.
                val errorId = error?.get("id")?.asDouble ?: requestError.code().toDouble()
                // asString throws on arrays or objects, so a malformed code, message or eventId
                // also ends in the status-only fallback.
                val code = error?.get("code")?.asString
                val errorMessage = error?.get("message")?.asString
                val eventId = error?.get("eventId")?.asString
                val data = null
                // The ErrorModel keeps the parsed fields for callers. Its id is the Double's
                // string form, so a numeric id of 42 is stored as "42.0".
                val errorResponse = ErrorModel().apply {
                    id = errorId.toString()
                    this.code = code
                    message = errorMessage
                    this.data = data
                    this.eventId = eventId
                }
                // The message falls back from message to code to an empty string. For example, a
                // body {"error":{"code":"expired"}} with status 401 yields a ServerException with
                // status 401, id 401.0 and message "expired".
                ServerException(
                    requestError.code(),
                    errorId,
                    errorMessage ?: code ?: "",
                    errorResponse
                )
            } catch (exception: Exception) {
                // Any parse failure keeps only the status code. The caller still gets a
                // ServerException rather than the HttpException, but without body details.
                ServerException(requestError.code())
            }
        } else {
            // Errors that are not HTTP failures reach subscribers as they are, so callers must
            // handle both ServerException and the original throwable types.
            requestError
        }
    }

}
