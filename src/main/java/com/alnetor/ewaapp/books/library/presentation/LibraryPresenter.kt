/*
 * Loads the library recommendations for the cached user's language once, when the first view
 * attaches, and turns taps on the screen into analytics events and navigation commands. Every
 * result goes through viewState, so Moxy queues it while no view is attached. The single loading
 * subscription is held in compositeDisposable and disposed in onDestroy. The blocked-subscription
 * check decides both the flag sent with the recommendations and whether search opens or a paywall
 * screen is shown.
 */
package com.alnetor.ewaapp.books.library.presentation

import com.alnetor.ewa_core.models.SubscriptionType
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
import com.alnetor.ewaapp.books.library.domain.LibraryRepository
import com.alnetor.ewaapp.books.preview.data.BookTransportModel
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.BookType
import com.alnetor.ewaapp.sales.SaleManager
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import moxy.MvpPresenter
import timber.log.Timber

class LibraryPresenter(
        private val libraryRepository: LibraryRepository,
        private val errorHandler: ErrorHandler,
        private val preferencesManager: PreferencesManager,
        private val saleInteractor: SaleInteractor,
        private val eventsLogger: EventsLogger,
        private val saleManager: SaleManager,
        private val userInteractor: UserInteractor
) : MvpPresenter<LibraryView>() {

    /**
     * Holds subscriptions started here; disposing it in onDestroy stops callbacks from reaching
     * viewState after the presenter is destroyed.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // firstOrError takes the current cached user and fails with NoSuchElementException if the
        // stream completes empty, and the user's language code then selects the recommendations.
        // doOnEvent hides progress on both success and error, after the switch to the main thread
        // and before the callbacks. On error, errorHandler's message and code go into a failed
        // visit event, and the message, or an empty string if it is null, is shown.
        val disposable = userInteractor.getCacheUser().firstOrError()
                .flatMap { libraryRepository.getRecommendationLibrary(it.languageCode) }
                .doOnSubscribe { viewState.showProgress(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent { _, _ -> viewState.showProgress(false) }
                .subscribeBy(onError = { error ->
                    Timber.e(error)
                    val errorData = errorHandler.getMessageAndCodeByError(error)
                    eventsLogger.trackEvent(
                            LibraryVisitedEvent(
                                    false,
                                    errorData.first,
                                    errorData.second
                            )
                    )
                    viewState.showError(errorData.first ?: "")
                }, onSuccess = {
                    eventsLogger.trackEvent(LibraryVisitedEvent(true))
                    viewState.updateRecommendations(it.articles, it.books, preferencesManager.userSubscriptionType == SubscriptionType.BLOCK)
                })

        untilDestroy(disposable)
    }

    /**
     * Runs on every attach, including a reattach after the view is recreated, so the sale check
     * can repeat while onFirstViewAttach runs only once.
     */
    override fun attachView(view: LibraryView?) {
        super.attachView(view)
        saleManager.tryOpenSaleForBooks()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * Both "more" handlers log the content type, then open the list screen with a title resource
     * and the matching tab set from the companion object.
     */
    fun clickOnMoreBooks() {
        eventsLogger.trackEvent(LibraryMoreTappedEvent(AnalyticsTypeConverter.convertBookType(BookType.BOOK)))
        viewState.openMore(R.string.bottom_bar_books, BOOK_TABS)
    }

    fun clickOnMoreArticles() {
        eventsLogger.trackEvent(LibraryMoreTappedEvent(AnalyticsTypeConverter.convertBookType(BookType.ARTICLE)))
        viewState.openMore(R.string.label_articles, ARTICLES_TABS)
    }

    /**
     * Blocked users never reach search: they get the sales screen when a sale exists, otherwise
     * the subscription screen.
     */
    fun clickOnSearch() {
        eventsLogger.trackEvent(LibrarySearchTappedEvent())
        if (isUserBlocked()) {
            if (saleInteractor.isSaleExists()) {
                viewState.showSalesScreen()
            } else {
                viewState.showSubscriptionScreen()
            }
        } else {
            viewState.openSearch()
        }
    }

    /**
     * BookType.valueOf throws IllegalArgumentException when bookTypeName is not exactly an enum
     * constant name, so such a tap fails before any navigation.
     */
    fun clickOnItemBook(bookModel: BookModel) {
        eventsLogger.trackEvent(LibraryContentTappedEvent(AnalyticsTypeConverter.convertBookType(BookType.valueOf(bookModel.bookTypeName)), bookModel.id, bookModel.isFree))
        val bookData = BookTransportModel(bookModel)
        viewState.openBookPreview(bookData)
    }

    /**
     * Same comparison as the one used inline for the recommendations flag in onFirstViewAttach.
     */
    private fun isUserBlocked(): Boolean {
        return preferencesManager.userSubscriptionType == SubscriptionType.BLOCK
    }

    private fun untilDestroy(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Fixed tab sets, passed unchanged to openMore; the book set has audio and difficulty tabs
     * that the article set lacks.
     */
    companion object {
        private val BOOK_TABS = listOf(BookTab.BOOKS_POPULAR, BookTab.BOOKS_FAVORITE,
                BookTab.BOOKS_AUDIO, BookTab.BOOKS_GENRE, BookTab.BOOKS_DIFFICULTY, BookTab.BOOKS_HISTORY)
        private val ARTICLES_TABS = listOf(BookTab.ARTICLES_POPULAR, BookTab.ARTICLES_FAVORITE,
                BookTab.ARTICLES_GENRE, BookTab.ARTICLES_HISTORY)
    }

}
