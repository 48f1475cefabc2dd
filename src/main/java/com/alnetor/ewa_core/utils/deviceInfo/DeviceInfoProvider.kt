/*
 * Supplies device identifiers asynchronously as Singles and language and currency synchronously,
 * and lets a caller substitute a given device ID.
 */
package com.alnetor.ewa_core.utils.deviceInfo

import io.reactivex.Single

interface DeviceInfoProvider {

    fun getAdvertisingId(): Single<String>

    fun getDeviceId(): Single<String>

    fun getFirebaseId(): Single<String>

    fun getDeviceLanguage(): String

    fun getLocalCurrency(): String

    fun substituteFakeDeviceId(fakeDeviceId: String)
}
