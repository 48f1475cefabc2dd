package com.alnetor.ewa_core.utils.deviceInfo

import io.reactivex.Single

interface DeviceInfoProvider {

    /**
     * The ids arrive asynchronously. Language and currency are read directly.
     */
    val advertisingId: Single<String>

    val deviceId: Single<String>

    val firebaseId: Single<String>

    val deviceLanguage: String

    val localCurrency: String

    fun substituteFakeDeviceId(fakeDeviceId: String)
}
