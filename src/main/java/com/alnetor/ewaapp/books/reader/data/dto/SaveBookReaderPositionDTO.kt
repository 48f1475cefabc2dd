package com.alnetor.ewaapp.books.reader.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT books/{id}/touch: the text index the user last read at.
 */
data class SaveBookReaderPositionDTO(
    @SerializedName("lastTextPosition") val lastTextPosition: Long
)
