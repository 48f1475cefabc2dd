@file:JvmName("KotlinExtensionsKt")

package com.alnetor.ewaapp.utils.extensions

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

val String.Companion.empty: String
    get() = ""

/**
 * Makes a `when` used as a statement exhaustive: `when (x) { ... }.exhaustive`.
 */
val <T> T.exhaustive: T
    get() = this

/**
 * The time of day in the short format of the device locale, shown in the device's zone.
 */
fun Date.formatShort(): String {
    val formatter = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT)
    return formatter.format(time)
}

object KotlinExtensions {

    /**
     * Twelve digits yyMMddHHmmss in GMT, the same on every device.
     */
    @JvmStatic
    fun createTimestamp(date: Date): String {
        val dateFormat = SimpleDateFormat("yyMMddHHmmss", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        return dateFormat.format(date)
    }
}

/**
 * Resubscribes after an error up to times more times, waiting delayMillis before each new try;
 * the last error is passed on.
 */
fun Completable.retry(times: Int, delayMillis: Long): Completable =
    retryWhen { errors -> errors.retryDelays(times, delayMillis) }

fun <T> Single<T>.retry(times: Int, delayMillis: Long): Single<T> =
    retryWhen { errors -> errors.retryDelays(times, delayMillis) }

fun <T> Flowable<T>.retry(times: Int, delayMillis: Long): Flowable<T> =
    retryWhen { errors -> errors.retryDelays(times, delayMillis) }

fun <T> Observable<T>.retry(times: Int, delayMillis: Long): Observable<T> =
    retryWhen { errors -> errors.toFlowable(BackpressureStrategy.BUFFER).retryDelays(times, delayMillis).toObservable() }

private fun Flowable<Throwable>.retryDelays(times: Int, delayMillis: Long): Flowable<Long> =
    zipWith(Flowable.range(1, times + 1), { error: Throwable, attempt: Int -> error to attempt })
        .flatMap { (error, attempt) ->
            if (attempt > times) Flowable.error(error)
            else Flowable.timer(delayMillis, TimeUnit.MILLISECONDS)
        }
