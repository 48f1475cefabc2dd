/*
 * Declares the screen contract that the library presenter drives through Moxy's view state, and
 * each method's strategy annotation decides how the view state queues that call. Every call is
 * one-shot except updateRecommendations.
 */
package com.alnetor.ewaapp.books.library.presentation

import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.books.books.data.frontmodel.BookTab
import com.alnetor.ewaapp.books.preview.data.BookTransportModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LibraryView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgress(show: Boolean)

    /**
     * AddToEndSingleStrategy keeps only the latest call in the queue, so a recreated view redraws
     * the last lists it received.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateRecommendations(articles: List<BookModel>, books: List<BookModel>, isUserBlocked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openMore(defaultTitleRes: Int, tabs: List<BookTab>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openBookPreview(bookTransportModel: BookTransportModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSearch()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSubscriptionScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSalesScreen()
}
