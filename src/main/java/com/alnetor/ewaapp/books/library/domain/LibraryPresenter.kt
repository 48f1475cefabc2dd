/*
 * Drives the library screen: getData loads recommended articles and books together for the view,
 * and each click handler logs an analytics event before routing to a more-list, search, a paywall
 * or a book preview. Every view call goes through doSafely, and the stored subscription type
 * decides both the blocked flag and whether search opens.
 */
package com.alnetor.ewaapp.books.library.domain

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.AnalyticsTypeConverter
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.LibraryContentTappedEvent
import com.alnetor.ewaapp.analytics.LibraryMoreTappedEvent
import com.alnetor.ewaapp.analytics.LibrarySearchTappedEvent
import com.alnetor.ewaapp.analytics.LibraryVisitedEvent
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.books.books.data.frontmodel.BookTab
import com.alnetor.ewaapp.books.preview.data.BookTransportModel
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.BookType
import com.alnetor.ewaapp.models.SubscriptionType
import com.alnetor.ewaapp.presentation.courses.presentation.NewSafePresenter
import com.alnetor.ewaapp.sales.domain.SalesTimerInteractor
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class LibraryPresenter(
    private val libraryRepository: LibraryRepository,
    val errorHandler: ErrorHandler,
    val preferencesManager: PreferencesManager,
    private val salesTimerInteractor: SalesTimerInteractor,
    val eventsLogger: EventsLogger
) : NewSafePresenter<LibraryView>() {

    fun getData() {
        doSafely {
            view.showProgress(true)
        }
        // zip waits for both repository Singles and pairs articles with books; if either fails the
        // whole call fails with that error, so the screen gets both lists or an error, never just
        // one.
        addDisposable(Single.zip(
            libraryRepository.getRecommendationArticles(),
            libraryRepository.getRecommendationBooks(),
            BiFunction<List<BookModel>, List<BookModel>, Pair<List<BookModel>, List<BookModel>>> { articles, books ->
                Pair(articles, books)
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { list, throwable ->
                doSafely {
                    // doOnEvent runs on both success and error before the subscribe callbacks, so
                    // the spinner hides in every outcome.
                    view.showProgress(false)
                }
            }
            .subscribe({ pair ->
                eventsLogger.trackEvent(LibraryVisitedEvent(true))
                doSafely {
                    // The blocked flag is the same check as isUserBlocked, read when the results
                    // arrive rather than when the request starts.
                    view.updateRecommendations(pair.first, pair.second, preferencesManager.userSubscriptionType == SubscriptionType.BLOCK)
                }
            }, {
                Timber.e(it)
                // The error handler turns the throwable into a user-facing message plus a code;
                // both go into the failed visit event, and only the message is shown.
                val (message, code) = errorHandler.getMessageAndCodeByError(it)
                eventsLogger.trackEvent(LibraryVisitedEvent(false, message, code))
                doSafely {
                    view.showError(message)
                }
            })
        )
    }

    fun clickOnMoreBooks() {
        eventsLogger.trackEvent(LibraryMoreTappedEvent(AnalyticsTypeConverter.convertBookType(BookType.BOOK)))
        doSafely { view.openMore(R.string.bottom_bar_books, BOOK_TABS) }
    }

    fun clickOnMoreArticles() {
        eventsLogger.trackEvent(LibraryMoreTappedEvent(AnalyticsTypeConverter.convertBookType(BookType.ARTICLE)))
        doSafely { view.openMore(R.string.label_articles, ARTICLES_TABS) }
    }

    fun clickOnSearch() {
        eventsLogger.trackEvent(LibrarySearchTappedEvent())
        // Blocked users never reach search: if the sales timer can start a countdown they see the
        // sales screen, otherwise the subscription screen. The tap event is logged in every
        // branch.
        if (isUserBlocked()) {
            if (salesTimerInteractor.canStartCountDown()) {
                doSafely { view.showSalesScreen() }
            } else {
                doSafely { view.showSubscriptionScreen() }
            }
        } else {
            doSafely { view.openSearch() }
        }
    }

    fun clickOnItemBook(bookModel: BookModel) {
        // bookTypeName must exactly match a BookType constant name, or valueOf throws
        // IllegalArgumentException before the preview opens.
        eventsLogger.trackEvent(
            LibraryContentTappedEvent(
                AnalyticsTypeConverter.convertBookType(BookType.valueOf(bookModel.bookTypeName)),
                bookModel.id,
                bookModel.isFree
            )
        )
        val transportModel = BookTransportModel(bookModel)
        doSafely { view.openBookPreview(transportModel) }
    }

    private fun isUserBlocked(): Boolean {
        return preferencesManager.userSubscriptionType == SubscriptionType.BLOCK
    }

    companion object {
        /**
         * Tabs are passed to openMore in this order; the book list has audio and difficulty tabs,
         * and the article list does not.
         */
        private val BOOK_TABS = listOf(
            BookTab.BOOKS_POPULAR,
            BookTab.BOOKS_FAVORITE,
            BookTab.BOOKS_AUDIO,
            BookTab.BOOKS_GENRE,
            BookTab.BOOKS_DIFFICULTY,
            BookTab.BOOKS_HISTORY
        )

        private val ARTICLES_TABS = listOf(
            BookTab.ARTICLES_POPULAR,
            BookTab.ARTICLES_FAVORITE,
            BookTab.ARTICLES_GENRE,
            BookTab.ARTICLES_HISTORY
        )
    }
}
