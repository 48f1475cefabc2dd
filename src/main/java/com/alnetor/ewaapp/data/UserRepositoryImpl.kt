/*
 * Implements the user repository by calling ApiService, turning network responses into domain
 * models and keeping a few values in PreferencesManager. The Single-returning methods unwrap the
 * response's result in a map step and hand it to an overloaded convertToModel. The user converter
 * in turn calls the level, word-stats and settings converters. Durations are seconds on the
 * network side and milliseconds in the domain: setDailyGoalTime divides by 1000, and the
 * converters multiply by 1000. Language preferences are written only after the server accepts the
 * change.
 */
package com.alnetor.ewaapp.data

import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.api.models.request.LanguageRequestModel
import com.alnetor.ewaapp.domain.model.Avatar
import com.alnetor.ewaapp.domain.model.LanguageLevel
import com.alnetor.ewaapp.domain.model.User
import com.alnetor.ewaapp.domain.model.UserProgress
import com.alnetor.ewaapp.domain.model.UserProgressGoal
import com.alnetor.ewaapp.domain.model.UserProgressPeriod
import com.alnetor.ewaapp.domain.model.UserSettings
import com.alnetor.ewaapp.domain.model.UserWordsStatistics
import com.alnetor.ewaapp.domain.model.UserWordsStats
import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.SubscriptionType
import com.alnetor.ewaapp.network.ApiService
import com.alnetor.ewaapp.network.LanguageLevelResponse
import com.alnetor.ewaapp.network.UpdateDailyGoalsTimeRequest
import com.alnetor.ewaapp.network.UpdateUserAgeRatingRequest
import com.alnetor.ewaapp.network.UpdateUserNameAndAvatarRequest
import com.alnetor.ewaapp.network.UpdateUserWordSetRequest
import com.alnetor.ewaapp.network.UserProgressGoalResponse
import com.alnetor.ewaapp.network.UserProgressPeriodResponse
import com.alnetor.ewaapp.network.UserProgressResponse
import com.alnetor.ewaapp.network.UserResponse
import com.alnetor.ewaapp.network.UserSettingsResponse
import com.alnetor.ewaapp.network.UserWordsStatisticsResponse
import com.alnetor.ewaapp.network.UserWordsStatsResponse
import com.google.gson.internal.bind.util.ISO8601Utils

