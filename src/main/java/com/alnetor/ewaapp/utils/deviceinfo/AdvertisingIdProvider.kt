/*
 * The advertising id call always fails with a flavor-unsupported error, which is logged at debug
 * level, so every caller must handle that error.
 */
package com.alnetor.ewaapp.utils.deviceinfo

import android.content.Context
import com.alnetor.ewa_core.FlavorUnsupportedException
import io.reactivex.Single
import timber.log.Timber

object AdvertisingIdProvider {
    fun advertisingId(context: Context): Single<String> {
        val t = FlavorUnsupportedException("China build not supported advertisingId")
        Timber.d(t)
        return Single.error(t)
    }
}
