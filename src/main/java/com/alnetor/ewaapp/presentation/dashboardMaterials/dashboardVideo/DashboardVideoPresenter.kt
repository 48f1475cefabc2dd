/*
 * Drives the video dashboard screen. On each resume it first draws favourites and recommendations
 * from what the repositories already hold. It then loads fresh favourites and video
 * recommendations in parallel and redraws the same three blocks with the results. The progress bar
 * appears only while neither recommended movies nor recommended seasons are cached. The request is
 * added to the inherited `subscriptions`.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo

import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.api.models.SeasonModel
import com.alnetor.ewaapp.data.MaterialsRepository
import com.alnetor.ewaapp.data.subscriptions.FavouritesRepository
import com.alnetor.ewaapp.database.ModelConverter
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.LearningMaterial
import com.alnetor.ewaapp.models.MaterialType
import com.alnetor.ewaapp.network.MaterialsResponse
import com.alnetor.ewaapp.presentation.dashboardMaterials.DashboardMaterialsPresenter
import com.alnetor.ewaapp.sales.domain.SalesTimerInteractor
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class DashboardVideoPresenter @Inject constructor(
        materialsRepository: MaterialsRepository,
        prefManager: PreferencesManager,
        modelConverter: ModelConverter, salesTimerInteractor: SalesTimerInteractor,
        private val favouritesRepository: FavouritesRepository
) : DashboardMaterialsPresenter<DashboardVideoView>(materialsRepository, prefManager, modelConverter, salesTimerInteractor) {

    override fun onResume() {
        // Cached values are drawn at once so the screen is not blank while the request runs; the
        // zipped result later overwrites these same blocks.
        updateFavouriteMovies(favouritesRepository.getFavouriteMaterials())
        updateRecommendedMovies(materialsRepository.getRecommendedMovies())
        updateRecommendedSeasons(materialsRepository.getRecommendedSeason())
        invalidateDashboardData()
        // `invalidateDashboardData` shows the spinner only when nothing is cached, so this hides
        // it in the opposite case and leaves the cached content visible.
        if (isMaterialsExists()) view?.hideProgressBar()
    }

    private fun invalidateDashboardData() {
        showProgress()
        // `zip` emits only after both loads succeed; if either fails, the error branch hides the
        // spinner and logs, and the cached content drawn in `onResume` stays.
        subscriptions.add(
                Single.zip(
                        favouritesRepository.loadFavouriteMaterials().subscribeOn(Schedulers.io()),
                        materialsRepository.loadVideoRecommendations().subscribeOn(Schedulers.io()),
                        BiFunction { favourites: List<LearningMaterial>, recommendations: MaterialsResponse -> Pair(favourites, recommendations) }
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({

                            view?.hideProgressBar()

                            updateFavouriteMovies(it.first)
                            updateRecommendedSeasons(it.second.seasons)
                            updateRecommendedMovies(it.second.movies)
                        }, {
                            view?.hideProgressBar()
                            Timber.e(it)
                        })
        )
    }

    private fun showProgress() {
        if (!isMaterialsExists()) view?.showProgressBar()
    }

    private fun updateRecommendedSeasons(data: List<SeasonModel>?) {
        // Null and empty are treated alike; a null list gives size 0 and hides the serials block.
        if ((data?.size ?: 0) == 0)
            view?.hideSerialsBlock()
        else {
            data?.let { view?.showRecommendedSerials(it) }
        }
    }

    private fun updateRecommendedMovies(data: List<MovieModel>?) {
        // Same rule as for seasons: null or empty hides the movies block instead of showing an
        // empty list.
        if ((data?.size ?: 0) == 0)
            view?.hideMoviesBlock()
        else {
            data?.let { view?.showRecommendedMovies(it) }
        }
    }

    private fun updateFavouriteMovies(data: List<LearningMaterial>?) {
        // Book materials are dropped. For a material that has a season, its image, title (taken
        // from the season's movie) and origin are copied from the season onto the material itself,
        // mutating the object in place before it is shown.
        val dataToShow =
                data
                        ?.filter { it.type != MaterialType.BOOK }
                        ?.map {
                            if (it.material.season != null) {
                                it.material.image = it.material.season?.image
                                it.material.title = it.material.season?.movie?.title
                                it.material.origin = it.material.season?.origin
                            }
                            it.material
                        }
        // The empty view also appears when every favourite is a book, since the list is empty
        // after filtering.
        if ((dataToShow?.size ?: 0) == 0)
            view?.showFavouriteEmptyView()
        else{
            dataToShow?.let { view?.showFavouriteMaterials(it) }
        }
    }

    /**
     * True if either cached recommendation list is non-empty; both must be empty for the spinner
     * to be shown.
     */
    private fun isMaterialsExists(): Boolean =
            materialsRepository.getRecommendedMovies().size != 0 || materialsRepository.getRecommendedSeason().size != 0

}
