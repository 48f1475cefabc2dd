package com.alnetor.ewaapp.books.books.data.frontmodel

import io.realm.RealmObject

/**
 * A key and value pair stored in a Realm list.
 */
open class RealmStringPair(
    var key: String? = null,
    var value: String? = null
) : RealmObject()
