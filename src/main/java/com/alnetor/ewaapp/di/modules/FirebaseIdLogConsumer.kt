/*
 * Writes each FirebaseId it receives to the debug log.
 */
package com.alnetor.ewaapp.di.modules

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object FirebaseIdLogConsumer : Consumer<String> {
    override fun accept(firebaseId: String) {
        Timber.d("FirebaseId: $firebaseId")
    }
}
