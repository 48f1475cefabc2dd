/*
 * A translation option, linked by wordId to its word.
 */
package com.alnetor.ewaapp.presentation.vocabulary.domain

data class TestVariant(
        val wordId: String,
        val translation: String
)
