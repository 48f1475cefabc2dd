/*
 * Fetches reading recommendations from the API and turns them into BookModel lists for the library
 * screen. Each public method builds a field-selection string with the user language put into
 * title(%s), calls getNewRecommendation on the IO scheduler and maps every DTO through
 * convertToBookModel. getRecommendationLibrary asks for articles and books in one request and
 * packs both lists into a LibraryModel, while the other two request only one kind. The only shared
 * state is the injected ApiService.
 */
package com.alnetor.ewaapp.books.library.data

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.ewaapp.books.books.data.dto.BookDTO
import com.alnetor.ewaapp.books.books.data.dto.RecommendationsResponse
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.books.library.domain.LibraryModel
import com.alnetor.ewaapp.books.library.domain.LibraryRepository
import com.alnetor.ewaapp.data.network.api.ApiService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class LibraryRepositoryImpl(
    private val apiService: ApiService
) : LibraryRepository {

    companion object {
        /**
         * Each template lists the fields the server should return, and %s is replaced by the user
         * language so only that title is requested; with userLang "en", title(%s) becomes
         * title(en).
         */
        private const val RECOMMENDATION_ARTICLES_FIELDS = "articles(_id,genres(_id,origin,label),origin,title(%s),image,languageLevel,annotation,externalUrl,isFree,author,isOriginal,authorName,textUrl,hasAudio,duration,form,isFavourite)"
        private const val RECOMMENDATION_BOOK_FIELDS = "books(_id,genres(_id,origin,label),origin,title(%s),image,languageLevel,annotation,externalUrl,isFree,author,isOriginal,authorName,textUrl,hasAudio,duration,form,isFavourite)"

        // Requests both articles and books in a single call
        private fun createRecommendationLibraryFields(userLang: String): String {
            val articlesFields = String.format(RECOMMENDATION_ARTICLES_FIELDS, userLang)
            val booksFields = String.format(RECOMMENDATION_BOOK_FIELDS, userLang)
            // The two selections are joined by a comma, giving
            // articles(...title(en)...),books(...title(en)...) for "en".
            return "$articlesFields,$booksFields"
        }
    }

    override fun getRecommendationArticles(userLang: String): Single<List<BookModel>> {
        // subscribeOn moves the network call to the IO scheduler, so the mapping below also runs
        // there unless the caller switches threads.
        return apiService.getNewRecommendation(String.format(RECOMMENDATION_ARTICLES_FIELDS, userLang))
            .subscribeOn(Schedulers.io())
            .map { recommendation: ResponseDataWrapper<RecommendationsResponse> ->
                recommendation.result.articles.map(::convertToBookModel)
            }
    }

    override fun getRecommendationBooks(userLang: String): Single<List<BookModel>> {
        return apiService.getNewRecommendation(String.format(RECOMMENDATION_BOOK_FIELDS, userLang))
            .subscribeOn(Schedulers.io())
            .map { recommendation ->
                recommendation.result.books.map(::convertToBookModel)
            }
    }

    override fun getRecommendationLibrary(userLang: String): Single<LibraryModel> {
        return apiService.getNewRecommendation(createRecommendationLibraryFields(userLang))
            .subscribeOn(Schedulers.io())
            .map { recommendation ->
                LibraryModel(
                    recommendation.result.articles.map(::convertToBookModel),
                    recommendation.result.books.map(::convertToBookModel)
                )
            }
    }

    /**
     * Builds a fresh BookModel per DTO, so the returned lists share no objects with the response.
     */
    private fun convertToBookModel(dto: BookDTO): BookModel {
        return BookModel().also {
            it.id = dto.id
            // The favourite id is the same value as the book id.
            it.favId = dto.id
            // The display title comes from origin, not from the language-specific title field
            // requested above.
            it.title = dto.origin
            it.author = dto.authorName
            it.description = dto.description
            it.isFree = dto.isFree
            it.isFavorite = dto.isFavorite
            // previewUrl stays null when the DTO has no image.
            it.previewUrl = dto.image?.extraLarge
            it.urlForFullText = dto.fullTextUrl
            it.languageLevel = dto.languageLevel
            // isOriginal is true only when original equals true, so a null or false value both
            // give false.
            it.isOriginal = dto.original == true
            it.lastCharacterIndex = dto.lastTextPosition
            it.hasAudio = dto.hasAudio
            it.duration = dto.duration
            it.bookTypeName = dto.bookType.name
        }
    }

}
