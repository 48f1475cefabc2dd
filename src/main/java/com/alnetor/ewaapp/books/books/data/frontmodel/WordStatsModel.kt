package com.alnetor.ewaapp.books.books.data.frontmodel

import io.realm.RealmObject

/**
 * Word counters of one book.
 */
open class WordStatsModel(
    var total: Int = 0,
    var learning: Int = 0,
    var learned: Int = 0,
    var known: Int = 0
) : RealmObject()
