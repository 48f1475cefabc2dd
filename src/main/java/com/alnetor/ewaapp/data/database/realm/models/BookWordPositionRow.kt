/*
 * Realm object storing from, to and length integers for one entry in a BookWordRow position list.
 */
package com.alnetor.ewaapp.data.database.realm.models

import io.realm.RealmObject

open class BookWordPositionRow(
        var _id: String = "",
        var from: Int = 0,
        var to: Int = 0,
        var length: Int = 0
) : RealmObject()
