/*
 * Realm record pairing an id, material id and type with a MovieRow link and a BookRow link, each
 * nullable.
 */
package com.alnetor.ewaapp.database.models

import io.realm.RealmObject

open class LearningMaterialRow(var _id: String? = null,
                               var materialId: String? = null,
                               var type: String? = null,
                               var material: MovieRow? = null,
                               var materialBook: BookRow? = null): RealmObject() {
    /**
     * The value is the property name materialBook, not the class name.
     */
    companion object {
        const val FIELD_BOOK_ROW = "materialBook"
    }
}
