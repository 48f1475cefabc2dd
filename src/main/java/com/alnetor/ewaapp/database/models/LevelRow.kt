package com.alnetor.ewaapp.database.models

import io.realm.RealmObject

/**
 * The user's level and the word counts that bound it.
 */
open class LevelRow(
        var level: Int = 0,
        var maxLevel: Int = 0,
        var max: Int = 0,
        var min: Int = 0,
        var progress: Int = 0
) : RealmObject()
