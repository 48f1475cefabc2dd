/*
 * Realm-persisted record of four integer word counts, each defaulting to zero.
 */
package com.alnetor.ewaapp.database.models

import io.realm.RealmObject

open class WordsRow(
    var known: Int = 0,
    var learning: Int = 0,
    var learned: Int = 0,
    var repeating: Int = 0
) : RealmObject()
