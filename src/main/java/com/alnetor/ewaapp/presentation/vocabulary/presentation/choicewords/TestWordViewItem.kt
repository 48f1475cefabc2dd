/*
 * Pairs a test word with whether the user has selected it.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords

import com.alnetor.ewaapp.presentation.vocabulary.domain.TestWord

data class TestWordViewItem(
    val word: TestWord,
    val selected: Boolean
)
