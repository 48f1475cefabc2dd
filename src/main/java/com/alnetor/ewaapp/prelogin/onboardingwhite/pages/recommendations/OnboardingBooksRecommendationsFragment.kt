/*
 * Shows three recommended books, each with its author, title and cover image, and reports which
 * book was tapped. newInstance stores the books as a Parcelable array in the arguments, and
 * onCreate reads them back into a list. onCreateView finds the three book cells in the layout.
 * onViewCreated then binds the book at each index to the cell at the same index and attaches a
 * click handler.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsBooksViewModel

class OnboardingBooksRecommendationsFragment : Fragment() {

    companion object {
        private const val EXTRA_RECOMMENDATIONS_BOOKS = "EXTRA_RECOMMENDATIONS_BOOKS"

        /**
         * The books' type is stored in a Parcelable array, so it must be Parcelable.
         */
        fun newInstance(books: List<RecommendationsBooksViewModel>) : OnboardingBooksRecommendationsFragment {
            return OnboardingBooksRecommendationsFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArray(EXTRA_RECOMMENDATIONS_BOOKS, books.toTypedArray())
                }
            }
        }
    }

    private lateinit var books: List<RecommendationsBooksViewModel>

    /**
     * Read when a cell is tapped, so it may be set before or after the view exists.
     */
    private var itemClickListener: ((RecommendationsBooksViewModel) -> Unit)? = null


    private lateinit var bookViews: List<ViewGroup>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the list is empty.
        books = arguments?.getParcelableArray(EXTRA_RECOMMENDATIONS_BOOKS)
            ?.map { it as RecommendationsBooksViewModel }.orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_onboarding_recommendations_books, container, false)
        // The cells' order here decides which book each one shows.
        bookViews = listOf(
            view.findViewById(R.id.book1),
            view.findViewById(R.id.book2),
            view.findViewById(R.id.book3)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs at least three books; any further books are never shown.
        bookViews.forEachIndexed { index, viewGroup ->
            viewGroup.setBookCell(books[index])
            viewGroup.setOnClickListener {
                itemClickListener?.invoke(books[index])
            }
        }
    }

    fun setItemClickListener(listener: (RecommendationsBooksViewModel) -> Unit) {
        itemClickListener = listener
    }

    private fun ViewGroup.setBookCell(book: RecommendationsBooksViewModel) {
        findViewById<TextView>(R.id.author_name)
            .text = book.author
        findViewById<TextView>(R.id.book_title)
            .text = book.title
        // The grey rectangle is shown while the cover loads and stays if loading fails.
        Glide.with(context)
            .load(book.imageUrl)
            .centerCrop()
            .placeholder(R.drawable.gray_rectangle)
            .error(R.drawable.gray_rectangle)
            .into(findViewById<ImageView>(R.id.book_image))
    }
}
