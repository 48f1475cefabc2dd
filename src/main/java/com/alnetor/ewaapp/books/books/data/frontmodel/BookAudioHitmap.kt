package com.alnetor.ewaapp.books.books.data.frontmodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A text range (start..end) read between startTime and endTime of the audio (milliseconds).
 */
open class BookAudioHitmap : RealmObject() {
    @PrimaryKey
    var uniqueId: String = ""
    var bookId: String = ""
    var start: Long = 0
    var end: Long = 0
    var startTime: Long = 0
    var endTime: Long = 0
}
