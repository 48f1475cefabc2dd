/*
 * Counts the milliseconds during which at least one tagged action is active, in a counter restored
 * from preferences. While any action is active, a 10-second timer adds the elapsed time, saves it
 * locally about every 30 s and syncs it to the server about every 60 s. A successful sync
 * subtracts only the amount sent. Stopping the timer flushes the elapsed time to preferences.
 */
package com.alnetor.ewaapp.usagetime

import com.alnetor.ewa_core.network.NetworkException
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.data.network.model.UsageTimeSyncRequestModel
import com.alnetor.ewaapp.managers.PreferencesManager

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

import timber.log.Timber

class UsageTimeControllerImpl(
    private val preferencesManager: PreferencesManager,
    private val apiService: ApiService
) : UsageTimeController {

    @Volatile
    private var autoSyncDisposable: Disposable? = null

    @Volatile
    private var timerDisposable: Disposable? = null

    /**
     * Usage in milliseconds that has not been synced yet.
     */
    private var deltaTime = AtomicLong(0L)
    /**
     * Time of the last addition to deltaTime. doOnSubscribe resets it on each start, so the time
     * between a stop and the next start is not counted.
     */
    private var lastUpdateDeltaTime = AtomicLong(0L)
    private var lastLocalSaveTime = AtomicLong(0L)
    private var lastAutoSyncTime = AtomicLong(0L)

    /**
     * Active tags are kept in a set, so a tag started twice is removed by a single stop.
     */
    private val actions: MutableSet<String> = mutableSetOf()

    init {
        deltaTime = AtomicLong(preferencesManager.localUsageTime)
    }

    @Synchronized
    override fun startCalculating(actionTag: String) {
        actions.add(actionTag)
        toggleCalculating()
    }

    @Synchronized
    override fun stopCalculating(actionTag: String) {
        actions.remove(actionTag)
        toggleCalculating()
    }

    override fun forceSync(): Completable {
        return createSyncRequest()
    }

    override fun clear() {
        // Stopping first lets doOnDispose save the final delta before it is zeroed in memory and
        // in preferences.
        stopTimer()

        autoSyncDisposable?.dispose()
        autoSyncDisposable = null

        deltaTime.set(0)

        preferencesManager.localUsageTime = 0

        Timber.tag(TAG).d("Stop timer and clear current time")
    }

    @Synchronized
    private fun toggleCalculating() {
        if (actions.isNotEmpty()) {
            startTimer()
        } else {
            stopTimer()
        }
    }

    private fun startTimer() {
        // Only one interval runs at a time, and a start while it is active is ignored.
        if (timerDisposable != null && !timerDisposable!!.isDisposed) return

        Timber.tag(TAG).d("Start timer")
        timerDisposable = Observable.interval(TIMER_PERIOD, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
            .doOnSubscribe { lastUpdateDeltaTime.set(System.currentTimeMillis()) }
            .doOnDispose {
                updateDeltaByCurrentTime()
                localSave()
            }
            .subscribe(
                {
                    updateDeltaByCurrentTime()

                    val currentTime = System.currentTimeMillis()

                    // lastAutoSyncTime starts at 0 and changes only after a successful sync. So
                    // the first tick always calls runAutoSync, and a failed sync is retried on
                    // later ticks. A sync takes the place of a plain save on that tick.
                    if (currentTime - lastAutoSyncTime.get() > AUTO_SYNC_PERIOD) {
                        runAutoSync()
                    } else if (currentTime - lastLocalSaveTime.get() > LOCAL_SAVE_PERIOD) {
                        localSave()
                    }
                },
                { Timber.e(it) }
            )
    }

    private fun stopTimer() {
        if (timerDisposable == null || timerDisposable!!.isDisposed) return

        Timber.tag(TAG).d("Stop timer")

        timerDisposable?.dispose()
    }

    private fun updateDeltaByCurrentTime() {
        val currentTime = System.currentTimeMillis()
        // For example, if the last update was 10,000 ms ago, 10,000 is added. A zero timestamp
        // adds nothing.
        val delta = if (lastUpdateDeltaTime.get() == 0L) 0L else currentTime - lastUpdateDeltaTime.get()

        lastUpdateDeltaTime.set(currentTime)
        deltaTime.addAndGet(delta)

        Timber.tag(TAG).d("Updated delta: ${deltaTime.get()}. (+$delta)")
    }

    private fun localSave() {
        preferencesManager.localUsageTime = deltaTime.get()

        lastLocalSaveTime.set(System.currentTimeMillis())

        Timber.tag(TAG).d("Local saved delta: ${deltaTime.get()}")
    }

    private fun runAutoSync() {
        // Skips while a sync is still running. doOnEvent clears the reference on success or error.
        if (autoSyncDisposable != null && !autoSyncDisposable!!.isDisposed) {
            return
        }

        autoSyncDisposable = createSyncRequest()
            .doOnEvent { autoSyncDisposable = null }
            .subscribe({ /* success */ },
                { Timber.e(it) })
    }

    private fun createSyncRequest(): Completable {
        // The amount is captured now. For example, if 60,000 ms is sent and 10,000 more accrue
        // during the request, 10,000 remains afterwards.
        val delta = deltaTime.get()

        // With nothing to send, it completes without a request.
        return if (delta == 0L) {
            Completable.complete()
        } else {
            apiService.syncUserUsageTime(UsageTimeSyncRequestModel(delta))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnSubscribe {
                    Timber.tag(TAG).d("Start sync usage time....")
                    // Saving before the request keeps the current total on disk even if the call
                    // fails.
                    localSave()
                }
                .doOnComplete {
                    deltaTime.addAndGet(-delta)
                    localSave()

                    lastAutoSyncTime.set(System.currentTimeMillis())

                    Timber.tag(TAG).d("Sync delta time ($delta) was success finished")
                }
                .doOnError { Timber.tag(TAG).e(it, "Error when sync usage time") }
                .onErrorResumeNext {
                    // A NetworkException becomes a normal completion for the caller; it comes after
                    // doOnComplete, so the unsent delta is kept for the next sync.
                    if (it is NetworkException) {
                        Completable.complete()
                    } else {
                        Completable.error(it)
                    }
                }
        }
    }

    companion object {
        private const val TAG = "USAGE_TIME"

        /**
         * Periods in milliseconds: a tick every 10 s, a local save after 30 s and an auto sync
         * after 60 s.
         */
        private const val TIMER_PERIOD = 1000L * 10
        private const val LOCAL_SAVE_PERIOD = 3000L * 10
        private const val AUTO_SYNC_PERIOD = 3000L * 20
    }
}
