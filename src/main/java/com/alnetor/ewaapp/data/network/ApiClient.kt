/*
 * Forwards every call of two network interfaces to the injected implementations and changes only
 * how failures reach the caller. Each method takes the delegate's RxJava Single or Completable and
 * replaces any error with the result of ServerExceptionParser.parseRequestException, while
 * successful values pass through untouched. Sign-in alone has an extra step: a 403 HTTP failure is
 * first turned into an ApiNetworkException, and then the shared error translation runs on it. The
 * two word-craft game calls go to the second delegate and all other calls go to the first, so
 * callers see one type with one error format.
 */
package com.alnetor.ewaapp.data.network

import com.alnetor.ewa_core.api.models.LanguageRequestModel
import com.alnetor.ewa_core.api.models.requests.AnonymousAuthRequestModel
import com.alnetor.ewa_core.api.models.requests.EmailRequestModel
import com.alnetor.ewa_core.api.models.requests.SignInRequestModel
import com.alnetor.ewa_core.api.models.requests.SignInWithSocialNetworkRequestModel
import com.alnetor.ewa_core.api.models.requests.SignUpRequestModel
import com.alnetor.ewa_core.network.ApiNetworkException
import com.alnetor.ewa_core.network.ServerExceptionParser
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
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.data.network.api.WordCraftApi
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
import com.alnetor.ewaapp.games.wordcraftgame.data.ResponseWordCraftModel
import com.alnetor.ewaapp.games.wordcraftgame.data.model.FinishGameResponse
import com.alnetor.ewaapp.games.wordcraftgame.data.model.WordCraftStartBody
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.FinishStats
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
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException

/**
 * Implements both interfaces by delegation and keeps no state of its own apart from the two
 * delegates. Nothing is cached or retried, and each override returns the delegate's stream as
 * built, so subscription, scheduling and disposal are left to the caller. The arguments are
 * forwarded unchanged in every method except the subscription-plan lookup, where the currency is
 * uppercased. Because this class also implements the interfaces, code that depends on ApiService
 * or WordCraftApi can receive this wrapper in place of a raw implementation.
 */
