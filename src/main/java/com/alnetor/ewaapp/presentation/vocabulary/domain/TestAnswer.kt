/*
 * Records whether the user knows the word with the given id.
 */
package com.alnetor.ewaapp.presentation.vocabulary.domain

data class TestAnswer(val wordId: String, val known: Boolean)
