package com.alnetor.ewaapp.books.reader.data

/**
 * One row of the reader list: the paragraph at position of book bookId.
 */
data class ParagraphUiModel(
    val bookId: String,
    val position: Long
)
