/*
 * Keeps server-provided string properties in memory and mirrors them into a JSON cache in
 * preferences. init fetches from the API on an IO thread. On success it caches and merges the
 * result; on failure it merges the last cached copy. In both cases the callback reports the
 * outcome on the main thread. Reads go straight to the in-memory map.
 */
package com.alnetor.ewaapp.utils.remoteconf

import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.network.ApiService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ConcurrentHashMap

import timber.log.Timber

class RemoteProperties(private val apiService: ApiService,
                       private val preferencesManager: PreferencesManager) {

    private val parameters = ConcurrentHashMap<String, String>()

    fun init(initedCallback: (isSuccessInit: Boolean) -> Unit){
        apiService
            .getProperties()
            .subscribeOn(Schedulers.io())
            .map {
                savePropertyCache(it.result.settings)
                parameters.putAll(it.result.settings)
            }
            .onErrorResumeNext {
                // The cache fills the map before the error is re-emitted, so the subscriber still
                // receives false.
                parameters.putAll(getCacheProperties())
                Single.error(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ initedCallback(true) }, { initedCallback(false) })
    }

    fun getAll(): Map<String, String> = parameters.toMap()

    fun getProperty(key: String): String? = parameters[key]

    private fun savePropertyCache(property: Map<String, String>) {
        try {
            Gson().toJson(property).apply {
                preferencesManager.cacheRemoteProperties = this
            }
        }
        catch (e: Exception) {
            Timber.e(e, "Error write cache remote properties to prefManager")
        }
    }

    private fun getCacheProperties(): Map<String, String> {
        return try {
            val json = preferencesManager.cacheRemoteProperties
            val type = object : TypeToken<Map<String, String>>() {}.type
            // Gson returns null for a missing or empty cache string, which becomes an empty map;
            // malformed JSON throws and is caught below.
            Gson().fromJson<Map<String, String>>(json, type) ?: emptyMap()
        }
        catch (e: Exception) {
            Timber.e(e, "Error read cache remote properties from prefManager")
            emptyMap()
        }
    }
}
