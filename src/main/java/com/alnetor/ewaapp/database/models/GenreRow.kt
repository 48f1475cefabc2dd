/*
 * Realm record holding only a nullable id, referenced from BookRow.genre.
 */
package com.alnetor.ewaapp.database.models

import io.realm.RealmObject

open class GenreRow(
        var _id: String? = null
) : RealmObject() {
}
