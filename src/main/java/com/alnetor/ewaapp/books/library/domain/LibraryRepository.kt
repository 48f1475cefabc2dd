/*
 * Supplies recommendations for a user language as RxJava Singles: both lists together as a
 * LibraryModel, or the articles or books alone.
 */
package com.alnetor.ewaapp.books.library.domain

import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import io.reactivex.Single

interface LibraryRepository {
    fun getRecommendationLibrary(userLang : String) : Single<LibraryModel>
    fun getRecommendationArticles(userLang : String) : Single<List<BookModel>>
    fun getRecommendationBooks(userLang : String) : Single<List<BookModel>>
}
