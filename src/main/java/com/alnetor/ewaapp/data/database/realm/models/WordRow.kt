package com.alnetor.ewaapp.data.database.realm.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A word as stored for the user. _id is the primary key, so copyToRealmOrUpdate replaces the row
 * with the same id. searchDate is 0 until the word is searched; synced is false while a status
 * change still has to reach the server.
 */
open class WordRow(
        @PrimaryKey var _id: String = "",
        var origin: String? = null,
        var audio: String? = null,
        var transcription: String? = null,
        var meanings: LangListRow? = null,
        var status: String? = null,
        var examples: RealmList<StringRow> = RealmList(),
        var searchDate: Long = 0,
        var synced: Boolean = true
) : RealmObject()
