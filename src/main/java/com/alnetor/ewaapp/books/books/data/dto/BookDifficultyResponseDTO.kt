/*
 * Wraps the list of difficulty items returned in one response.
 */
package com.alnetor.ewaapp.books.books.data.dto

data class BookDifficultyResponseDTO(
    val items: List<BookDifficultyResponseItemDTO>
)
