/*
 * Supplies device identifiers asynchronously as Single values, along with language and currency as
 * plain strings.
 */
package com.alnetor.ewaapp.utils.deviceinfo

import io.reactivex.Single

interface DeviceInfoProvider {

    val deviceId: Single<String>

    val advertisingId: Single<String>

    val deviceLanguage: String

    val localCurrency: String

    val firebaseId: Single<String>

    fun substituteFakeDeviceId(fakeDeviceId: String)
}
