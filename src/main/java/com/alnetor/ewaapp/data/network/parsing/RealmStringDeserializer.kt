/*
 * Lets Gson write a RealmString as a bare JSON string holding its text, and read such a string
 * back into a new RealmString.
 */
package com.alnetor.ewaapp.data.network.parsing

import com.alnetor.ewaapp.books.books.data.frontmodel.RealmString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class RealmStringDeserializer : JsonDeserializer<RealmString>,
    JsonSerializer<RealmString> {

    override fun serialize(src: RealmString, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src.text)
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): RealmString {
        val realmString = RealmString()
        // asString needs a JSON primitive, so an object or null throws; "cat" becomes a
        // RealmString with text cat.
        realmString.text = json.asString
        return realmString
    }
}
