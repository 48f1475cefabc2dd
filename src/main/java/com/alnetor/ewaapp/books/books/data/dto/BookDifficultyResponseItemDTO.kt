/*
 * One difficulty entry: a required name, with an optional id and value.
 */
package com.alnetor.ewaapp.books.books.data.dto

data class BookDifficultyResponseItemDTO(
    val _id: String?,
    val name: String,
    val value: String?
)
