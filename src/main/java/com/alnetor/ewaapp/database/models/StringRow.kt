package com.alnetor.ewaapp.database.models

import io.realm.RealmObject

/**
 * One string of a list (examples, meanings).
 */
open class StringRow(
        var value: String = ""
) : RealmObject()
