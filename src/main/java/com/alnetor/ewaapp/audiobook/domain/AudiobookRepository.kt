/*
 * Lookups keyed by bookId that convert between audio times, paragraph positions and text indexes,
 * and also fetch the audiobook, the book model and an audio replica. Some answers are a Pair of
 * two Long values for one paragraph.
 */
package com.alnetor.ewaapp.audiobook.domain

import com.alnetor.ewaapp.audiobook.domain.model.Audiobook
import com.alnetor.ewaapp.books.books.data.frontmodel.BookAudioReplica
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel

/**
 * Any lookup may return null, so callers must handle missing data.
 */
interface AudiobookRepository {

    /**
     * Each bookId and position argument is passed to the implementation as given, without checks
     * in this interface.
     */
    fun getAudiobook(bookId: String): Audiobook?

    fun getBook(bookId: String): BookModel?

    fun getParagraphAudioTimes(bookId: String, paragraphPosition: Long): Pair<Long, Long>?

    fun getParagraphPositionByAudioTime(bookId: String, audioTime: Long): Long?

    fun getTextIndexesByParagraphPosition(bookId: String, paragraphPosition: Long): Pair<Long, Long>?

    fun getParagraphPositionByTextIndex(bookId: String, textIndex: Long): Long?

    fun getBookAudioReplicaByAudioTime(bookId: String, audioTime: Long): BookAudioReplica?

}
