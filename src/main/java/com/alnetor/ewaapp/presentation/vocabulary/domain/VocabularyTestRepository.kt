package com.alnetor.ewaapp.presentation.vocabulary.domain

import io.reactivex.Single

/**
 * Server side of the vocabulary test: the words to choose from, the translation variants for the
 * chosen words, and the result of the answers.
 */
interface VocabularyTestRepository {

    fun loadVocabularyTestWords(): Single<List<TestWord>>

    fun loadVariantsForWords(coverage: Float, wordsIds: List<String>): Single<List<TestItem>>

    fun applyAnswers(answers: List<TestAnswer>): Single<TestResult>
}
