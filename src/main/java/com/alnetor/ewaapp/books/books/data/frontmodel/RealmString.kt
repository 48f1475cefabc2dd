package com.alnetor.ewaapp.books.books.data.frontmodel

import io.realm.RealmObject

/**
 * A string stored in a Realm list.
 */
open class RealmString(
    var text: String? = null
) : RealmObject()
