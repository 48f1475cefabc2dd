package com.alnetor.ewaapp.usagetime

import io.reactivex.Completable

/**
 * Counts the time the app is in use while at least one tag is started, and syncs it with the
 * server.
 */
interface UsageTimeController {
    fun startCalculating(actionTag: String)
    fun stopCalculating(actionTag: String)
    fun forceSync(): Completable
    fun clear()
}
