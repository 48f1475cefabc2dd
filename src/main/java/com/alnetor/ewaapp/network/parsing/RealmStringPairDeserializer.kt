/*
 * Turns a JSON object into a RealmList of RealmStringPair. Each entry of the object becomes one
 * pair, in the object's entry order, with the key first and the value read as a string.
 */
package com.alnetor.ewaapp.network.parsing

import com.alnetor.ewaapp.books.books.data.frontmodel.RealmStringPair
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import io.realm.RealmList
import java.lang.reflect.Type

class RealmStringPairDeserializer : JsonDeserializer<RealmList<RealmStringPair>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): RealmList<RealmStringPair> {
        // asJsonObject throws for arrays or primitives, and an empty object gives an empty list.
        val jsonObj = json.asJsonObject
        val pairs = jsonObj.entrySet()
            .map { RealmStringPair(it.key, it.value.asString) }
        // The spread operator passes the pairs to RealmList's vararg constructor.
        return RealmList(*pairs.toTypedArray())
    }
}
