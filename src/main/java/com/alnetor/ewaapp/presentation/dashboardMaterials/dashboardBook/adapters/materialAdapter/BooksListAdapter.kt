/*
 * Feeds book items from the base adapter's data list into BookViewHolder, and drops a dismissed
 * suggestion by its id.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardBook.adapters.materialAdapter

import android.view.ViewGroup
import com.alnetor.ewaapp.api.models.book.BookModel
import com.alnetor.ewaapp.presentation.base.adapters.BaseRecyclerViewAdapter

class BooksListAdapter : BaseRecyclerViewAdapter<BookModel, BookViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder =
            BookViewHolder.create(parent)

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * Only the first item with a matching _id is removed, and an unknown id leaves the list
     * unchanged.
     */
    fun removeSuggestion(id: String) {
        data.firstOrNull { it._id == id }?.let { removeItem(it) }
    }
}
