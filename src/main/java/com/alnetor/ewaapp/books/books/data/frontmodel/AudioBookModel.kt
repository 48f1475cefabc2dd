package com.alnetor.ewaapp.books.books.data.frontmodel

import io.realm.RealmObject

/**
 * The audio version of a book: its playlist and length in milliseconds.
 */
open class AudioBookModel : RealmObject() {
    var bookId: String? = null
    var playlistUrl: String? = null
    var duration: Long = 0
}