import io.reactivex.Completable
import io.reactivex.Single

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UserRepositoryImpl(
        private val apiService: ApiService,
        private val qdslHelper: QdslHelper,
        private val preferencesManager: PreferencesManager
) : UserRepository {

    override fun loadUser(): Single<User> {
        // qdslHelper.userFields is sent as the field selection for the profile request, and the
        // nested user is converted with defaults for any missing parts.
        return apiService.getProfile(qdslHelper.userFields)
                .map { it.result }
                .map { convertToModel(it.user) }
    }

    override fun loadUserStatistic(): Single<UserWordsStatistics> {
        return apiService.userStatistics
                .map { convertToModel(it.result.words) }
    }

    override fun loadUserProgress(period: UserProgressPeriod): Single<UserProgress> {
        // Translates the domain period into the request's period type before the call.
        val responsePeriod = UserProgressPeriodResponse.fromModelPeriod(period)
        return apiService.getUserProgress(responsePeriod)
                .map { convertToModel(it.result) }
    }

    override fun loadWordsStatsByPeriod(dateFrom: Date, dateTo: Date): Single<Map<Date, Int>> {
        // Locale.US keeps the digits of the yyyy-MM-dd strings independent of the device locale.
        // The same formatter later parses the returned keys, so they become Dates at midnight in
        // the default time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val dateFromString = dateFormat.format(dateFrom)
        val dateToString = dateFormat.format(dateTo)
        return apiService.getWordsStatsByPeriod(dateFromString, dateToString)
                .map {
                    // A null result gives an empty map rather than an error.
                    it.result?.mapKeys { entry -> dateFormat.parse(entry.key) } ?: emptyMap()
                }

    }

    override fun changeUserNameAndAvatar(newName: String, newAvatar: Avatar): Single<UserSettings> {
        return apiService.setUserNameSettings(qdslHelper.userSettingsFields,
                UpdateUserNameAndAvatarRequest(newName, newAvatar.name))
                .map { convertToModel(it.result) }
    }

    override fun enableAdultContent(enable: Boolean): Single<UserSettings> {
        // Only these two values are sent. The settings converter reads anything other than "teens"
        // as adult content enabled, so enable=true comes back as true.
        val ageRating = if (enable) "adults" else "teens"
        return apiService.setAgeRatingSettings(qdslHelper.userSettingsFields,
                UpdateUserAgeRatingRequest(ageRating))
                .map { convertToModel(it.result) }
    }

    override fun setWordSet(wordsCount: Int): Single<UserSettings> {
        return apiService.setWordsSetSettings(qdslHelper.userSettingsFields,
                UpdateUserWordSetRequest(wordsCount))
                .map { convertToModel(it.result) }
    }

    override fun setDailyGoalTime(dailyGoalTime: Long): Single<UserSettings> {
        // Domain time is in milliseconds and the request takes seconds: 900000 becomes 900.
        // Integer division drops the remainder, so 1500 becomes 1.
        val dailyGoalTimeSeconds = dailyGoalTime / 1000
        return apiService.setDailyGoalTimeSettings(qdslHelper.userSettingsFields,
                UpdateDailyGoalsTimeRequest(dailyGoalTimeSeconds))
                .map { convertToModel(it.result) }
    }

    /**
     * Read from local preferences only; no network call is made.
     */
    override fun getUserRatingAboutApp(): Int {
        return preferencesManager.userRatingAboutApp
    }

    override fun saveUserRatingAboutApp(rating: Int) {
        preferencesManager.userRatingAboutApp = rating
    }

    override fun changetUserLanguages(languageCode: String, languageToLearnCode: String): Completable {
        // toCompletable drops the response body. doOnComplete runs only when chooseLanguage
        // succeeds, so on error the stored language codes stay unchanged.
        return apiService.chooseLanguage(LanguageRequestModel(languageCode, languageToLearnCode)).toCompletable()
                .doOnComplete {
                    preferencesManager.userLang = languageCode
                    preferencesManager.languageToLearn = languageToLearnCode
                }
    }

    /**
     * Only id is mandatory: a null id throws inside map, so the Single fails. Missing nested
     * objects fall back to default-constructed models, strings to "", subscription to BLOCK and
     * activeProfile to "en".
     */
    private fun convertToModel(userResponse: UserResponse): User {
        return User(userResponse.id ?: throw NullPointerException(),
                userResponse.login ?: "",
                userResponse.role ?: "",
                userResponse.level?.let { convertToModel(it) } ?: LanguageLevel(),
                userResponse.wordStat?.let { convertToModel(it) } ?: UserWordsStats(),
                userResponse.lang ?: "",
                userResponse.settings?.let { convertToModel(it) } ?: UserSettings(),
                userResponse.learningMaterialsLimit,
                userResponse.registerBySocNet,
                userResponse.subscription ?: SubscriptionType.BLOCK,
                userResponse.learnedToday,
                userResponse.hasAcceptedAccounts,
                userResponse.activeProfile?: "en")
    }

    private fun convertToModel(languageLevelResponse: LanguageLevelResponse): LanguageLevel {
        return LanguageLevel(languageLevelResponse.level,
                languageLevelResponse.maxLevel,
                languageLevelResponse.max,
                languageLevelResponse.min,
                languageLevelResponse.progress)
    }

    private fun convertToModel(wordsStatsResponse: UserWordsStatsResponse): UserWordsStats {
        return UserWordsStats(wordsStatsResponse.learning,
                wordsStatsResponse.learned,
                wordsStatsResponse.known,
                wordsStatsResponse.repeat)
    }

    /**
     * Any contentAgeRating other than "teens", null included, counts as adult content enabled.
     * dailyActivityGoal is scaled from seconds to milliseconds, so 600 becomes 600000. The avatar
     * name is resolved through Avatar.getAvatarByName.
     */
    private fun convertToModel(userSettingsResponse: UserSettingsResponse): UserSettings {
        return UserSettings(userSettingsResponse.setCount,
                userSettingsResponse.name ?: "",
                userSettingsResponse.languageLevel,
                userSettingsResponse.contentAgeRating != "teens",
                userSettingsResponse.dailyActivityGoal * 1000,
                Avatar.getAvatarByName(userSettingsResponse.avatar))
    }

    /**
     * Each date is parsed from position 0 with a fresh ParsePosition. ISO8601Utils.parse throws
     * ParseException on malformed input, which fails the Single.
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
     * Both activity figures are scaled from seconds to milliseconds. Goals with a null or blank
     * isoDate are dropped before conversion, and a null goal list becomes an empty list. A missing
     * wordStat falls back to a default UserWordsStats.
     */
    private fun convertToModel(userProgressResponse: UserProgressResponse): UserProgress {
        return UserProgress(userProgressResponse.dailyActivity * 1000,
                userProgressResponse.dailyActivityGoal * 1000,
                userProgressResponse.goals?.filter { !it.isoDate.isNullOrBlank() }
                        ?.map { convertToModel(it) } ?: listOf(),
                userProgressResponse.wordStat?.let { convertToModel(it) } ?: UserWordsStats())
    }

    /**
     * Relies on isoDate being non-blank, which the filter in the progress converter guarantees
     * before this is called.
     */
    private fun convertToModel(userProgressGoalResponse: UserProgressGoalResponse): UserProgressGoal {
        return UserProgressGoal(userProgressGoalResponse.score,
                ISO8601Utils.parse(userProgressGoalResponse.isoDate, ParsePosition(0)),
                userProgressGoalResponse.dayOfWeek,
                userProgressGoalResponse.progress)
    }
}
