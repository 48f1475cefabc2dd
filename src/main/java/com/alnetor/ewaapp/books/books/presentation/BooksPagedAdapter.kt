/*
 * Binds a paged list of BookModel items to preview cards. Each card is inflated from
 * new_book_preview, with the blocked flag fixed when the adapter is built, and a tap reports the
 * bound book through onBookClick. DiffUtil matches rows by id and rebinds a row only when its id,
 * title or favourite flag differs, so changes to other fields do not refresh a visible card.
 */
package com.alnetor.ewaapp.books.books.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.presentation.books.BookPreviewViewHolder

/**
 * Book cards of a paged catalogue list.
 */
class BooksPagedAdapter(
    private val isUserBlocked: Boolean,
    private val onBookClick: (BookModel) -> Unit
) : PagedListAdapter<BookModel, BookPreviewViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookPreviewViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_book_preview, parent, false)
        return BookPreviewViewHolder(view, isUserBlocked)
    }

    override fun onBindViewHolder(holder: BookPreviewViewHolder, position: Int) {
        // getItem gives null for a position whose page is not loaded yet, and such a row is
        // skipped.
        val book = getItem(position) ?: return
        holder.bind(book)
        holder.itemView.setOnClickListener { onBookClick(book) }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BookModel>() {
            override fun areItemsTheSame(oldItem: BookModel, newItem: BookModel): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: BookModel, newItem: BookModel): Boolean =
                oldItem.id == newItem.id && oldItem.title == newItem.title && oldItem.isFavorite == newItem.isFavorite
        }
    }
}
