/*
 * Shows a catalogue screen whose tabs come from the fragment arguments, with an optional filter
 * row and a grid of book cards, and forwards every user action to BooksPresenter. The fragment
 * injects the presenter and a background executor in onCreate, wires both tab rows in
 * onViewCreated, then hands the tab list to the presenter and receives display calls through the
 * BooksView methods. Paged lists are built on the executor and delivered on the main thread, while
 * plain lists go straight to a BooksAdapter.
 */
package com.alnetor.ewaapp.books.books.presentation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.books.books.data.frontmodel.BookTab
import com.alnetor.ewaapp.books.books.di.BooksModule
import com.alnetor.ewaapp.books.books.domain.interactor.BooksMainInteractor
import com.alnetor.ewaapp.books.preview.data.BookTransportModel
import com.alnetor.ewaapp.books.preview.presentation.BookPreviewActivity
import com.alnetor.ewaapp.books.reader.presentation.MainThreadExecutor
import com.alnetor.ewaapp.presentation.books.BooksAdapter
import com.alnetor.ewaapp.presentation.courses.ItemClickListener
import com.alnetor.ewaapp.utils.DialogUtils
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * The books (or articles) catalogue opened from the library's "more": a tab per list, a filter row
 * for genres and difficulty levels, and the paged list of book cards.
 */
class BooksFragment : Fragment(), BooksView {

    @Inject
    lateinit var mPresenter: BooksPresenter

    /**
     * Runs both the first page load and the later page fetches of paged lists.
     */
    @Inject
    lateinit var mBackGroundExecutor: Executor

    private val mainHandler = Handler(Looper.getMainLooper())
    private var tabs: List<BookTab> = emptyList()
    private var filters: List<BooksMainInteractor.BooksFilter> = emptyList()
    /**
     * Set while showTabs or showFilters rebuild a row, so that selections made by the rebuild
     * itself are not reported to the presenter.
     */
    private var ignoreTabEvents = false

