/*
 * Supplies the app's remote configuration from one of three sources: the settings endpoint, a copy
 * stored on the device, or a default-constructed config. init fetches the settings on the io
 * scheduler, converts them, stores them and records ACTUAL. Failures that are not network errors
 * fall back to the stored copy and then to the default. config and configSource read the two
 * volatile fields, and if init has not filled them they restore synchronously on the calling
 * thread. A flag in private shared preferences decides whether the network is tried at all.
 */
package com.alnetor.apiconfig.data

import android.content.Context
import android.content.SharedPreferences
import com.alnetor.commonapi.domain.CommonApi
import com.alnetor.ewa_core.network.NetworkException
import com.alnetor.ewa_core.remoteconfig.ConfigType
import com.alnetor.ewa_core.remoteconfig.LocalRemoteConfigStorage
import com.alnetor.ewa_core.remoteconfig.RemoteConfigConverter
import com.alnetor.ewa_core.remoteconfig.RemoteConfigSourceType
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.utils.remoteconf.domain.RemoteConfig
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class RemoteProperties @Inject constructor(
    context: Context,
    private val configType: ConfigType,
    private val commonApi: CommonApi
) : RemoteConfigUseCase {

    companion object {
        private val CACHE_NAME = RemoteProperties::class.simpleName!!
        private const val PREF_API_ENABLE = "PREF_API_ENABLE"
        private const val REMOTE_CONFIG_TAG = "remote_config"
    }

    @Volatile
    private var remoteConfig: RemoteConfig? = null

    @Volatile
    private var remoteConfigSourceType: RemoteConfigSourceType? = null

    private val localRemoteConfigStorage = LocalRemoteConfigStorage(context)

    private val prefs: SharedPreferences =
        context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE)

    private var enabled: Boolean = true

    override fun isEnable(): Boolean {
        // An unset flag reads as true, so the first run tries the network.
        return prefs.getBoolean(PREF_API_ENABLE, true)
    }

    override fun setEnable(value: Boolean) {
        prefs.edit().putBoolean(PREF_API_ENABLE, value).apply()
        enabled = value
    }

    /**
     * When disabled, neither the network nor the stored copy is used and the default is chosen
     * straight away.
     */
    override fun init(): Single<RemoteConfigSourceType> = if (!isEnable()) {
        createDefaultConfigRx()
    } else {
        commonApi.getProperties()
            .subscribeOn(Schedulers.io())
            .map { it.result.settings }
            .map { convertPropertiesToConfig(it)!! }
            .map { config ->
                localRemoteConfigStorage.saveRemoteConfig(config, CACHE_NAME)
                remoteConfig = config
                remoteConfigSourceType = RemoteConfigSourceType.ACTUAL
                Timber.tag(REMOTE_CONFIG_TAG)
                    .i("RemoteProperties. Create config from api")
                remoteConfigSourceType!!
            }
            .onErrorResumeNext { e ->
                Timber.tag(REMOTE_CONFIG_TAG)
                    .e(e, "RemoteProperties. Failed to create config from api")
                // Network errors are passed on; other failures fall back to the cached config
                if (e is NetworkException) {
                    Single.error(e)
                } else {
                    tryCreateCacheConfig()
                }
            }
    }

    override fun config(): RemoteConfig {
        return remoteConfig ?: run {
            restoreConfig()
            // restoreConfig sets remoteConfig on every path, from the stored copy or from the
            // default after any exception, so this assertion holds.
            remoteConfig!!
        }
    }

    override fun configSource(): RemoteConfigSourceType {
        return remoteConfigSourceType ?: run {
            restoreConfig()
            remoteConfigSourceType!!
        }
    }

    private fun convertPropertiesToConfig(
        properties: Map<String, String>
    ): RemoteConfig? = properties.takeIf { it.isNotEmpty() }
        ?.let { RemoteConfigConverter(configType).convertParamsToRemoteConfig(it) }

    private fun tryCreateCacheConfig(): Single<RemoteConfigSourceType> {
        return Single.fromCallable {
            // This throws when nothing is stored, and the onErrorResumeNext below then turns that
            // into the default config.
            tryCreateConfigFromCache()
            remoteConfigSourceType!!
        }.onErrorResumeNext { e ->
            Timber.tag(REMOTE_CONFIG_TAG)
                .i(e, "RemoteProperties. Failed to create config from cache")
            createDefaultConfigRx()
        }
    }

    private fun createDefaultConfigRx(): Single<RemoteConfigSourceType> {
        return Single.fromCallable {
            createDefaultConfig()
            remoteConfigSourceType!!
        }
    }

    private fun restoreConfig() {
        Timber.tag(REMOTE_CONFIG_TAG)
            .i("RemoteProperties. Restore config...")
        try {
            if (isEnable()) {
                tryCreateConfigFromCache()
            } else {
                createDefaultConfig()
            }
        } catch (e: Throwable) {
            // A missing stored copy or a failed read both end here, so config() and configSource()
            // always get a value.
            createDefaultConfig()
        }
        Timber.tag(REMOTE_CONFIG_TAG)
            .i("RemoteProperties. Use config after restore: $remoteConfigSourceType")
    }

    private fun tryCreateConfigFromCache() {
        val config = localRemoteConfigStorage.restoreRemoteConfig(CACHE_NAME)
            ?: throw Exception("RemoteProperties. Not found cached config")
        remoteConfig = config
        remoteConfigSourceType = RemoteConfigSourceType.CACHE
        Timber.tag(REMOTE_CONFIG_TAG)
            .i("RemoteProperties. Create config from cache")
    }

    private fun createDefaultConfig() {
        remoteConfig = RemoteConfig()
        remoteConfigSourceType = RemoteConfigSourceType.DEFAULT
        Timber.tag(REMOTE_CONFIG_TAG)
            .i("RemoteProperties. Create default config")
    }
}
