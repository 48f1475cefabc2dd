package com.alnetor.ewaapp.books.books.presentation

import androidx.paging.PositionalDataSource
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.books.books.data.frontmodel.BookTab
import com.alnetor.ewaapp.books.books.domain.interactor.BooksMainInteractor
import com.alnetor.ewaapp.books.preview.data.BookTransportModel

/**
 * The books catalogue screen as its presenter sees it.
 */
interface BooksView {

    fun showTabs(tabs: List<BookTab>, selectedIndex: Int)

    /** A filter with the value BooksPresenter.ORIGINAL_FILTER stands for original books. */
    fun showFilters(filters: List<BooksMainInteractor.BooksFilter>, selectedIndex: Int)

    fun hideFilters()

    /** Pages the list from dataSource. */
    fun showPagedBooks(dataSource: PositionalDataSource<BookModel>, isUserBlocked: Boolean)

    fun showBooks(books: List<BookModel>, isUserBlocked: Boolean)

    fun showProgress(show: Boolean)

    fun showError(message: String)

    fun openBookPreview(bookTransportModel: BookTransportModel)
}
