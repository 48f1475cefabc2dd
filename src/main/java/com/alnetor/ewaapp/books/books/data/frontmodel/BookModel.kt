package com.alnetor.ewaapp.books.books.data.frontmodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A book or article of the catalogue, stored by id. bookTypeName holds a BookType constant name.
 */
open class BookModel : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var favId: String = ""
    var title: String? = null
    var author: String? = null
    var description: String? = null
    var isFree: Boolean = false
    var isFavorite: Boolean = false
    var previewUrl: String? = null
    var largeImageUrl: String? = null
    var urlForFullText: String? = null
    var languageLevel: String? = null
    var isOriginal: Boolean = false
    var lastCharacterIndex: Long = 0
    var hasAudio: Boolean = false
    var duration: Long = 0
    var bookTypeName: String = ""
    var wordStats: WordStatsModel? = null

    /** Kotlin name of the hasAudio flag; Java reads isHasAudio() too. */
    val isHasAudio: Boolean
        get() = hasAudio
}
