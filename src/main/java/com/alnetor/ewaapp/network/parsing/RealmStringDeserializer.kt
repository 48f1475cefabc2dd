/*
 * Maps RealmString to and from a bare JSON string for Gson. Serializing writes only its text, and
 * deserializing builds a new RealmString that holds the element's string.
 */
package com.alnetor.ewaapp.network.parsing

import com.alnetor.ewaapp.books.books.data.frontmodel.RealmString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class RealmStringDeserializer : JsonDeserializer<RealmString>, JsonSerializer<RealmString> {
    override fun serialize(
        src: RealmString,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src.text)
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): RealmString {
        val realmString = RealmString()
        // asString throws unless the element holds a single primitive, so a JSON object here makes
        // parsing fail.
        realmString.text = json.asString
        return realmString
    }
}
