/*
 * Shows the video dashboard, with a favourites list and horizontal lists of recommended movies and
 * serials. Each list is filled when the presenter calls back through DashboardVideoView. Taps on
 * "see all", search and the trial note are sent back to the presenter, and dismissed suggestions
 * are removed from the matching adapter. Injection in onCreate must come before the presenter is
 * created, and the lists must be set up in onViewCreated before data arrives.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.api.models.SeasonModel
import com.alnetor.ewaapp.dpToPx
import com.alnetor.ewaapp.hide
import com.alnetor.ewaapp.inflate
import com.alnetor.ewaapp.models.MaterialType
import com.alnetor.ewaapp.presentation.dashboardMaterials.DashboardMaterialFragment
import com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.favouritesAdapter.FavouriteMoviesListAdapter
import com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.moviesAdapters.MoviesListAdapter
import com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.seasonsAdapter.SeasonsListAdapter
import com.alnetor.ewaapp.show
import com.alnetor.ewaapp.ui.decorators.MarginsDecorator
import kotlinx.android.synthetic.main.fragment_videos.*
import javax.inject.Inject

class DashboardVideoFragment : DashboardMaterialFragment<DashboardVideoView, DashboardVideoPresenter>(), DashboardVideoView {

    /**
     * createPresenter returns this field, so it throws if it is read before injection has run.
     */
    @Inject
    lateinit var videoListPresenter: DashboardVideoPresenter

    private val moviesAdapter = MoviesListAdapter()
    private val serialsAdapter = SeasonsListAdapter()
    private val favouriteListAdapter = FavouriteMoviesListAdapter()

    override fun createPresenter(): DashboardVideoPresenter = videoListPresenter

    /**
     * Injection runs before super.onCreate so the presenter field is already set while the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        EwaApp.getInstance()!!.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * A null container gives a null view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            container?.inflate(R.layout.fragment_videos)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup calls below set nested scrolling back to false for all three lists, so false
        // is the value that remains.
        dashboardVideosFavouriteRecyclerView.isNestedScrollingEnabled = true
        dashboardVideosRecyclerView.isNestedScrollingEnabled = true
        dashboardSerialsRecyclerView.isNestedScrollingEnabled = true
        materialFavouriteEmptyMsgTextView.setText(R.string.dashboard_favourite_video_empty_msg)
        materialFavouriteEmptyImageView.setImageResource(R.drawable.dashboard_ewa_favourites_video)
        // Favourites and movies both open the MOVIE type, and only TV shows use EPISODE.
        dashboardVideoFavouritesSeeAllTextView.setOnClickListener { presenter?.onSeeAllClicked(MaterialType.MOVIE) }
        dashboardVideoMoviesSeeAllTextView.setOnClickListener { presenter?.onSeeAllClicked(MaterialType.MOVIE) }
        dashboardVideoTvShowSeeAllTextView.setOnClickListener { presenter?.onSeeAllClicked(MaterialType.EPISODE) }
        dashboardVideoSearchFrameLayout.setOnClickListener { presenter?.onSearchClicked() }
        setupMoviesList(dashboardSerialsRecyclerView, serialsAdapter)
        setupMoviesList(dashboardVideosRecyclerView, moviesAdapter)
        // The categories block is always hidden on this screen.
        dashboardVideoCategoriesLinearLayout.hide()
        setupFavouritesList()
    }

    override fun showFavouriteEmptyView() {
        dashboardVideoFavouriteEmptyLinearLayout.show()
        dashboardVideoFavouriteLinearLayout.hide()
    }

    override fun showFavouriteMaterials(favourites: List<MovieModel>) {
        dashboardVideoFavouriteEmptyLinearLayout.hide()
        dashboardVideoFavouriteLinearLayout.show()
        // The layout manager is rebuilt from the item count on every update, so the layout can
        // change as favourites are added or removed.
        dashboardVideosFavouriteRecyclerView.layoutManager =
                getFavouriteListLayoutManager(favourites.size)
        favouriteListAdapter.setData(favourites)
    }

    override fun hideMoviesBlock() {
        dashboardVideoMoviesLinearLayout.hide()
    }

    override fun showRecommendedMovies(movies: List<MovieModel>) {
        dashboardVideoMoviesLinearLayout.show()
        moviesAdapter.setData(movies)
    }

    override fun hideSerialsBlock() {
        dashboardVideoSerialsLinearLayout.hide()
    }

    override fun showRecommendedSerials(seasons: List<SeasonModel>) {
        dashboardVideoSerialsLinearLayout.show()
        serialsAdapter.setData(seasons)
    }

    /**
     * The progress bar and the content are toggled as a pair, so only one of them is visible at a
     * time.
     */
    override fun showProgressBar() {
        dashboardVideoProgressBar.show()
        dashboardVideoContent.hide()
    }

    override fun hideProgressBar() {
        dashboardVideoProgressBar.hide()
        dashboardVideoContent.show()
    }

    /**
     * getQuantityString picks the plural form from daysLeft and also inserts it as the number, so
     * 1 and 5 can produce different wording. The logo moves to the start so the note fits beside
     * it.
     */
    override fun showTrialPeriodNote(daysLeft: Int) {
        setLogoGravity(dashboardVideoLogoImageView, Gravity.START)
        dashboardVideoTrialPeriod.text = resources.getQuantityString(R.plurals.dashboard_total_days_trial, daysLeft, daysLeft)
        dashboardVideoTrialPeriod.show()
    }

    override fun hideTrialPeriodNote() {
        setLogoGravity(dashboardVideoLogoImageView, Gravity.CENTER_HORIZONTAL)
        dashboardVideoTrialPeriod.hide()
    }

    /**
     * Only "movies" goes to the movies adapter, and every other type string removes from the
     * serials adapter.
     */
    override fun removeItem(type: String, materialId: String) {
        if (type == "movies") {
            moviesAdapter.removeSuggestion(materialId)
        } else {
            serialsAdapter.removeSuggestion(materialId)
        }
    }

    private fun setupFavouritesList() {
        with(dashboardVideosFavouriteRecyclerView) {
            isNestedScrollingEnabled = false
            adapter = favouriteListAdapter
        }
    }

    /**
     * Each list scrolls horizontally with a 12 dp right margin after every item, and nested
     * scrolling is turned off.
     */
    private fun setupMoviesList(rv: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        with(rv) {
            layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
            // dpToPx returns a fractional value, and toInt truncates it to whole pixels.
            addItemDecoration(MarginsDecorator(right = rv.context!!.dpToPx(12).toInt()))
            isNestedScrollingEnabled = false
            setAdapter(adapter)
        }
    }
}
