/*
 * Realm-stored rating, defaulting to zero, paired with a nullable URL.
 */
package com.alnetor.ewaapp.database.models

import io.realm.RealmObject

open class ImdbRow(var rating: Float = 0.0f, var url: String? = null): RealmObject() {

    /**
     * These constants spell the property names exactly and must change with them.
     */
    companion object {
        const val FIELD_RATING = "rating"
        const val FIELD_URL = "url"
    }
}
