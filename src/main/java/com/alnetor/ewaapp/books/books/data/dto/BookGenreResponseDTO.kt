/*
 * Wraps the genre items from one response with an optional totalCount.
 */
package com.alnetor.ewaapp.books.books.data.dto

data class BookGenreResponseDTO(
    val totalCount: Int?,
    val items: List<BookGenreResponseItemDTO>
)
