/*
 * Screen contract the library presenter drives: it shows progress, errors and recommendation
 * lists, and opens search, the paywall screens, book previews, or a tabbed more list with a
 * default title resource.
 */
package com.alnetor.ewaapp.books.library.domain

import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.books.books.data.frontmodel.BookTab
import com.alnetor.ewaapp.books.preview.data.BookTransportModel

interface LibraryView {

    fun updateRecommendations(articles: List<BookModel>, books: List<BookModel>, isUserBlocked: Boolean)

    fun showProgress(show: Boolean)

    fun showError(errorMessage: String)

    fun openSearch()

    fun showSubscriptionScreen()

    fun openBookPreview(bookTransportModel: BookTransportModel)

    fun openMore(defaultTitleRes:Int, tabs:List<BookTab>)

    fun showSalesScreen()
}
