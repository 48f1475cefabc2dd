/*
 * A test word with its original text and meanings.
 */
package com.alnetor.ewaapp.presentation.vocabulary.domain

data class TestWord(
        val wordId: String,
        val origin: String,
        val meanings: List<String>
)
