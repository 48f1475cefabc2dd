/*
 * Drives the catalogue screen from tab to filter to list. setTabs picks the saved tab, or the
 * first one, and opens it through onTabSelected. That method saves the choice and then does one of
 * three things: hands the view a paging data source, loads filters first, or loads a plain list.
 * Filter tabs fetch their filters, show them and select the first through onFilterSelected, which
 * writes the filter value to BooksRepository before the view pages the matching source. currentTab
 * is the shared state: loads that finish after the user moved to another tab are dropped, and
 * reselecting the current tab does nothing.
 */
package com.alnetor.ewaapp.books.books.presentation

import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.books.books.data.datasource.ArticleGenrePositionalDataSource
import com.alnetor.ewaapp.books.books.data.datasource.ArticlePopularPositionalDataSource
import com.alnetor.ewaapp.books.books.data.datasource.BookAudioPositionalDataSource
import com.alnetor.ewaapp.books.books.data.datasource.BookDifficultyPositionalDataSource
import com.alnetor.ewaapp.books.books.data.datasource.BookGenrePositionalDataSource
import com.alnetor.ewaapp.books.books.data.datasource.BookMainPositionalDataSource
import com.alnetor.ewaapp.books.books.data.datasource.BookOriginalPositionalDataSource
import com.alnetor.ewaapp.books.books.data.datasource.BookPositionalDataSource
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.books.books.data.frontmodel.BookTab
import com.alnetor.ewaapp.books.books.domain.interactor.BooksMainInteractor
import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository
import com.alnetor.ewaapp.books.preview.data.BookTransportModel
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.BookType
import com.alnetor.ewaapp.presentation.courses.NewSafePresenter
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Presenter of the books catalogue: one list per tab, popular, with audio, by genre, by difficulty
 * (or original books), the user's favourites and history. The tab last shown is opened again.
 */
