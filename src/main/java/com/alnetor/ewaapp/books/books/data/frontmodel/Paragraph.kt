package com.alnetor.ewaapp.books.books.data.frontmodel

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One paragraph of a book: its text, the text indexes it covers in the whole book, its words,
 * attributes and the audio ranges read over it.
 */
open class Paragraph : RealmObject() {
    @PrimaryKey
    var uniqueId: String = ""
    var bookId: String = ""
    var position: Long = 0
    var startIndex: Long = 0
    var endIndex: Long = 0
    var text: String = ""
    var words: RealmList<BookWord> = RealmList()
    var attributes: RealmList<AttributeModel>? = RealmList()
    var audioReplicas: RealmList<BookAudioReplica> = RealmList()
    var hitmap: RealmList<BookAudioHitmap> = RealmList()
}
