package com.alnetor.ewaapp.data.database.realm.models

import io.realm.RealmObject

/**
 * The user's word counters by status.
 */
open class WordsRow(
        var known: Int = 0,
        var learning: Int = 0,
        var learned: Int = 0,
        var repeating: Int = 0
) : RealmObject()
