/*
 * Wraps the vocabulary-test API calls as RxJava Singles and maps each network response to domain
 * types. Creating a test yields its words. Sending word ids with a coverage value yields each word
 * with its answer variants. Sending known/unknown answers yields a language level and a count of
 * known words. The converters use !! on response fields, so a missing field throws inside map, and
 * the Single reports it as an error.
 */
package com.alnetor.ewaapp.presentation.vocabulary.data

import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.data.network.model.AllVariantsVocabularyTestResponse
import com.alnetor.ewaapp.data.network.model.CreateVocabularyTestResponse
import com.alnetor.ewaapp.data.network.model.VocabularyTestResultRequest
import com.alnetor.ewaapp.data.network.model.VocabularyTestResultResponse
import com.alnetor.ewaapp.data.network.model.VocabularyTestVariantResponse
import com.alnetor.ewaapp.data.network.model.VocabularyTestVariantsRequest
import com.alnetor.ewaapp.data.network.model.VocabularyTestVariantsRequestWordId
import com.alnetor.ewaapp.data.network.model.VocabularyTestWordAnswerRequest
import com.alnetor.ewaapp.data.network.model.VocabularyTestWordResponse
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestAnswer
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestItem
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestResult
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestVariant
import com.alnetor.ewaapp.presentation.vocabulary.domain.TestWord
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestRepository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class VocabularyTestRepositoryImpl(
    private val apiService: ApiService
): VocabularyTestRepository {

    override fun loadVocabularyTestWords(): Single<List<TestWord>> {
        // subscribeOn puts the request on the io scheduler, and the map conversion runs there too.
        return apiService
            .createVocabularyTest()
            .subscribeOn(Schedulers.io())
            .map { it.result.convert() }
    }

    override fun loadVariantsForWords(
        coverage: Float,
        wordsIds: List<String>
    ): Single<List<TestItem>> {
        // Request entries keep the order of wordsIds.
        val requestWords = wordsIds.map { wordId ->
            VocabularyTestVariantsRequestWordId(wordId = wordId)
        }
        return apiService
            .getVocabularyTestVariants(
                VocabularyTestVariantsRequest(
                    coverage = coverage,
                    words = requestWords
                )
            )
            .subscribeOn(Schedulers.io())
            .map {
                it.result.convert()
            }
    }

    override fun applyAnswers(answers: List<TestAnswer>): Single<TestResult> {
        // Each answer's known flag is sent as the value for its word id.
        val requestAnswers = answers.map { answer ->
            VocabularyTestWordAnswerRequest(
                wordId = answer.wordId,
                value = answer.known
            )
        }
        return apiService
            .checkVocabularyTestAnswers(
                VocabularyTestResultRequest(
                    answers = requestAnswers
                )
            )
            .subscribeOn(Schedulers.io())
            .map { it.result.convert() }
    }

    /**
     * The test list and each item's word must be non-null. The variants list is mapped without a
     * null assertion.
     */
    private fun AllVariantsVocabularyTestResponse.convert(): List<TestItem> {
        return test!!.map { testItem ->
            TestItem(
                word = testItem.word!!.convert(),
                variants = testItem.variants.map { it.convert() }
            )
        }
    }

    private fun VocabularyTestWordResponse.convert(): TestWord {
        return TestWord(
            wordId = this.id!!,
            origin = this.origin!!,
            meanings = this.meanings!!
        )
    }

    private fun VocabularyTestVariantResponse.convert(): TestVariant {
        return TestVariant(
            wordId = this.wordId!!,
            translation = this.translation!!
        )
    }

    /**
     * knownWords throws if either wordStat or its known field is null, because ?. yields null and
     * !! then fails.
     */
    private fun VocabularyTestResultResponse.convert(): TestResult {
        return TestResult(
            languageLevel = this.languageLevel!!,
            knownWords = this.wordStat?.known!!
        )
    }

    private fun CreateVocabularyTestResponse.convert(): List<TestWord> =
        this.words!!.map {
            // The word id is logged before the exception is rethrown, so one invalid word fails
            // the whole list rather than being skipped.
            try {
                TestWord(
                    wordId = it.id!!,
                    origin = it.origin!!,
                    meanings = it.meanings!!
                )
            } catch (e: Throwable) {
                Timber.i(e, "Invalid word on vocabulary test. WordId: ${it.id}")
                throw e
            }
        }
}