class BooksPresenter(
    private val booksRepository: BooksRepository,
    private val preferencesManager: PreferencesManager,
    private val mainDataSource: BookMainPositionalDataSource,
    private val genreDataSource: BookGenrePositionalDataSource,
    private val difficultyDataSource: BookDifficultyPositionalDataSource,
    private val originalDataSource: BookOriginalPositionalDataSource,
    private val audioDataSource: BookAudioPositionalDataSource,
    private val articlePopularDataSource: ArticlePopularPositionalDataSource,
    private val articleGenreDataSource: ArticleGenrePositionalDataSource,
    private val booksMainInteractor: BooksMainInteractor,
    private val saleInteractor: SaleInteractor,
    private val errorHandler: ErrorHandler
) : NewSafePresenter<BooksView>() {

    private var tabs: List<BookTab> = emptyList()
    private var currentTab: BookTab? = null
    /**
     * filters holds the list from the latest filter load, and onFilterSelected indexes it by the
     * position the view reports.
     */
    private var filters: List<BooksMainInteractor.BooksFilter> = emptyList()

    fun setTabs(tabs: List<BookTab>) {
        // An empty list leaves the previous tabs and selection untouched.
        if (tabs.isEmpty()) return
        this.tabs = tabs
        val lastTab = booksRepository.getLastTab()
        // A saved tab that is not offered falls back to the first one. For example, a saved
        // BOOKS_HISTORY with tabs [BOOKS_POPULAR, BOOKS_AUDIO] opens index 0.
        val selected = if (lastTab != null && lastTab in tabs) lastTab else tabs.first()
        val selectedIndex = tabs.indexOf(selected)
        doSafely { view.showTabs(tabs, selectedIndex) }
        // currentTab starts as null, so the first call loads the selected tab. A later setTabs
        // whose selected tab is already current returns here without reloading.
        onTabSelected(selectedIndex)
    }

    fun onTabSelected(index: Int) {
        val tab = tabs.getOrNull(index) ?: return
        // Reselecting the shown tab keeps its list and filters as they are.
        if (tab == currentTab) return
        currentTab = tab
        // The tab is saved before loading, so the next setTabs reopens it even if the load fails.
        booksRepository.saveLastTab(tab)
        when (tab) {
            BookTab.BOOKS_POPULAR -> showPaged(mainDataSource)
            BookTab.BOOKS_AUDIO -> showPaged(audioDataSource)
            BookTab.ARTICLES_POPULAR -> showPaged(articlePopularDataSource)
            BookTab.BOOKS_GENRE -> loadFilters(tab, booksMainInteractor.getGenres(BookType.BOOK))
            BookTab.ARTICLES_GENRE -> loadFilters(tab, booksMainInteractor.getGenres(BookType.ARTICLE))
            // Difficulty filters get one extra entry at the end with the value ORIGINAL_FILTER.
            // onFilterSelected routes that entry to the original-books source instead of setting a
            // difficulty filter.
            BookTab.BOOKS_DIFFICULTY -> loadFilters(tab, booksMainInteractor.getDifficulties()
                .map { it + BooksMainInteractor.BooksFilter(ORIGINAL_FILTER, "") })
            BookTab.BOOKS_FAVORITE -> loadList(booksRepository.getFavorites(BookType.BOOK))
            BookTab.ARTICLES_FAVORITE -> loadList(booksRepository.getFavorites(BookType.ARTICLE))
            BookTab.BOOKS_HISTORY -> loadList(booksRepository.getHistory(BookType.BOOK))
            BookTab.ARTICLES_HISTORY -> loadList(booksRepository.getHistory(BookType.ARTICLE))
        }
    }

    fun onFilterSelected(index: Int) {
        val filter = filters.getOrNull(index) ?: return
        // The filter value is stored under the key of its data source before the view receives the
        // source. keepFilters leaves the filter bar visible, and tabs without filters ignore
        // filter taps.
        when (currentTab) {
            BookTab.BOOKS_GENRE -> {
                booksRepository.setFilter(BookPositionalDataSource.BOOK_GENRE, filter.value)
                showPaged(genreDataSource, keepFilters = true)
            }
            BookTab.ARTICLES_GENRE -> {
                booksRepository.setFilter(BookPositionalDataSource.ARTICLE_GENRE, filter.value)
                showPaged(articleGenreDataSource, keepFilters = true)
            }
            BookTab.BOOKS_DIFFICULTY -> {
                // The ORIGINAL_FILTER entry writes no filter value, and originalDataSource is
                // shown directly.
                if (filter.value == ORIGINAL_FILTER) {
                    showPaged(originalDataSource, keepFilters = true)
                } else {
                    booksRepository.setFilter(BookPositionalDataSource.BOOK_DIFFICULTY, filter.value)
                    showPaged(difficultyDataSource, keepFilters = true)
                }
            }
            else -> Unit
        }
    }

    fun onBookClicked(book: BookModel) {
        val transportModel = BookTransportModel(book)
        doSafely { view.openBookPreview(transportModel) }
    }

    /**
     * Read each time a list is shown, so a change of subscription takes effect on the next tab or
     * filter switch.
     */
    private fun isUserBlocked(): Boolean =
        preferencesManager.getUserSubscriptionType() == SubscriptionType.BLOCK

    private fun showPaged(dataSource: BookPositionalDataSource, keepFilters: Boolean = false) {
        val blocked = isUserBlocked()
        doSafely {
            // Unfiltered tabs hide the bar that a previous filter tab left visible.
            if (!keepFilters) view.hideFilters()
            view.showPagedBooks(dataSource, blocked)
        }
    }

    private fun loadFilters(tab: BookTab, request: Single<List<BooksMainInteractor.BooksFilter>>) {
        doSafely { view.showProgress(true) }
        // doOnEvent hides the progress on success and on error alike, before the subscriber runs.
        addDisposable(request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { _, _ -> doSafely { view.showProgress(false) } }
            .subscribe({ loaded ->
                if (currentTab != tab) return@subscribe
                // Results for a tab the user has already left are dropped just above, so filters
                // are only replaced for the tab still shown.
                filters = loaded
                // With no filters the list is cleared instead of paging an unfiltered source.
                if (loaded.isEmpty()) {
                    doSafely { view.hideFilters(); view.showBooks(emptyList(), isUserBlocked()) }
                } else {
                    doSafely { view.showFilters(loaded, 0) }
                    // The first filter is selected at once to load its list, and the 0 passed to
                    // showFilters matches that selection.
                    onFilterSelected(0)
                }
            }, { error -> onError(error) }))
    }

    private fun loadList(request: Single<List<BookModel>>) {
        // The tab and the blocked flag are captured when the request starts. The result is shown
        // only if the same tab is still current when it arrives.
        val tab = currentTab
        val blocked = isUserBlocked()
        doSafely { view.hideFilters(); view.showProgress(true) }
        addDisposable(request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { _, _ -> doSafely { view.showProgress(false) } }
            .subscribe({ books -> if (currentTab == tab) doSafely { view.showBooks(books, blocked) } }, { error -> onError(error) }))
    }

    private fun onError(error: Throwable) {
        Timber.e(error)
        // A null message from the error handler becomes an empty string, so showError is still
        // called.
        val message = errorHandler.getMessageByError(error) ?: ""
        doSafely { view.showError(message) }
    }

    companion object {
        /**
         * Value of the extra difficulty filter. A real difficulty with this same value would open
         * the original-books list instead of its own.
         */
        const val ORIGINAL_FILTER = "original"
    }
}
