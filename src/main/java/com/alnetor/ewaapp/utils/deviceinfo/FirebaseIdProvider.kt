/*
 * The Firebase id call always fails with a flavor-unsupported error, which DeviceInfoProviderImpl
 * turns into an empty string.
 */
package com.alnetor.ewaapp.utils.deviceinfo

import com.alnetor.ewa_core.FlavorUnsupportedException
import io.reactivex.Single

object FirebaseIdProvider {
    fun firebaseId(): Single<String> =
        Single.error(FlavorUnsupportedException("Firebase not available in China"))
}
