/*
 * Adapter for the dashboard movie list. Each row comes from MovieViewHolder.create and is bound to
 * the item at its position in the base adapter's data.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.moviesAdapters

import android.view.ViewGroup

import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.presentation.base.adapters.BaseRecyclerViewAdapter

class MoviesListAdapter : BaseRecyclerViewAdapter<MovieModel, MovieViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        return MovieViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * find returns the first item whose _id matches, so only that item is removed. If nothing
     * matches, the list stays unchanged.
     */
    fun removeSuggestion(id: String) {
        data.find { id == it._id }?.let { removeItem(it) }
    }
}
