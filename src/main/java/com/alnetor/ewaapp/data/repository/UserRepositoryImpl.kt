/*
 * Connects the domain's user repository to a remote API, a Room DAO and shared preferences, and
 * converts between network, database and domain user models. Each remote call runs on the RxJava
 * io scheduler, unwraps the result of ResponseDataWrapper and passes it through one of the
 * convertToModel overloads. The cached user takes a round trip: convertToDb writes it and
 * convertFromDb reads it back, storing enums and the avatar as their names. Time values are kept
 * in milliseconds in the domain and in seconds in requests, so each conversion multiplies or
 * divides by 1000.
 */
package com.alnetor.ewaapp.data.repository

import com.alnetor.ewa_core.api.models.LanguageRequestModel
import com.alnetor.ewa_core.domain.model.UserProgressPeriod
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.ewa_core.network.data.models.UpdateDailyGoalsTimeRequest
import com.alnetor.ewa_core.network.data.models.UpdateUserAgeRatingRequest
import com.alnetor.ewa_core.network.data.models.UpdateUserNameAndAvatarRequest
import com.alnetor.ewa_core.network.data.models.UpdateUserWordSetRequest
import com.alnetor.ewa_core.network.data.models.UserProgressGoalResponse
import com.alnetor.ewa_core.network.data.models.UserProgressPeriodResponse
import com.alnetor.ewa_core.network.data.models.UserProgressResponse
import com.alnetor.ewa_core.network.data.models.UserStatisticsResponse
import com.alnetor.ewa_core.network.data.models.UserWordsStatisticsResponse
import com.alnetor.ewa_core.network.data.models.UserWordsStatsByPeriodItemResponse
import com.alnetor.ewa_core.network.data.models.UserWordsStatsResponse
import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.data.database.room.dao.UserDao
import com.alnetor.ewaapp.data.database.room.model.user.UserDbModel
import com.alnetor.ewaapp.data.database.room.model.user.UserSettingsDbModel
import com.alnetor.ewaapp.data.database.room.model.user.UserWordsStatsDbModel
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.data.network.model.ProfileResponse
import com.alnetor.ewaapp.data.network.model.UserResponse
import com.alnetor.ewaapp.data.network.model.UserSettingsResponse
import com.alnetor.ewaapp.domain.entity.Avatar
import com.alnetor.ewaapp.domain.entity.User
import com.alnetor.ewaapp.domain.entity.UserProgress
import com.alnetor.ewaapp.domain.entity.UserProgressGoal
import com.alnetor.ewaapp.domain.entity.UserSettings
import com.alnetor.ewaapp.domain.entity.UserWordsStatistics
import com.alnetor.ewaapp.domain.entity.UserWordsStats
import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.SettingsLanguageLevel
import com.google.gson.internal.bind.util.ISO8601Utils
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no state of its own; each call builds a fresh Rx chain from the injected services.
 */
