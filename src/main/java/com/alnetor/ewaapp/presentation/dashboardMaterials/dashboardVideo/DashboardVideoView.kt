/*
 * Screen contract the video dashboard presenter calls to show or hide the recommended serials,
 * recommended movies and favourite blocks.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo

import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.api.models.SeasonModel
import com.alnetor.ewaapp.presentation.dashboardMaterials.DashboardMaterialsView

interface DashboardVideoView : DashboardMaterialsView {
    fun showRecommendedSerials(seasons: List<SeasonModel>)
    fun showRecommendedMovies(movies: List<MovieModel>)
    fun showFavouriteMaterials(favourites: List<MovieModel>)
    fun showFavouriteEmptyView()
    fun hideMoviesBlock()
    fun hideSerialsBlock()
}
