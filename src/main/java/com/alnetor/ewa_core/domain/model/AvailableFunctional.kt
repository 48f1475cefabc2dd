/*
 * Flags whether vocabulary, courses and books are available for a language.
 */
package com.alnetor.ewa_core.domain.model

data class AvailableFunctional(
        val language: String,
        val vocabulary: Boolean,
        val courses: Boolean,
        val books: Boolean,
)