class UserRepositoryImpl(
        private val apiService: ApiService,
        private val qdslHelper: QdslHelper,
        private val preferencesManager: PreferencesManager,
        private val userDao: UserDao
) : UserRepository {

    /**
     * If the wrapper result or its user is null, the RxJava 2 map operator fails the Single with a
     * NullPointerException rather than emitting, and convertToModel also fails when the user id is
     * null.
     */
    override fun loadUser(): Single<User> {
        return apiService
                .getProfile(qdslHelper.userFields)
                .subscribeOn(Schedulers.io())
                .map(ResponseDataWrapper<ProfileResponse>::result)
                .map(ProfileResponse::user)
                .map(this::convertToModel)
    }

    /**
     * A stored row that convertFromDb cannot rebuild is turned into an empty Maybe, so callers see
     * the same outcome as having no cached user at all.
     */
    override fun getCacheUser(): Maybe<User> {
        return userDao
                .getUser()
                .subscribeOn(Schedulers.io())
                .flatMap { convertFromDb(it)?.let { user -> Maybe.just(user) } ?: Maybe.empty<User>() }

    }

    /**
     * Nothing runs until the Completable is subscribed; the row is built from the domain user by
     * convertToDb at call time.
     */
    override fun saveCacheUser(user: User): Completable {
        return userDao
                .insertUser(convertToDb(user))
                .subscribeOn(Schedulers.io())
    }

    /**
     * The min and max period strings are parsed as ISO 8601 in convertToModel, so a malformed date
     * fails the whole Single.
     */
    override fun loadUserStatistic(): Single<UserWordsStatistics> {
        return apiService
                .getUserStatistics()
                .subscribeOn(Schedulers.io())
                .map(ResponseDataWrapper<UserStatisticsResponse>::result)
                .map(UserStatisticsResponse::words)
                .map(this::convertToModel)
    }

    /**
     * The period enum is translated into its request form through UserProgressPeriodResponse
     * before the call.
     */
    override fun loadUserProgress(period: UserProgressPeriod): Single<UserProgress> {
        return apiService
                .getUserProgress(UserProgressPeriodResponse.fromModelPeriod(period))
                .subscribeOn(Schedulers.io())
                .map(ResponseDataWrapper<UserProgressResponse>::result)
                .map(this::convertToModel)
    }

    /**
     * Each returned key is a yyyy-MM-dd string that is parsed back to a Date at midnight in the
     * device's default time zone, paired with that day's learned count.
     */
    override fun loadWordsStatsByPeriod(dateFrom: Date, dateTo: Date): Single<Map<Date, Int>> {
        // The formatter is created per call and used only inside this chain, because
        // SimpleDateFormat is not thread-safe and the map lambda runs on an io thread.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val dateFromText = dateFormatter.format(dateFrom)
        val dateToText = dateFormatter.format(dateTo)
        return apiService.getWordsStatsByPeriod(dateFromText, dateToText).subscribeOn(Schedulers.io())
                .map {
                    // A missing data map produces an empty result map rather than an error.
                    val data = it.result.data ?: mapOf<String, UserWordsStatsByPeriodItemResponse>()
                    // A key that does not match yyyy-MM-dd makes parse throw and errors the
                    // Single; if two keys parse to the same Date, the later entry replaces the
                    // earlier one.
                    data.mapKeys { entry -> dateFormatter.parse(entry.key) }
                            .mapValues { entry -> entry.value.learned }
                }
    }

    /**
     * Reads and writes go straight to preferences, synchronously on the caller's thread, with no
     * Rx wrapping.
     */
    override fun getUserRatingAboutApp(): Int = preferencesManager.userRatingAboutApp

    override fun saveUserRatingAboutApp(rating: Int) {
        preferencesManager.userRatingAboutApp = rating
    }

    /**
     * The avatar is sent by its enum name, and the settings the server returns are converted, so
     * callers receive the server's view instead of the values they sent.
     */
    override fun changeUserNameAndAvatar(newName: String, newAvatar: Avatar): Single<UserSettings> {
        val name = UpdateUserNameAndAvatarRequest(newName, newAvatar.name)
        return apiService
                .setUserNameSettings(qdslHelper.userSettingsFields, name)
                .subscribeOn(Schedulers.io())
                .map(ResponseDataWrapper<UserSettingsResponse>::result)
                .map(this::convertToModel)
    }

    override fun enableAdultContent(enable: Boolean): Single<UserSettings> {
        // Reading back, convertToModel treats any rating other than exactly teens as adult content
        // enabled, so the two directions must stay in step.
        val contentAgeRating = if (enable) "adults" else "teens"
        val userAgeRating = UpdateUserAgeRatingRequest(contentAgeRating)
        return apiService
                .setAgeRatingSettings(qdslHelper.userSettingsFields, userAgeRating)
                .subscribeOn(Schedulers.io())
                .map(ResponseDataWrapper<UserSettingsResponse>::result)
                .map(this::convertToModel)
    }

    /**
     * The returned settings come from the response, converted through the same path as the other
     * settings updates.
     */
    override fun setWordSet(wordsCount: Int): Single<UserSettings> {
        val userWordSet = UpdateUserWordSetRequest(wordsCount)
        return apiService
                .setWordsSetSettings(qdslHelper.userSettingsFields, userWordSet)
                .subscribeOn(Schedulers.io())
                .map(ResponseDataWrapper<UserSettingsResponse>::result)
                .map(this::convertToModel)
    }

    override fun setDailyGoalTime(dailyGoalTime: Long): Single<UserSettings> {
        // Integer division drops the fractional second, so 90500 ms is sent as 90 and later comes
        // back as 90000 ms.
        val seconds = dailyGoalTime / 1000
        val request = UpdateDailyGoalsTimeRequest(seconds)
        return apiService
                .setDailyGoalTimeSettings(qdslHelper.userSettingsFields, request)
                .subscribeOn(Schedulers.io())
                .map(ResponseDataWrapper<UserSettingsResponse>::result)
                .map(this::convertToModel)
    }

    /**
     * ignoreElement discards the response, so callers only learn whether the request succeeded or
     * failed.
     */
    override fun changetUserLanguages(languageCode: String, languageToLearnCode: String): Completable {
        return apiService
                .chooseLanguage(LanguageRequestModel(languageCode, languageToLearnCode))
                .subscribeOn(Schedulers.io())
                .ignoreElement()
    }

    /**
     * A null id throws, failing the surrounding Single; missing strings become empty, a missing
     * subscription becomes BLOCK, a missing active profile becomes en, and missing stats or
     * settings fall back to default instances.
     */
    private fun convertToModel(userResponse: UserResponse): User {
        return User(
                userResponse.id!!,
                userResponse.login ?: "",
                userResponse.role ?: "",
                if (userResponse.wordStat != null) convertToModel(userResponse.wordStat) else UserWordsStats(),
                userResponse.lang ?: "",
                if (userResponse.settings != null) convertToModel(userResponse.settings) else UserSettings(),
                userResponse.registerBySocNet,
                if (userResponse.subscription != null) userResponse.subscription else SubscriptionType.BLOCK,
                userResponse.learnedToday,
                userResponse.hasAcceptedAccounts,
                userResponse.activeProfile ?: "en")
    }

    /**
     * Copies the four word counters unchanged between the network and domain shapes.
     */
    private fun convertToModel(wordsStatsResponse: UserWordsStatsResponse): UserWordsStats {
        return UserWordsStats(
                wordsStatsResponse.learning,
                wordsStatsResponse.learned,
                wordsStatsResponse.known,
                wordsStatsResponse.repeat)
    }

    /**
     * The daily goal arrives in seconds and is stored in milliseconds, so a goal of 600 becomes
     * 600000; the avatar is looked up by its name.
     */
    private fun convertToModel(userSettingsResponse: UserSettingsResponse): UserSettings {
        return UserSettings(
                userSettingsResponse.setCount,
                userSettingsResponse.name ?: "",
                userSettingsResponse.languageLevel,
                userSettingsResponse.contentAgeRating != "teens",
                userSettingsResponse.dailyActivityGoal * 1000,
                Avatar.getAvatarByName(userSettingsResponse.avatar))
    }

    /**
     * ISO8601Utils.parse throws on a string it cannot read, which fails the loadUserStatistic
     * chain.
     */
    private fun convertToModel(userWordsStatisticsResponse: UserWordsStatisticsResponse): UserWordsStatistics {
        return UserWordsStatistics(
                userWordsStatisticsResponse.dayWords,
                userWordsStatisticsResponse.weekWords,
                userWordsStatisticsResponse.monthsWords,
                ISO8601Utils.parse(userWordsStatisticsResponse.minAvailablePeriodIsoDate, ParsePosition(0)),
                ISO8601Utils.parse(userWordsStatisticsResponse.maxAvailablePeriodIsoDate, ParsePosition(0))
        )
    }

    /**
     * Goals without an ISO date are removed before parsing, so a null or blank date never reaches
     * ISO8601Utils; a null goal list becomes empty, and activity values go from seconds to
     * milliseconds.
     */
    private fun convertToModel(userProgressResponse: UserProgressResponse): UserProgress {
        return UserProgress(
                userProgressResponse.dailyActivity * 1000,
                userProgressResponse.dailyActivityGoal * 1000,
               userProgressResponse.goals
                       ?.filter { !it.isoDate.isNullOrBlank() }
                        ?.map { convertToModel(it) }
                       ?: emptyList(),
                userProgressResponse.wordStat?.let { convertToModel(it)} ?: UserWordsStats()
        )
    }

    /**
     * Callers must pass only goals with a non-blank isoDate, as the filter in the progress
     * conversion ensures.
     */
    private fun convertToModel(userProgressGoalResponse: UserProgressGoalResponse): UserProgressGoal {
        return UserProgressGoal(
                userProgressGoalResponse.score,
                ISO8601Utils.parse(userProgressGoalResponse.isoDate, ParsePosition(0)),
                userProgressGoalResponse.dayOfWeek,
                userProgressGoalResponse.progress
        )
    }

    /**
     * Enums are written by name, so renaming SettingsLanguageLevel, SubscriptionType or Avatar
     * constants makes existing rows fail to load in convertFromDb.
     */
    private fun convertToDb(user: User): UserDbModel {
        return UserDbModel(
            0,
            user.id,
            user.login,
            user.role,
            UserWordsStatsDbModel(
                user.wordStat.learning,
                user.wordStat.learned,
                user.wordStat.known,
                user.wordStat.repeat
            ),
            user.languageCode,
            UserSettingsDbModel(
                user.settings.setCount,
                user.settings.name,
                user.settings.languageLevel.name,
                user.settings.adultContent,
                user.settings.dailyActivityGoalTime,
                user.settings.avatar.name
            ),
            user.registerBySocNet,
            user.subscription.name,
            user.learnedToday,
            user.hasAcceptedAccounts,
            user.activeProfile
        )
    }

    /**
     * Every stored field is required; any null, or an enum name that valueOf does not know, throws
     * inside the try block.
     */
    private fun convertFromDb(userDbModel: UserDbModel): User? {
        return try {
            User(
                userDbModel.id!!,
                userDbModel.login!!,
                userDbModel.role!!,
                UserWordsStats(
                    userDbModel.wordStat!!.learning!!,
                    userDbModel.wordStat.learned!!,
                    userDbModel.wordStat.known!!,
                    userDbModel.wordStat.repeat!!
                ),
                userDbModel.languageCode!!,
                UserSettings(
                    userDbModel.settings!!.setCount!!,
                    userDbModel.settings.name!!,
                    SettingsLanguageLevel.valueOf(userDbModel.settings.languageLevelName!!),
                    userDbModel.settings.adultContent!!,
                    userDbModel.settings.dailyActivityGoalTime!!,
                    Avatar.getAvatarByName(userDbModel.settings.avatarName!!)
                ),
                userDbModel.registerBySocNet!!,
                SubscriptionType.valueOf(userDbModel.subscriptionTypeName!!),
                userDbModel.learnedToday!!,
                userDbModel.hasAcceptedAccounts!!,
                userDbModel.activeProfile!!
            )
        }catch (ex:Throwable){
            // Catching Throwable logs the failure and returns null, which getCacheUser turns into
            // an empty Maybe instead of an error.
            Timber.e(ex)
            null
        }
    }
}
