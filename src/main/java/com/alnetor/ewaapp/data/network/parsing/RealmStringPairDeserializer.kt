/*
 * Reads a JSON object into a RealmList with one RealmStringPair per property.
 */
package com.alnetor.ewaapp.data.network.parsing

import com.alnetor.ewaapp.books.books.data.frontmodel.RealmStringPair
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import io.realm.RealmList

import java.lang.reflect.Type

class RealmStringPairDeserializer : JsonDeserializer<RealmList<RealmStringPair>> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): RealmList<RealmStringPair> {
        // Pairs follow the object's entry order and each value is read with asString, so
        // {"en":"cat"} gives one pair (en, cat); a non-object input throws.
        return RealmList(*json
                .getAsJsonObject()
                .entrySet()
                .map {RealmStringPair(it.key, it.value.asString)}
                .toTypedArray())
    }
}
