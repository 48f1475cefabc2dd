/*
 * Gson maps the JSON strings book and article to these values.
 */
package com.alnetor.ewaapp.models

import com.google.gson.annotations.SerializedName

enum class BookType {
    @SerializedName("book")
    BOOK,
    @SerializedName("article")
    ARTICLE
}
