/*
 * One genre entry: a required _id with an optional label.
 */
package com.alnetor.ewaapp.books.books.data.dto

data class BookGenreResponseItemDTO(
    val _id: String,
    val label: String?
)
