/*
 * Converts a string list to JSON text and back, using one Gson instance that is created on first
 * use.
 */
package com.alnetor.commondb

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

class ListStringConverter {
    private val gson: Gson by lazy { Gson() }

    fun from(items: List<String>?): String? {
        return items?.let { gson.toJson(it) }
    }

    fun to(data: String?): List<String>? {
        val listType = object : TypeToken<List<String>>() {}.type
        return try {
            return gson.fromJson(data, listType)
        } catch (t: Throwable) {
            // Any parse failure is logged and turned into a null result, so callers cannot tell
            // bad JSON from null input.
            Timber.i(t)
            null
        }
    }
}
