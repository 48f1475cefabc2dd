/*
 * Realm object holding four optional strings, s, m, l and xl, all null by default.
 */
package com.alnetor.ewaapp.data.database.realm.models

import io.realm.RealmObject

open class ImageRow(
        var s: String? = null,
        var m: String? = null,
        var l: String? = null,
        var xl: String? = null
) : RealmObject()
