/*
 * Wraps the books found under the JSON key items; books is a reassignable var.
 */
package com.alnetor.ewaapp.books.books.data.dto

import com.google.gson.annotations.SerializedName

data class BooksResponseDTO(
    @SerializedName("items") var books: List<BookDTO>,
)
