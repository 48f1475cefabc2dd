/*
 * Supplies device identity and locale data. getDeviceId checks the developer fake id that
 * substituteFakeDeviceId stores, then the advertising id, and finally a generated id. The
 * generated id is kept in preferences so later calls return the same value. The source that
 * supplied the id is logged as a label, and Firebase failures become an empty string.
 */
package com.alnetor.ewaapp.utils.deviceinfo

import android.content.Context
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.utils.extensions.KotlinExtensions
import io.reactivex.Single
import timber.log.Timber
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.UUID

class DeviceInfoProviderImpl(
    private val context: Context,
    private val preferencesManager: PreferencesManager
) : DeviceInfoProvider {

    // Fallback order: developer fake id, advertising id, then a stored generated id
    override fun getDeviceId(): Single<String> =
        Single.create<Pair<String, String>> { Pair(getFakeDeviceId(), "as FakeDeviceId").let(it::onSuccess) }
            .flatMap {
                // A blank fake id triggers the advertising lookup, and its errors become an empty
                // string, which forces the generated id. The lookup here always errors, so with no
                // fake id the result is the stored genAppId value.
                if (it.first.isBlank()) getAdvertisingId()
                    .onErrorResumeNext(Single.just(""))
                    .map { Pair(it, "as AdvDeviceId") }
                else Single.just(it)
            }
            .onErrorResumeNext(Single.just(Pair("", "as AdvDeviceId")))
            .map { if (it.first.isBlank()) Pair(getRandomGeneratedAppInstanceId(), "as GeneratedRandomId") else it }
            .doOnSuccess { Timber.d("DeviceId ${it.second}") }
            .map { it.first }

    override fun substituteFakeDeviceId(fakeDeviceId: String) {
        preferencesManager.developerFakeDeviceId = fakeDeviceId
    }

    override fun getAdvertisingId(): Single<String> = AdvertisingIdProvider.advertisingId(context)
        .doOnSuccess { Timber.d("AdvertisingId received") }

    /**
     * Errors are replaced by an empty string, so callers never see a failure and must check for
     * blank.
     */
    override fun getFirebaseId(): Single<String> = FirebaseIdProvider.firebaseId()
        .onErrorResumeNext(Single.just(""))

    /**
     * Currency.getInstance throws IllegalArgumentException for a locale without a country, such as
     * a language-only default.
     */
    override fun getLocalCurrency(): String =
        Currency.getInstance(Locale.getDefault()).currencyCode

    override fun getDeviceLanguage(): String = Locale.getDefault().language

    private fun getFakeDeviceId(): String = preferencesManager.developerFakeDeviceId ?: ""

    private fun getRandomGeneratedAppInstanceId(): String =
        preferencesManager.appInstanceRandomId.let { id ->
            if (id.isNullOrBlank()) {
                // A timestamp plus a random UUID, saved so every later call reuses it while the
                // stored value stays non-blank.
                val generatedId = "genAppId(${KotlinExtensions.createTimestamp(Date())}-${UUID.randomUUID()})"
                preferencesManager.appInstanceRandomId = generatedId
                generatedId
            } else id
        }

}
