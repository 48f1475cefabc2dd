/*
 * Per-language feature switches from the server; any field may be null.
 */
package com.alnetor.ewaapp.language.data.dto

data class AvailableFunctionalDTO(
        val vocabulary: Boolean?,
        val courses: Boolean?,
        val movies: Boolean?,
        val books: Boolean?
)
