/*
 * Builds the JSON payload string sent with payment requests and holds onboarding context that
 * other code reads back. The payload starts with the AppsFlyer UID and a fixed production
 * environment. The constructor starts asynchronous lookups that add the firebase and advertising
 * ids, and each getPayload call copies in the current user id. Language, source page and remote
 * config source are plain setters. Their getters fall back to preferences or to an empty string.
 */
package com.alnetor.ewaapp.subscription.data.payloadprovider

import android.content.Context
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider
import com.alnetor.ewaapp.analytics.utils.AppsFlyer
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.domain.RemoteConfigSourceType
import com.alnetor.ewaapp.utils.extensions.exhaustive
import com.google.gson.Gson
import io.reactivex.functions.Consumer
import timber.log.Timber

class PayloadProviderImpl(
    context: Context,
    private val preferencesManager: PreferencesManager,
    private val deviceInfoProvider: DeviceInfoProvider
) : PayloadProvider, PayloadCollector {

    private var remoteConfigSourceType: RemoteConfigSourceType? = null
    private var onboardingLanguage: String? = null
    private var sourcePage: String? = null

    /**
     * PayloadData is an immutable data class, so each change replaces the whole reference with a
     * modified copy.
     */
    private var payload = PayloadData(
        appsflyerId = AppsFlyer.getAppsFlyerUID(context),
        environment = "production"
    )

    /**
     * Property initialisers and init blocks run in declaration order, so payload already exists
     * here. Until the subscriptions emit, getPayload serialises null fierbaseId and aaid, which a
     * default Gson instance leaves out of the JSON.
     */
    init {
        fillPayload()
    }

    override fun setOnboardingLanguage(onboardingLanguage: String?) {
        this.onboardingLanguage = onboardingLanguage
    }

    override fun setSourcePage(sourcePage: String?) {
        this.sourcePage = sourcePage
    }

    override fun setRemoteConfigSourceType(remoteConfigSourceType: RemoteConfigSourceType) {
        this.remoteConfigSourceType = remoteConfigSourceType
    }

    override fun getPayload(): String {
        // The user id is refreshed from preferences each time the payload is serialized
        synchronized(payload) {
            payload = payload.copy(
                userId = preferencesManager.getUserId()
            )
            val json = Gson().toJson(payload)
            return json
        }
    }

    override fun isUserMature(): Boolean {
        return preferencesManager.getIsUserAgeOnboardMature()
    }

    override fun getUserLanguage(): String {
        // The onboarding value wins over the stored preference. If both are null, the result is an
        // empty string.
        return onboardingLanguage ?: preferencesManager.getUserLang() ?: ""
    }

    override fun getSourcePage(): String {
        return sourcePage ?: ""
    }

    /**
     * Maps each enum constant to a lowercase name; the result is an empty string when no type has
     * been set.
     */
    override fun getRemoteConfigTypeEventParam(): String {
        return remoteConfigSourceType?.let { type ->
            when (type) {
                RemoteConfigSourceType.FIREBASE -> "firebase"
                RemoteConfigSourceType.ADMIN -> "admin"
                RemoteConfigSourceType.CODE -> "code"
            }
        }.orEmpty()
    }

    private fun fillPayload() {
        // The success handler stores the emitted id in the payload. Errors are only logged, which
        // leaves fierbaseId null.
        deviceInfoProvider.getFirebaseId().subscribe(
            Consumer {
                synchronized(payload) {
                    payload = payload.copy(
                        fierbaseId = it
                    )
                }
            },
            Consumer {
                Timber.e(it)
            }
        ).exhaustive

        // Same pattern for the advertising id, which ends up under the aaid key.
        deviceInfoProvider.getAdvertisingId().subscribe(
            Consumer {
                synchronized(payload) {
                    payload = payload.copy(
                        advertising = it
                    )
                }
            },
            Consumer {
                Timber.e(it)
            }
        ).exhaustive
    }
}
