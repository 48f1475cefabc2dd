/*
 * Runs one vocabulary test session: it loads candidate words, fetches variants for the words the
 * user selected, serves unanswered items one at a time, tracks progress and sends the collected
 * answers to get a result. The item list and the answer map are shared state. saveSelectedWords
 * must finish before getTestItem or getProgress give useful values, and it also discards earlier
 * answers.
 */
package com.alnetor.ewaapp.presentation.vocabulary.domain

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Collections

class VocabularyTestInteractor(
            private val repository: VocabularyTestRepository,
            private val remoteConfigUseCase: RemoteConfigUseCase
) {

    private val testItems: MutableList<TestItem> = Collections.synchronizedList(mutableListOf())
    private val answers = Collections.synchronizedMap(mutableMapOf<String, TestAnswer>())

    fun createVocabularyTest(): Single<List<TestWord>> {
        return repository.loadVocabularyTestWords()
    }

    fun saveSelectedWords(selectedWords: List<TestWord>): Completable {
        val vocabularyCoverageKey = remoteConfigUseCase.config().vocabularyTestCoverageKey
        return repository.loadVariantsForWords(vocabularyCoverageKey, selectedWords.map { it.wordId })
                .map {
                    // Old answers are cleared so progress and getTestItem restart for the new item
                    // set.
                    answers.clear()
                    testItems.clear()
                    testItems.addAll(it)
                }
                .toCompletable()
    }

    // First test item that has not been answered yet
    fun getTestItem(): TestItem? {
        val answeredIds = answers.keys
        // Iterating a synchronizedList is not synchronized by itself, so the list is locked for
        // the loop.
        synchronized(testItems) {
            testItems.forEach { testItem ->
                if (!answeredIds.contains(testItem.word.wordId)) {
                    return testItem
                }
            }
        }
        return null
    }

    fun getProgress(): Float {
        return try {
            // Example: 3 answers over 10 items give 0.3; repeated answers for one wordId count
            // once.
            if (testItems.isEmpty()) 0f else answers.size.toFloat() / testItems.size
        } catch (e: Throwable) {
            0f
        }
    }

    fun applyAnswer(answer: TestAnswer) {
        // A later answer for the same wordId replaces the earlier one.
        answers[answer.wordId] = answer
    }

    fun getResult(): Single<TestResult> {
        return repository.applyAnswers(answers.values.toList())
    }

}
