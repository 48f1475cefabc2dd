/*
 * RecyclerView adapter for the favourite movies block: each `MovieModel` in the inherited `data`
 * list is bound to a newly created `FavouriteMovieViewHolder`, and every row uses one view type.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.favouritesAdapter

import android.view.ViewGroup
import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.presentation.base.adapters.BaseRecyclerViewAdapter

class FavouriteMoviesListAdapter : BaseRecyclerViewAdapter<MovieModel, FavouriteMovieViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteMovieViewHolder
            = FavouriteMovieViewHolder.create(parent)

    override fun onBindViewHolder(holder: FavouriteMovieViewHolder, position: Int) {
        holder.bind(data[position])
    }
}
