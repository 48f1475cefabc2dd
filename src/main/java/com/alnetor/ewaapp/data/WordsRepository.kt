/*
 * Fetches word lists through ApiService with QdslHelper's word field selection and a count, and
 * maps each returned item into a new WordViewModel, emitted as a list by a Single.
 */
package com.alnetor.ewaapp.data

import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.network.ApiService
import com.alnetor.ewaapp.ui.models.WordViewModel
import io.reactivex.Single
import javax.inject.Inject

class WordsRepository @Inject constructor(private val apiService: ApiService,
                                          private val qdslHelper: QdslHelper) {

    fun gerRepeatWords(count: Int): Single<List<WordViewModel>> {
        return apiService.getRepeatWords(qdslHelper.getWordsFields, count)
            .map { it.result }
            .map { it.items.map { WordViewModel().read(it) } }
    }

    fun gerRecommendedWords(count: Int): Single<List<WordViewModel>> {
        return apiService.getRecommendedWords(qdslHelper.getWordsFields, count, false)
            .map { it.result }
            .map { it.items.orEmpty().map { WordViewModel().read(it.word) } }
    }
}
