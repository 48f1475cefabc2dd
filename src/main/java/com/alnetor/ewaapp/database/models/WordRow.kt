/*
 * Realm-persisted record of one word with its media, meanings, status, examples and learning
 * materials; the companion holds field paths for Realm queries, one reaching into the nested
 * learning-material list.
 */
package com.alnetor.ewaapp.database.models

import io.realm.RealmList
import io.realm.RealmObject

open class WordRow(
    var _id: String = "",
    var origin: String? = null,
    var image: ImageRow? = null,
    var audio: String? = null,
    var transcription: String? = null,
    var meanings: LangListRow? = null,
    var status: String? = null,
    var examples: RealmList<StringRow> = RealmList(),
    var learningMaterials: RealmList<LearningMaterialRow> = RealmList(),
    var searchDate: Long = 0,
    var synced: Boolean = true
) : RealmObject() {
    companion object {
        const val FIELD_STATUS = "status"
        const val FIELD_LEARNING_MATERAILS_MATERIAL_ID = "learningMaterials.materialId"
    }
}
