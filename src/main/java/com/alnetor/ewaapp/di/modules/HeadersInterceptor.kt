/*
 * OkHttp interceptor that stamps every outgoing request with a fixed set of client headers: JSON
 * content types, timezone, platform and app versions, session id, tracker id, system language and
 * device type. It also adds an optional learning language and, once known, the advertising and
 * Firebase ids. The two ids are read asynchronously once, at construction, from DeviceInfoProvider
 * into volatile fields. Until those reads emit, requests go out without the two id headers. Each
 * request rebuilds the headers from current preferences, so session and language changes apply to
 * the next call.
 */
package com.alnetor.ewaapp.di.modules

import android.content.Context
import android.os.Build
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.utils.AppsFlyer
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.utils.NetworkUtils
import com.alnetor.ewaapp.utils.extensions.exhaustive
import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

internal class HeadersInterceptor(
        private val mAppVersion: String,
        private val mContext: Context,
        private val mDeviceInfoProvider: DeviceInfoProvider,
        private val preferencesManager: PreferencesManager
) : Interceptor {

    /**
     * Volatile because the Rx callbacks may write on a different thread from the OkHttp threads
     * that read these fields. Each stays null until its source emits successfully.
     */
    @Volatile
    private var advertisingId: String? = null
    @Volatile
    private var firebaseId: String? = null
    /**
     * Computed once from the isTablet resource when the interceptor is constructed, so it is not
     * re-evaluated per request.
     */
    private val deviceTypeToken: String = if (mContext.resources.getBoolean(R.bool.isTablet)) DEVICE_TYPE_TABLET else DEVICE_TYPE_SMARTPHONES

    init {
        // The subscriptions are started here and their disposables are not kept, so each id is
        // fetched at most once per interceptor instance.
        tryReadDeviceInfo()
    }

    /**
     * Header order is base headers first, then the ids. Because header() replaces any existing
     * value with the same name, these values override headers the caller set on the request.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = makeBaseBuilder(chain.request())
        tryAddAdvertisingId(builder)
        tryAddFirebaseId(builder)
        return chain.proceed(builder.build())
    }

    private fun tryReadDeviceInfo() {
        mDeviceInfoProvider.getAdvertisingId()
                .subscribe({ s ->
                    advertisingId = s
                    Timber.d("Success read advertisingId $s")
                }, { e -> Timber.i(e, "Error reading advertisingId") })
                .exhaustive

        mDeviceInfoProvider.getFirebaseId()
                .subscribe({ s ->
                    firebaseId = s
                    Timber.d("Success read firebaseId $s")
                }, { e -> Timber.i(e) })
                .exhaustive
    }

    /**
     * Session id, language to learn and tracker id are read on every call rather than cached, so
     * requests reflect the current stored values.
     */
    private fun makeBaseBuilder(request: Request): Request.Builder {
        val builder = request.newBuilder()
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .header("X-Timezone", NetworkUtils.getCurrentTimezone())
                .header("X-Platform-Id", "217d6271-199f-44a8-a224-ec34e0b5f2c8")
                .header("X-Platform-Version", "Android " + Build.VERSION.RELEASE)
                .header("X-Application-Version", "Android " + mAppVersion)
                .header("X-Session-Id", preferencesManager.sessionId)
                .header("X-Tracker-Id-1", AppsFlyer.getAppsFlyerUID(mContext))
                .header("X-System-Language", Locale.getDefault().language)
                .header("X-Device-Type", deviceTypeToken)
        // Accept-Language is added only when a language to learn is stored. When it is null, the
        // request keeps whatever Accept-Language it already had.
        preferencesManager.languageToLearn?.let {
            builder.header("Accept-Language", it)
        }
        return builder
    }

    private fun tryAddAdvertisingId(builder: Request.Builder) {
        // Copies the volatile field into a local first, so the null check and the header use see
        // the same value even if the callback writes in between.
        val id = advertisingId
        if (id != null) {
            builder.header("X-Android-Advertiser-Id", id)
        }
    }

    private fun tryAddFirebaseId(builder: Request.Builder) {
        val id = firebaseId
        if (id != null) {
            builder.header("X-Firebase-Id", id)
        }
    }

    companion object {
        private const val DEVICE_TYPE_SMARTPHONES = "d249e485-263d-41d5-bef1-7b995b8d01b1"
        private const val DEVICE_TYPE_TABLET = "eab7b4d6-0fc3-4582-8e92-f197ab54c520"
    }

}
