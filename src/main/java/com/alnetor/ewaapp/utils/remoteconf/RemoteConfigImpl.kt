/*
 * Answers remote configuration lookups from three layers: Firebase remote config, server
 * properties held by RemoteProperties, and the static RemoteConfig.defaultValues. init has to run
 * first: it waits for FirebaseRemoteConfigProvider, then loads the server properties, logs a
 * sorted snapshot of all three layers, and only then calls back. getParamAsString checks the
 * layers in that order on every call.
 */
package com.alnetor.ewaapp.utils.remoteconf

import android.content.Context

import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.network.ApiService
import com.alnetor.ewaapp.utils.deviceinfo.DeviceInfoProvider

import io.reactivex.functions.Consumer

import timber.log.Timber

import com.alnetor.ewaapp.FlavorUnsupportedException

class RemoteConfigImpl(apiService: ApiService,
                       private val preferencesManager: PreferencesManager,
                       private val deviceInfoProvider: DeviceInfoProvider,
                       private val context: Context): RemoteConfig{

    private val remoteProperties =
        RemoteProperties(apiService, preferencesManager)
    private object TokenErrorConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            if(e !is FlavorUnsupportedException){
                Timber.e(e, "FIREBASE_IID_TOKEN token search failed.")
            }
        }
    }

    override fun init(initedCallback: () -> Unit) {
        FirebaseRemoteConfigProvider.init {
            initProperties {
                showFullRemoteConfigInLog()
                initedCallback()
            }
        }
    }

    internal fun initProperties(initedCallback: () -> Unit) {
        // The success flag from RemoteProperties is dropped, so the callback also fires when the
        // server request failed and cached values were loaded instead.
        remoteProperties.init {
            initedCallback()
        }
    }

    /**
     * Функция ищет параметр последовательно как в firebase remote config, так и в remote properties.
     * Если ничего не найдено, то возвращается default значение параметра.
     */
    override fun getParamAsString(key: String): String? {
        // Firebase is checked only while the developerUsingFirebase preference is set; otherwise
        // lookup starts at the server properties.
        val firebaseValue = if (preferencesManager.developerUsingFirebase) {
            FirebaseRemoteConfigProvider.getAll()[key]
        } else null

        // An empty string counts as found only when isSupportEmpty(key) holds; e.g. Firebase
        // returning "" for a key without that support falls through to the server value.
        if(firebaseValue != null && (firebaseValue.isNotEmpty() || (firebaseValue.isEmpty() && isSupportEmpty(key))))
            return firebaseValue

        remoteProperties.getProperty(key)?.let {
            if (it.isNotEmpty()
                || (it.isEmpty() && isSupportEmpty(key))
            ) {
                return it
            }
        }

        // Null when the key has no default entry.
        return RemoteConfig.defaultValues[key]?.value?.toString()
    }

    /**
     * Слепок текущих параметров
     */
    internal fun showFullRemoteConfigInLog() {
        val fullRemoteConfig = FirebaseRemoteConfigProvider.getAll().toSortedMap()
        val defaultValues = RemoteConfig.defaultValues.map { Pair(it.key, it.value.toString()) }.toMap().toSortedMap()
        Timber.d("Firebase remote config: $fullRemoteConfig")
        Timber.d("Server remote properties: ${remoteProperties.getAll().toSortedMap()}")
        Timber.d("Default remote values: $defaultValues")
    }
}
