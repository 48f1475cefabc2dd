/*
 * Fetches word statistics from UserRepository, subscribing on the io scheduler. For a date range,
 * it turns the repository's per-day map into a list of date and count pairs sorted by date. Each
 * range it loads is also merged into an in-memory map.
 */
package com.alnetor.ewaapp.presentation.statistic.domain

import com.alnetor.ewaapp.domain.entity.UserWordsStatistics
import com.alnetor.ewaapp.domain.repository.UserRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.Date

class UserStatisticsInteractor(
    private val userRepository: UserRepository,
) {

    /**
     * Synchronized because it is written from the map step, which runs off the main thread. When a
     * later range contains the same dates, its counts overwrite the earlier ones.
     */
    private val leanedWordsOnDays = Collections.synchronizedMap(sortedMapOf<Date, Int>())

    /**
     * This only moves the subscription to io; results are not switched back to the main thread, so
     * callers must do that before touching views.
     */
    fun getUserWordsStatistics(): Single<UserWordsStatistics> {
        return userRepository.loadUserStatistic()
            .subscribeOn(Schedulers.io())
    }

    fun getLearnedWordsByPeriod(
        dateFrom: Date,
        dateTo: Date
    ): Single<List<Pair<Date, Int>>> {
        return userRepository.loadWordsStatsByPeriod(dateFrom, dateTo)
            .subscribeOn(Schedulers.io())
            .map {
                leanedWordsOnDays.putAll(it)
                // Sorting by date puts the pairs in ascending date order, whatever order the
                // repository's map used. For example, entries for day 3 and then day 1 become a
                // list with day 1 first.
                it.toSortedMap().toList()
            }
    }

}
