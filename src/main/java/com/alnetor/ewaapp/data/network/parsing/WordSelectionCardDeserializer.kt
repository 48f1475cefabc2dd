/*
 * Builds a word selection card from either a full typed card or a bare word.
 */
package com.alnetor.ewaapp.data.network.parsing

import com.alnetor.ewaapp.api.models.WordModel
import com.alnetor.ewaapp.models.WordSelectionCard
import com.alnetor.ewaapp.models.WordSelectionCardType
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class WordSelectionCardDeserializer : JsonDeserializer<WordSelectionCard> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): WordSelectionCard {
        // Only an object with a type key is read as a complete card.
        return if(json.isJsonObject && json.asJsonObject.has("type")) {
            Gson().fromJson(json, WordSelectionCard::class.java)
        }else{
            val word = Gson().fromJson(json, WordModel::class.java)
            // A bare word becomes a TYPE_WORD card whose first two arguments are both its _id.
            WordSelectionCard(word._id, word._id, WordSelectionCardType.TYPE_WORD, word)
        }
    }

}
