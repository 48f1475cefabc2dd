/*
 * Logs a FirebaseId lookup failure, at info level when the flavor does not support it and at error
 * level for any other cause.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewa_core.FlavorUnsupportedException
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object FirebaseIdErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        if (error is FlavorUnsupportedException) {
            Timber.i(error, "FirebaseId not supported in this flavor")
        } else {
            Timber.e(error, "FirebaseId search failed")
        }
    }
}
