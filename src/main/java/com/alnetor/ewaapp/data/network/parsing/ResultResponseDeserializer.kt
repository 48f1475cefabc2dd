/*
 * Unwraps a payload nested under a result key, or else parses the whole element.
 */
package com.alnetor.ewaapp.data.network.parsing

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * Достаем json из ключа result, если он существует.
 * Например для такого json
 * {"result":{<json>}}
 */
class ResultResponseDeserializer<T> : JsonDeserializer<T> {
    companion object {
        private const val RESULT = "result"
    }
    /**
     * Parsing uses this plain Gson, not the context, so it never re-enters this deserializer.
     */
    private val gson: Gson = Gson()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
        val result = json.takeIf { it.isJsonObject }?.asJsonObject?.takeIf { it.has(RESULT) }
            ?.let { it.get(RESULT) }?.let { gson.fromJson<T?>(it, typeOfT) }
        // A result key that is missing or parses to null falls back to parsing the whole json.
        return result ?: gson.fromJson(json, typeOfT)
    }

}
