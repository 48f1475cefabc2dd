package com.alnetor.ewaapp.di.modules

import com.alnetor.ewa_core.FlavorUnsupportedException
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Only logs and never rethrows. A failed lookup therefore ends in this consumer instead of
 * reaching RxJava's global error handler.
 */
internal object FirebaseIdErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        if (error is FlavorUnsupportedException) {
            Timber.e(error, "FirebaseId search failed")
        } else {
            Timber.i(error, "FirebaseId now supported in this flavor")
        }
    }
}
