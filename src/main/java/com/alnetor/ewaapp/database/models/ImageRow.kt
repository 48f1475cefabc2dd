/*
 * Realm-stored object with four nullable string fields; defaults allow argument-free construction.
 */
package com.alnetor.ewaapp.database.models

import io.realm.RealmObject

open class ImageRow(var s: String? = null,
                    var m: String? = null,
                    var l: String? = null,
                    var xl: String? = null): RealmObject() {
}