    private lateinit var tabLayout: TabLayout
    private lateinit var filterTabLayout: TabLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressView: View
    private lateinit var emptyTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so both lateinit fields are set before any later
        // lifecycle method reads them. Each fragment gets its own component from a new
        // BooksModule, and a null app instance throws here.
        EwaApp.getInstance()!!.appComponent.makeBooksComponent(BooksModule()).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_books, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.books_toolbar)
        toolbar.title = arguments?.getString(ARG_TITLE) ?: ""
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        tabLayout = view.findViewById(R.id.books_tab_layout)
        filterTabLayout = view.findViewById(R.id.books_filter_tab_layout)
        recyclerView = view.findViewById(R.id.books_recycler_view)
        progressView = view.findViewById(R.id.books_progress)
        emptyTextView = view.findViewById(R.id.books_empty_text_view)
        recyclerView.layoutManager = GridLayoutManager(view.context, SPAN_COUNT)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (!ignoreTabEvents) mPresenter.onTabSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        filterTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Reports the filter's position in the row, which matches its index in the list
                // last given to showFilters.
                if (!ignoreTabEvents) mPresenter.onFilterSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val tabNames = arguments?.getSerializable(ARG_TABS) as? List<String> ?: emptyList()
        // BookTab.valueOf throws IllegalArgumentException for any name that is not a BookTab
        // constant.
        mPresenter.setTabs(tabNames.map { BookTab.valueOf(it) })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the presenter gets the view again after
        // each pause.
        mPresenter.onResume(this)
    }

    override fun onPause() {
        mPresenter.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Clears the presenter before the fragment is destroyed; the presenter comes from this
        // fragment's own component.
        mPresenter.clear()
        super.onDestroy()
    }

    override fun showTabs(tabs: List<BookTab>, selectedIndex: Int) {
        this.tabs = tabs
        ignoreTabEvents = true
        // Adding a tab with the selected flag true fires onTabSelected, which the flag set above
        // keeps from reaching the presenter.
        tabLayout.removeAllTabs()
        tabs.forEachIndexed { index, tab ->
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle(tab)), index == selectedIndex)
        }
        ignoreTabEvents = false
    }

    override fun showFilters(filters: List<BooksMainInteractor.BooksFilter>, selectedIndex: Int) {
        this.filters = filters
        ignoreTabEvents = true
        filterTabLayout.removeAllTabs()
        filters.forEachIndexed { index, filter ->
            val title = if (filter.value == BooksPresenter.ORIGINAL_FILTER) getString(R.string.difficultyLevel_original) else filter.title
            filterTabLayout.addTab(filterTabLayout.newTab().setText(title), index == selectedIndex)
        }
        ignoreTabEvents = false
        filterTabLayout.visibility = View.VISIBLE
    }

    override fun hideFilters() {
        filterTabLayout.visibility = View.GONE
    }

    override fun showPagedBooks(dataSource: PositionalDataSource<BookModel>, isUserBlocked: Boolean) {
        // A new adapter is made on every call; its identity is what the delayed post below checks.
        val adapter = BooksPagedAdapter(isUserBlocked) { mPresenter.onBookClicked(it) }
        recyclerView.adapter = adapter
        showProgress(true)
        emptyTextView.visibility = View.GONE
        // Pages of 20 items with a first load of 20 and no placeholders, so the list grows only as
        // pages arrive.
        val config = PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setInitialLoadSizeHint(PAGE_SIZE)
            .setEnablePlaceholders(false)
            .build()
        // The first page is loaded while the list is built, so that happens off the main thread.
        mBackGroundExecutor.execute {
            // Building the PagedList runs the data source's initial load on this background
            // thread; later fetches use the same executor and notify on the main thread.
            val pagedList = PagedList.Builder(dataSource, config)
                .setFetchExecutor(mBackGroundExecutor)
                .setNotifyExecutor(MainThreadExecutor())
                .build()
            mainHandler.post {
                // Drops the result if the view is gone or if a newer showPagedBooks or showBooks
                // call has replaced the adapter, so a slow first load cannot overwrite a newer
                // list.
                if (view == null || recyclerView.adapter !== adapter) return@post
                adapter.submitList(pagedList)
                showProgress(false)
                emptyTextView.visibility = if (pagedList.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun showBooks(books: List<BookModel>, isUserBlocked: Boolean) {
        // Replacing the adapter here also makes any pending paged result from showPagedBooks
        // discard itself.
        recyclerView.adapter = BooksAdapter(isUserBlocked, books, object : ItemClickListener<BookModel> {
            override fun onItemClick(item: BookModel) {
                mPresenter.onBookClicked(item)
            }
        })
        emptyTextView.visibility = if (books.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showProgress(show: Boolean) {
        progressView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showError(message: String) {
        DialogUtils.showErrorDialog(this, message, null)
    }

    override fun openBookPreview(bookTransportModel: BookTransportModel) {
        startActivity(BookPreviewActivity.newIntent(requireContext(), bookTransportModel, 0))
    }

    private fun tabTitle(tab: BookTab): String = getString(
        when (tab) {
            BookTab.BOOKS_POPULAR, BookTab.ARTICLES_POPULAR -> R.string.books_tab_popular
            BookTab.BOOKS_FAVORITE, BookTab.ARTICLES_FAVORITE -> R.string.books_tab_favorite
            BookTab.BOOKS_AUDIO -> R.string.books_tab_audio
            BookTab.BOOKS_GENRE, BookTab.ARTICLES_GENRE -> R.string.books_tab_genres
            BookTab.BOOKS_DIFFICULTY -> R.string.books_tab_difficulty
            BookTab.BOOKS_HISTORY, BookTab.ARTICLES_HISTORY -> R.string.books_tab_history
        }
    )

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_TABS = "arg_tabs"
        private const val PAGE_SIZE = 20
        private const val SPAN_COUNT = 2

        @JvmStatic
        fun newInstance(title: String, tabs: List<BookTab>): BooksFragment = BooksFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                // Tabs are stored as enum names in an ArrayList so they fit in a Bundle;
                // onViewCreated maps them back with valueOf.
                putSerializable(ARG_TABS, ArrayList(tabs.map { it.name }))
            }
        }
    }
}
