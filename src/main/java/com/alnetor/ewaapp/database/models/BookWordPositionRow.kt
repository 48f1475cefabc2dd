/*
 * Realm record with an id and three integer fields, from, to and length.
 */
package com.alnetor.ewaapp.database.models

import io.realm.RealmObject

open class BookWordPositionRow(
        var _id: String = "",
        var from: Int = 0,
        var to: Int = 0,
        var length: Int = 0
) : RealmObject() {
}