class ApiClient(
    private val apiService: ApiService,
    private val wordCraftApi: WordCraftApi
) : ApiService, WordCraftApi {

    /**
     * This method shows the pattern most methods follow. The delegate's Single is returned with
     * only its error path replaced, so a successful ResponseDataWrapper arrives exactly as the
     * delegate produced it. Reading its payload and checking for null is left to the caller.
     */
    override fun getProfile(fields: String): Single<ResponseDataWrapper<ProfileResponse>> =
        apiService.getProfile(fields)
            .bindWithDetails()

    override fun getUserStatistics(): Single<ResponseDataWrapper<UserStatisticsResponse>> =
        apiService.getUserStatistics()
            .bindWithDetails()

    override fun getWordsStatsByPeriod(dateFrom: String, dateTo: String): Single<ResponseDataWrapper<UserWordsStatsByPeriodResponse>> =
        apiService.getWordsStatsByPeriod(dateFrom, dateTo)
            .bindWithDetails()

    override fun getUserProgress(period: String): Single<ResponseDataWrapper<UserProgressResponse>> =
        apiService.getUserProgress(period)
            .bindWithDetails()

    /**
     * Completable results use the Completable overload of bindWithDetails. Completion passes
     * straight through, and only a failure is rewritten by the parser.
     */
    override fun syncUserUsageTime(model: UsageTimeSyncRequestModel): Completable =
        apiService.syncUserUsageTime(model)
            .bindWithDetails()

    override fun getLearningMaterials(fields: String): Single<ResponseDataWrapper<ProfileResponse>> =
        apiService.getLearningMaterials(fields)
            .bindWithDetails()

    /**
     * limit, materialId and type may be null and are handed over as null. skip is non-null, so the
     * caller must always supply an offset, for example 0 for the first page.
     */
    override fun getRecommendedWords(
        limit: Int?,
        skip: Int,
        materialId: String?,
        type: String?,
        fields: String
        ): Single<ResponseDataWrapper<WordsSelectionResponseModel>> =
        apiService.getRecommendedWords(limit, skip, materialId, type, fields)
            .bindWithDetails()

    /**
     * limit is passed through without checks, so zero or a negative value reaches the delegate as
     * it is.
     */
    override fun getRepeatWords(fields: String, limit: Int): Single<ResponseDataWrapper<DictionaryResponseModel>> =
        apiService.getRepeatWords(fields, limit)
            .bindWithDetails()

    override fun sendRequest(requestDTO: NewFeedBackRequestDTO): Single<ResponseDataWrapper<NewFeedBackResponseDTO>> =
        apiService.sendRequest(requestDTO)
            .bindWithDetails()

    override fun getGenres(type: String): Single<ResponseDataWrapper<BookGenreResponseDTO>> =
        apiService.getGenres(type)
            .bindWithDetails()

    override fun getDifficulties(): Single<ResponseDataWrapper<BookDifficultyResponseDTO>> =
        apiService.getDifficulties()
            .bindWithDetails()

    /**
     * Paging values are not clamped or validated here. With limit 20 and skip 40, the delegate
     * receives exactly 20 and 40, and the caller must advance skip itself between pages.
     */
    override fun getBooksWithAudio(
        type: String,
        fields: String,
        limit: Int,
        skip: Int,
        hasAudio: Boolean
    ): Single<ResponseDataWrapper<BooksResponseDTO>> =
        apiService.getBooksWithAudio(type,fields,limit,skip,hasAudio)
            .bindWithDetails()

    override fun getHistory(type: String, fields: String): Single<ResponseDataWrapper<BooksResponseDTO>> =
        apiService.getHistory(type,fields)
            .bindWithDetails()

    override fun getBooks(
        type: String,
        fields: String,
        limit: Int,
        skip: Int,
        sort: String
    ): Single<ResponseDataWrapper<BooksResponseDTO>> =
        apiService.getBooks(type,fields,limit,skip,sort)
            .bindWithDetails()

    override fun getBooksByGenre(
        type: String,
        fields: String,
        limit: Int,
        skip: Int,
        genreId: String
    ): Single<ResponseDataWrapper<BooksResponseDTO>> =
        apiService.getBooksByGenre(type,fields,limit,skip,genreId)
            .bindWithDetails()

    /**
     * isOriginal is forwarded next to languageLevel, so a difficulty query can also be narrowed by
     * originality in the same request.
     */
    override fun getBooksByDifficulty(
        type: String,
        fields: String,
        limit: Int,
        skip: Int,
        languageLevel: String,
        isOriginal: Boolean
    ): Single<ResponseDataWrapper<BooksResponseDTO>> =
        apiService.getBooksByDifficulty(type,fields,limit,skip,languageLevel,isOriginal)
            .bindWithDetails()

    override fun getOriginalBooks(
        type: String,
        fields: String,
        limit: Int,
        skip: Int,
        isOriginal: Boolean
    ): Single<ResponseDataWrapper<BooksResponseDTO>> =
        apiService.getOriginalBooks(type,fields,limit,skip,isOriginal)
            .bindWithDetails()

    override fun getFavorites(fields: String): Single<ResponseDataWrapper<FavoriteBooksResponseDTO>> =
        apiService.getFavorites(fields)
            .bindWithDetails()

    override fun getNewRecommendation(
        fields: String,
        limit: Int
    ): Single<ResponseDataWrapper<RecommendationsResponse>> =
        apiService.getNewRecommendation(fields, limit)
            .bindWithDetails()

    /**
     * Book content is paged with Long limit and skip, unlike the Int paging of the book lists.
     * Callers must pass Long values, such as 0L, when they build the offsets.
     */
    override fun getBookContentPart(
        bookId: String,
        limit: Long,
        skip: Long,
        includeText: Boolean
    ): Single<ResponseDataWrapper<BookContentDTO>> =
        apiService.getBookContentPart(bookId,limit,skip,includeText)
            .bindWithDetails()

    override fun addWordsToLearn(model: AddWordToLearnRequestDTO): Completable =
        apiService.addWordsToLearn(model)
            .bindWithDetails()

    override fun saveBookReadPosition(bookId: String, model: SaveBookReaderPositionDTO): Completable =
        apiService.saveBookReadPosition(bookId, model)
            .bindWithDetails()

    /**
     * The raw text result gets the same error translation as the wrapped JSON responses. A failed
     * text download therefore surfaces in the same exception form as any other call.
     */
    override fun getFullText(url: String): Single<String> =
        apiService.getFullText(url)
            .bindWithDetails()

    // A 403 on sign-in is reported as ApiNetworkException carrying the server's error body
    override fun signIn(model: SignInRequestModel): Single<SignResponseModel> =
        apiService.signIn(model)
            .onErrorResumeNext {
                // An HttpException with code 403 is replaced by an ApiNetworkException that
                // carries 403, the given numeric value and the text of the error body. If the
                // response or its body is absent, an empty string is used through orEmpty(). Every
                // other error, including HttpExceptions with other codes, is re-emitted unchanged.
                // The body is read here with OkHttp's ResponseBody.string(), which can be read
                // only once, so later handlers cannot read it again. The bindWithDetails that
                // follows still applies, so this ApiNetworkException also passes through
                // ServerExceptionParser.
                when {
                    (it is HttpException && it.code() == 403) -> Single.error(
                        ApiNetworkException(
                            403,
                            0.403,
                            serverExceptionMessage = it.response()?.errorBody()?.string().orEmpty()
                        )
                    )
                    else -> Single.error(it)
                }
            }
            .bindWithDetails()

    override fun signUp(model: SignUpRequestModel): Single<SignResponseModel> =
        apiService.signUp(model)
            .bindWithDetails()

    override fun signInBySocialNetworks(model: SignInWithSocialNetworkRequestModel): Single<SignResponseModel> =
        apiService.signInBySocialNetworks(model)
            .bindWithDetails()

    override fun restorePassword(model: EmailRequestModel): Single<StatusResponseModel> =
        apiService.restorePassword(model)
            .bindWithDetails()

    /**
     * The outcome is reported only through completion or failure. Any answer other than success
     * therefore reaches the caller as an error in the parser's format.
     */
    override fun checkAccountExists(authToken: String): Completable =
        apiService.checkAccountExists(authToken)
            .bindWithDetails()


    /**
     * Anonymous sign-in returns the same SignResponseModel as the other sign-in paths, but it does
     * not get signIn's special 403 mapping.
     */
    override fun anonymousAuth(model: AnonymousAuthRequestModel): Single<SignResponseModel> =
        apiService.anonymousAuth(model)
            .bindWithDetails()

    override fun signOut(): Completable =
        apiService.signOut()
            .bindWithDetails()

    override fun setUserNameSettings(
        fields: String,
        model: UpdateUserNameAndAvatarRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>> =
        apiService.setUserNameSettings(fields, model)
            .bindWithDetails()

    override fun setAgeRatingSettings(
        fields: String,
        model: UpdateUserAgeRatingRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>> =
        apiService.setAgeRatingSettings(fields, model)
            .bindWithDetails()

    override fun setWordsSetSettings(
        fields: String,
        model: UpdateUserWordSetRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>> =
        apiService.setWordsSetSettings(fields, model)
            .bindWithDetails()

    override fun setDailyGoalTimeSettings(
        fields: String,
        model: UpdateDailyGoalsTimeRequest
    ): Single<ResponseDataWrapper<UserSettingsResponse>> =
        apiService.setDailyGoalTimeSettings(fields, model)
            .bindWithDetails()

    override fun addMaterialToFavourite(requestDTO: AddBookToFavoritesRequestDTO): Single<ResponseDataWrapper<AddMaterialDTO>> =
        apiService.addMaterialToFavourite(requestDTO)
            .bindWithDetails()

    /**
     * The Single of Unit carries no data on success. Its only use to the caller is to tell success
     * from a translated failure.
     */
    override fun removeMaterialFromFavourite(bookId: String): Single<Unit> =
        apiService.removeMaterialFromFavourite(bookId)
            .bindWithDetails()

    override fun getMainCoursesList(): Single<MainCoursesResponse> =
        apiService.getMainCoursesList()
            .bindWithDetails()

    override fun getCourseById(courseId: String): Single<CourseDetailResponse> =
        apiService.getCourseById(courseId)
            .bindWithDetails()

    override fun getDialogsCourse(): Single<DialogCourse> =
        apiService.getDialogsCourse()
            .bindWithDetails()

    override fun getOnBoardingRecommendations(
        lang: String,
        level: String
    ): Single<ResponseDataWrapper<OnboardingRecommendationsResponse>> =
        apiService.getOnBoardingRecommendations(lang, level)
            .bindWithDetails()

    override fun sendOnboardingData(data: OnBoardingRequestModel): Single<ResponseDataWrapper<OnBoardingResponse>> =
        apiService.sendOnboardingData(data)
            .bindWithDetails()

    override fun getLessonWithExercisesById(lessonId: String): Single<LessonResponse> =
        apiService.getLessonWithExercisesById(lessonId)
            .bindWithDetails()

    override fun getLessonWordsById(lessonId: String): Single<LessonWordsResponse> =
        apiService.getLessonWordsById(lessonId)
            .bindWithDetails()

    override fun chooseLanguage(model: LanguageRequestModel): Single<StatusResponseModel> =
        apiService.chooseLanguage(model)
            .bindWithDetails()

    /**
     * The currency code is uppercased with Kotlin's locale-independent uppercase() before it is
     * forwarded, so "usd" is sent as "USD". This is the only method that changes an argument.
     */
    override fun getAllStripeSubscriptionPlans(currency: String): Single<ResponseDataWrapper<AllSubscriptionPlansResponse>> =
        apiService.getAllStripeSubscriptionPlans(currency.uppercase())
            .bindWithDetails()

    override fun getDetailPlansByNames(joinNames: String): Single<ResponseDataWrapper<AllSubscriptionPlansResponse>> =
        apiService.getDetailPlansByNames(joinNames)
            .bindWithDetails()

    override fun activateSubscription(productId: ActivateSubscriptionRequestModel): Completable =
        apiService.activateSubscription(productId)
            .bindWithDetails()

    override fun activateHuaweiPay(activateModel: ActivateHuaweiPayRequestModel): Completable =
        apiService.activateHuaweiPay(activateModel)
            .bindWithDetails()

    /**
     * The JsonObject is supplied by the caller and forwarded as given; this class never builds or
     * changes it.
     */
    override fun redeemDiscount(eventId: String, empty: JsonObject): Completable =
        apiService.redeemDiscount(eventId, empty)
            .bindWithDetails()

    override fun createVocabularyTest(): Single<ResponseDataWrapper<CreateVocabularyTestResponse>> =
        apiService.createVocabularyTest()
            .bindWithDetails()

    override fun getVocabularyTestVariants(request: VocabularyTestVariantsRequest): Single<ResponseDataWrapper<AllVariantsVocabularyTestResponse>> =
        apiService.getVocabularyTestVariants(request)
            .bindWithDetails()

    override fun checkVocabularyTestAnswers(request: VocabularyTestResultRequest): Single<ResponseDataWrapper<VocabularyTestResultResponse>> =
        apiService.checkVocabularyTestAnswers(request)
            .bindWithDetails()

    override fun getBook(bookId: String, fields: String): Single<ResponseDataWrapper<BookDTO>> =
        apiService.getBook(bookId, fields)
            .bindWithDetails()

    override fun setNotificationToken(model: NotificationTokenRequestModel, sessionId: String): Completable =
        apiService.setNotificationToken(model, sessionId)
            .bindWithDetails()

    /**
     * Only the word-craft game calls use the second delegate. Their failures are still translated
     * by the same parser, so game errors look like all other request errors.
     */
    override fun startWordCraftGame(wordCraftStartBody: WordCraftStartBody): Single<ResponseWordCraftModel> =
        wordCraftApi.startWordCraftGame(wordCraftStartBody)
            .bindWithDetails()

    override fun finishWordCraftGame(wordCraftStartBody: FinishStats): Single<FinishGameResponse> =
        wordCraftApi.finishWordCraftGame(wordCraftStartBody)
            .bindWithDetails()

    /**
     * Observable overload of the error wrapper. The Kotlin compiler picks the overload from the
     * type of the stream it is called on. Errors are mapped lazily, when the source signals
     * onError, and values that were already emitted are kept.
     */
    private fun <T> Observable<T>.bindWithDetails(): Observable<T> =
        onErrorResumeNext { throwable: Throwable ->
            Observable.error(handleRequestError(throwable))
        }

    /**
     * Single overload used by most methods. The explicitly typed local value pins Single.error to
     * the stream's own T, so the fallback Single matches the original type. A success value is
     * never touched; only the error path is replaced.
     */
    private inline fun <reified T> Single<T>.bindWithDetails(): Single<T> =
        onErrorResumeNext { error ->
            val failureSingle: Single<T> = Single.error(handleRequestError(error))
            failureSingle
        }

    /**
     * The Completable overload works the same way: a failure is replaced by Completable.error
     * carrying the translated throwable, and completion is not affected.
     */
    private fun Completable.bindWithDetails(): Completable =
        onErrorResumeNext { error ->
            Completable.error(handleRequestError(error))
        }

    /**
     * This is the single place where every failure from all three wrappers is translated. Whatever
     * parseRequestException returns becomes the error seen by the subscriber, so changing error
     * mapping here changes it for every request in this class. This includes the
     * ApiNetworkException built on a sign-in 403.
     */
    private fun handleRequestError(requestError: Throwable): Throwable = ServerExceptionParser.parseRequestException(requestError)
}
