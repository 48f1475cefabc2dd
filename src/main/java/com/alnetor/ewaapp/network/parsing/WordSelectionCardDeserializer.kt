/*
 * Lets the API send either a full card object or a bare word object in the same position, and
 * turns both into a WordSelectionCard.
 */
package com.alnetor.ewaapp.network.parsing

import com.alnetor.ewaapp.api.models.WordModel
import com.alnetor.ewaapp.models.WordSelectionCard
import com.alnetor.ewaapp.models.WordSelectionCardType
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class WordSelectionCardDeserializer : JsonDeserializer<WordSelectionCard> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): WordSelectionCard {
        // An object with a type field is taken as a complete card. It is parsed by a fresh Gson,
        // which does not have this deserializer registered, so the call cannot recurse back here.
        return if (json.isJsonObject && json.asJsonObject.has("type")) {
            Gson().fromJson(json, WordSelectionCard::class.java)
        } else {
            val wordModel = Gson().fromJson(json, WordModel::class.java)
            // Anything else is read as a WordModel and wrapped as a TYPE_WORD card. The word's _id
            // fills both of the first two constructor arguments.
            WordSelectionCard(wordModel._id, wordModel._id, WordSelectionCardType.TYPE_WORD, wordModel)
        }
    }
}
