/*
 * Shows two horizontal recommendation lists, one of articles and one of books, and sends every
 * user action to a Moxy presenter, which answers through the LibraryView methods below. Injection
 * must happen before super.onCreate, since the moxyPresenter delegate builds the presenter from
 * the injected provider. onViewCreated sets up both lists and the click targets,
 * updateRecommendations later supplies their adapters, and openBookPreview reads the selection
 * those adapters keep. Navigation either swaps this fragment for a BooksFragment in the same
 * container, keeping it on the back stack, or starts another activity.
 */
package com.alnetor.ewaapp.books.library.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.books.books.data.frontmodel.BookTab
import com.alnetor.ewaapp.books.books.presentation.BooksFragment
import com.alnetor.ewaapp.books.library.di.LibraryInjector
import com.alnetor.ewaapp.books.preview.data.BookTransportModel
import com.alnetor.ewaapp.books.preview.presentation.BookPreviewActivity
import com.alnetor.ewaapp.presentation.books.BooksAdapter
import com.alnetor.ewaapp.presentation.courses.ItemClickListener
import com.alnetor.ewaapp.sales.presentation.SaleActivity
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity
import com.alnetor.ewaapp.ui.activities.SearchActivity
import com.alnetor.ewaapp.ui.decorators.MarginsDecorator
import com.alnetor.ewaapp.utils.DialogUtils
import com.alnetor.ewaapp.utils.extensions.dpToPx
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class LibraryMainFragment : MvpAppCompatFragment(), LibraryView {

    /**
     * Set by LibraryInjector in onCreate. get() is called only when the moxyPresenter factory is
     * asked for a presenter, not at injection time.
     */
    @Inject
    lateinit var presenterProvider: Provider<LibraryPresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because the presenter factory reads presenterProvider,
        // and reading a lateinit property before it is set throws
        // UninitializedPropertyAccessException.
        LibraryInjector.getInstance().getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_library, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both lists get the same setup: horizontal scrolling, plus an 8 dp MarginsDecorator with
        // both edge flags on. The setup runs once for each view created.
        arrayOf(
            requireView().findViewById<RecyclerView>(R.id.recycler_articles),
            requireView().findViewById<RecyclerView>(R.id.recycler_books)
        ).forEach {
            it.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            it.addItemDecoration(
                MarginsDecorator(
                    0, view.dpToPx(8).toInt(),
                    drawFirstItem = true, drawLastItem = true
                )
            )
        }

        // The click handlers hold no logic of their own; each one only notifies the presenter.
        requireView().findViewById<AppCompatImageView>(R.id.search_button)
            .setOnClickListener {
                presenter.clickOnSearch()
            }

        // Tapping a section's whole title row, not a separate button, asks for the full list of
        // that section.
        requireView().findViewById<LinearLayout>(R.id.articles_title_layout)
            .setOnClickListener {
                presenter.clickOnMoreArticles()
            }
        requireView().findViewById<LinearLayout>(R.id.books_title_layout)
            .setOnClickListener {
                presenter.clickOnMoreBooks()
            }
    }

    /**
     * Switches the overlay between VISIBLE and GONE, so a hidden overlay takes up no layout space.
     */
    override fun showProgress(show: Boolean) {
        val progressLayout = requireView().findViewById<FrameLayout>(R.id.progress_layout)
        progressLayout.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    override fun showError(errorMessage: String) {
        DialogUtils.showErrorDialog(this, errorMessage)
    }

    /**
     * Each call builds new adapters instead of updating the old ones, so any selection position an
     * old adapter held is lost. Both adapters send taps to the same presenter method, and the list
     * a tap came from is not passed on.
     */
    override fun updateRecommendations(
        articles: List<BookModel>,
        books: List<BookModel>,
        isUserBlocked: Boolean
    ) {

        requireView().findViewById<RecyclerView>(R.id.recycler_articles).adapter =
            BooksAdapter(
                isUserBlocked,
                articles,
                R.layout.new_book_preview_library_article,
                object : ItemClickListener<BookModel> {
                    override fun onItemClick(model: BookModel) {
                        presenter.clickOnItemBook(model)
                    }
                }
            )

        requireView().findViewById<RecyclerView>(R.id.recycler_books).adapter =
            BooksAdapter(
                isUserBlocked,
                books,
                R.layout.new_book_preview_library,
                object : ItemClickListener<BookModel> {
                    override fun onItemClick(model: BookModel) {
                        presenter.clickOnItemBook(model)
                    }
                }
            )

    }

    /**
     * The title string is resolved here from the resource id. The BooksFragment takes this
     * fragment's place, and the transaction goes on the back stack, so Back returns to the
     * library.
     */
    override fun openMore(defaultTitleRes: Int, tabs: List<BookTab>) {
        // fragmentManager is null when the fragment is not attached, in which case the block is
        // skipped and nothing opens. Inside apply, id is the fragment's own id, which is its
        // container's id when it was added into one.
        fragmentManager?.apply {
            beginTransaction()
                .replace(
                    id,
                    BooksFragment.newInstance(getString(defaultTitleRes), tabs)
                )
                .addToBackStack(null)
                .commit()
        }
    }

    override fun openBookPreview(bookTransportModel: BookTransportModel) {
        // -1 means the adapter has no selection. The articles selection is used if there is one,
        // otherwise 0, and a books selection then overrides it. Example: articles 2 and books -1
        // gives 2; articles 2 and books 4 gives 4; neither selected gives 0.
        var selectedItemIndex: Int = if (requireView().findViewById<RecyclerView>(R.id.recycler_articles).adapter != null) {
            if (requireView().findViewById<RecyclerView>(R.id.recycler_articles).adapter.let { it as BooksAdapter }.getSelectedItemPosition() != -1) {
                requireView().findViewById<RecyclerView>(R.id.recycler_articles).adapter.let { it as BooksAdapter }.getSelectedItemPosition()
            }
            else 0
        }
        else{
            0
        }
        // A selection in the books list takes precedence over the articles list
        if(requireView().findViewById<RecyclerView>(R.id.recycler_books).adapter != null){
            if (requireView().findViewById<RecyclerView>(R.id.recycler_books).adapter.let { it as BooksAdapter }.getSelectedItemPosition() != -1) {
                selectedItemIndex = requireView().findViewById<RecyclerView>(R.id.recycler_books).adapter.let { it as BooksAdapter }.getSelectedItemPosition()
            }
        }

        // The chosen index is passed to BookPreviewActivity together with the transport model the
        // presenter supplied.
        startActivity(
            BookPreviewActivity.newIntent(
                context,
                bookTransportModel,
                selectedItemIndex
            )
        )
    }

    override fun openSearch() {
        startActivity(SearchActivity.newIntent(context, 3))
    }

    /**
     * The sales screen and the subscription screen both receive the same "Books" label.
     */
    override fun showSalesScreen() {
        startActivity(
            SaleActivity.newIntent(requireContext(), "Books")
        )
    }

    override fun showSubscriptionScreen() {
        startActivity(
            SubscriptionActivity.newIntent(context, "Books")
        )
    }

    companion object {

        /**
         * No arguments bundle is set, so everything the screen shows arrives through the
         * LibraryView callbacks.
         */
        fun newInstance(): LibraryMainFragment = LibraryMainFragment()

    }

}
