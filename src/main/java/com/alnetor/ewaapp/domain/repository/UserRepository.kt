/*
 * Declares the user data operations as RxJava types. Loads and setting changes return Single,
 * which emits one value or an error, and each setting change yields the resulting UserSettings.
 * The cached user comes back as a Maybe, and writes with no result return Completable.
 */
package com.alnetor.ewaapp.domain.repository

import com.alnetor.ewa_core.domain.model.UserProgressPeriod
import com.alnetor.ewaapp.domain.entity.Avatar
import com.alnetor.ewaapp.domain.entity.User
import com.alnetor.ewaapp.domain.entity.UserProgress
import com.alnetor.ewaapp.domain.entity.UserSettings
import com.alnetor.ewaapp.domain.entity.UserWordsStatistics
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Date

interface UserRepository {
    fun loadUserProgress(period: UserProgressPeriod): Single<UserProgress>

    fun loadUserStatistic(): Single<UserWordsStatistics>

    fun loadUser(): Single<User>

    fun changeUserNameAndAvatar(newName: String, newAvatar: Avatar): Single<UserSettings>

    fun changetUserLanguages(languageCode: String, languageToLearnCode: String): Completable

    fun setWordSet(wordsCount: Int): Single<UserSettings>

    fun setDailyGoalTime(dailyGoalTime: Long): Single<UserSettings>

    /**
     * Maybe can complete without a value, so callers must handle the case where no user is cached.
     */
    fun getCacheUser(): Maybe<User>

    fun saveCacheUser(user: User): Completable

    fun enableAdultContent(enable: Boolean): Single<UserSettings>

    /**
     * The rating pair returns plain values, not Rx types, so it runs on the calling thread.
     */
    fun saveUserRatingAboutApp(rating: Int)

    fun getUserRatingAboutApp(): Int

    /**
     * The result maps Date keys to Int values for the dateFrom to dateTo range.
     */
    fun loadWordsStatsByPeriod(dateFrom: Date, dateTo: Date): Single<Map<Date, Int>>
}
