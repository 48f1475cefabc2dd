package com.alnetor.ewaapp.books.reader.domain.repository

import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.books.books.data.frontmodel.BookWord
import com.alnetor.ewaapp.books.reader.data.BookReaderSettings
import com.alnetor.ewaapp.books.reader.data.ParagraphUiModel
import com.alnetor.ewaapp.models.BookType
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The open book of the reader: its description, its paragraphs (kept in Realm and fetched page by
 * page from the server), word statuses, the read position and the display settings.
 */
interface BookReaderRepository {

    fun getReaderSettings(): BookReaderSettings

    fun saveReaderSettings(settings: BookReaderSettings)

    /** Id of the book last loaded by loadBook, "" before. */
    fun getCurrentBookId(): String

    /**
     * Fetches the book and stores it; without network the stored copy is used. It becomes the
     * current book.
     */
    fun loadBook(bookId: String, bookType: BookType): Single<BookModel>

    /**
     * Gets the text and the first pages of the current book, and returns the position of the
     * paragraph the user last read at (0 for a new book).
     */
    fun prepareContent(book: BookModel): Single<Long>

    /** Paragraph the reading starts at, found by prepareContent. */
    fun getStartParagraphPosition(): Long

    /** Number of paragraphs of the book, known after prepareContent; -1 before. */
    fun getParagraphsCount(bookId: String): Long

    /**
     * Paragraphs startPosition..startPosition+count-1 that exist. Missing ones are fetched from the
     * server first, so this blocks: call it off the main thread unless they are stored already.
     */
    fun getParagraphs(bookId: String, startPosition: Long, count: Int): List<ParagraphUiModel>

    fun getBookWord(bookId: String, wordId: String): BookWord?

    /** Sends the new status to the server, then stores it; emits the updated word. */
    fun changeWordStatus(bookId: String, wordId: String, status: String): Single<BookWord>

    /** Distinct words of the book the user put to learning. */
    fun getLearningWordsCount(bookId: String): Int

    /** Words needed for one learning set. */
    fun getWordsSetCount(): Int

    /** Stores and sends the read position: the first text index of the given paragraph. */
    fun saveReadPosition(bookId: String, paragraphPosition: Long): Completable
}
