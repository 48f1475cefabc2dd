/*
 * Splits the span from minAvailableDate to maxAvailableDate into calendar weeks or months and
 * steps through them, starting at the period that contains maxAvailableDate. Each step rebuilds a
 * Calendar from one bound of currentPeriod, shifts it by one period, snaps it to that period's
 * start and end, and clips the result to the available span. Equality comes from the data class,
 * so it ignores currentPeriod.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation

import com.alnetor.ewa_core.domain.model.UserProgressPeriod
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlin.math.min

data class WordsStatsDiapasonCalculator(
    val minAvailableDate: Date,
    val maxAvailableDate: Date,
    val userProgressPeriod: UserProgressPeriod,
) {
    var currentPeriod: Pair<Date, Date>
        private set

    /**
     * False once the start equals minAvailableDate, by clipping or by coincidence; Date equality
     * compares milliseconds.
     */
    val isAvailablePrevious
        get() = currentPeriod.first != minAvailableDate


    val isAvailableNext
        get() = currentPeriod.second != maxAvailableDate

    init {
        // Only WEEK and MONTHS pass this check and any other period throws, so no constructed
        // instance reaches the later else branches.
        val unsupportedPeriods = listOf(UserProgressPeriod.WEEK, UserProgressPeriod.MONTHS)
        if (userProgressPeriod !in unsupportedPeriods) {
            throw RuntimeException("Not implementation for this period $userProgressPeriod")
        }
        val currentCalendar = createCalendarByDate(maxAvailableDate)
        currentPeriod = initPeriod(currentCalendar)
    }

    fun toPrevious(): Pair<Date, Date> {
        if (!isAvailablePrevious) return currentPeriod
        val currentCalendar = createCalendarByDate(currentPeriod.first)

        when (userProgressPeriod) {
            UserProgressPeriod.WEEK -> currentCalendar.add(Calendar.DAY_OF_YEAR, -7)
            UserProgressPeriod.MONTHS -> currentCalendar.add(Calendar.MONTH, -1)
            else -> throw RuntimeException("Not implementation for $userProgressPeriod")
        }

        currentPeriod = initPeriod(currentCalendar)
        return currentPeriod
    }

    fun toNext(): Pair<Date, Date> {
        if (!isAvailableNext) return currentPeriod

        // The period's last millisecond is moved to midnight of its last day. Then MONTHS turns a
        // 31st into the 30th of a 30-day month, which initPeriod snaps to the 1st.
        val currentCalendar = createCalendarByDate(currentPeriod.second)
        when (userProgressPeriod) {
            UserProgressPeriod.WEEK -> currentCalendar.add(Calendar.DAY_OF_YEAR, 7)
            UserProgressPeriod.MONTHS -> currentCalendar.add(Calendar.MONTH, 1)
            else -> throw RuntimeException("Not implementation for $userProgressPeriod")
        }

        currentPeriod = initPeriod(currentCalendar)
        return currentPeriod
    }

    private fun initPeriod(calendar: Calendar): Pair<Date, Date> {
        val newCurrentWeek = when (userProgressPeriod) {
            UserProgressPeriod.WEEK -> {
                // Moves to the locale's first weekday within the same week: with Monday first, a
                // Wednesday becomes that Monday at 00:00, and the end is Sunday 23:59:59.999.
                calendar.set(
                    Calendar.DAY_OF_WEEK,
                    calendar.firstDayOfWeek
                )
                val newCurrentWeekFirstDay = calendar.timeInMillis
                calendar.add(Calendar.DAY_OF_YEAR, 7)
                calendar.add(Calendar.MILLISECOND, -1)
                newCurrentWeekFirstDay to calendar.timeInMillis
            }
            UserProgressPeriod.MONTHS -> {
                calendar[Calendar.DATE] = 1
                val newCurrentMonthFirstDay = calendar.timeInMillis
                calendar.add(Calendar.MONTH, 1)
                calendar.add(Calendar.MILLISECOND, -1)
                newCurrentMonthFirstDay to calendar.timeInMillis
            }
            else -> throw RuntimeException("Not implementation for $userProgressPeriod")
        }

        return trimByAvailable(newCurrentWeek)
    }

    /**
     * For example, if minAvailableDate falls on the 10th at 10:00 of the current month, the start
     * becomes that instant and isAvailablePrevious turns false.
     */
    private fun trimByAvailable(diapasonInMillis: Pair<Long, Long>): Pair<Date, Date> {
        val fixedWeek = Pair(
            Date(max(diapasonInMillis.first, minAvailableDate.time)),
            Date(min(diapasonInMillis.second, maxAvailableDate.time))
        )
        return fixedWeek
    }

    private fun createCalendarByDate(date: Date): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar
    }
}
