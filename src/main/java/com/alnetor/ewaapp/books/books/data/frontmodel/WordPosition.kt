package com.alnetor.ewaapp.books.books.data.frontmodel

import io.realm.RealmObject

/**
 * Where a word stands in the book text: start..end indexes.
 */
open class WordPosition(
    var start: Long = 0,
    var end: Long = 0
) : RealmObject()
