package com.alnetor.ewaapp.books.books.data.frontmodel

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A dictionary word found in a book, with its positions in the book text and its status.
 */
open class BookWord : RealmObject() {
    @PrimaryKey
    var uniqueId: String = ""
    var id: String = ""
    var bookId: String = ""
    var status: String? = null
    var origin: String? = null
    var audio: String? = null
    var positions: RealmList<WordPosition>? = RealmList()
    var meanings: RealmList<RealmString> = RealmList()
}
