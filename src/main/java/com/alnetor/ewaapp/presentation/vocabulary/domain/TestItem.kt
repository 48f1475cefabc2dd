/*
 * One question, a word with translation variants; checkAnswerVariant marks the word known only
 * when the chosen variant has the word's id.
 */
package com.alnetor.ewaapp.presentation.vocabulary.domain

data class TestItem(
        val word: TestWord,
        val variants: List<TestVariant>
) {
    fun checkAnswerVariant(variant: TestVariant): TestAnswer {
        val isKnown = word.wordId == variant.wordId
        return TestAnswer(word.wordId, isKnown)
    }
}
