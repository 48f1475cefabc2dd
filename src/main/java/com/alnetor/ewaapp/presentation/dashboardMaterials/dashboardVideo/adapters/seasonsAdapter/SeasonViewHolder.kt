/*
 * Shows one TV season as a dashboard list row and turns taps into bus events. create inflates the
 * season row layout, and the constructor injects the bus. bind fills the row from a SeasonModel:
 * the rating, titles and origin come from the season's parent movie, while the cover, number and
 * episode count come from the season itself. A tap on the row posts a material-clicked event, and
 * a tap on the don't-show button posts a don't-suggest event.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.seasonsAdapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.api.models.SeasonModel
import com.alnetor.ewaapp.rx.RxBus
import com.alnetor.ewaapp.rx.events.DashboardModelsEvents
import com.alnetor.ewaapp.ui.views.CustomFontTextView
import com.alnetor.ewaapp.hide
import com.alnetor.ewaapp.inflate
import com.alnetor.ewaapp.loadImage

import javax.inject.Inject

class SeasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The bus is injected at construction, so it is set before bind or any click listener uses it.
     */
    init {
        EwaApp.getInstance()!!.appComponent.inject(this)
    }

    @Inject
    lateinit var bus: RxBus

    fun bind(season: SeasonModel) {
        val liDashboardVideoView = itemView

        liDashboardVideoView.setOnClickListener {
            bus.post(DashboardModelsEvents.OnMaterialClickedEvent(season))
        }

        // The event carries the category string "seasons" and the season's _id.
        // SeasonsListAdapter.removeSuggestion matches items on that same _id.
        liDashboardVideoView.findViewById<ImageView>(R.id.dashboardSeasonDontShowBtnImageView)
            .setOnClickListener { bus.post(DashboardModelsEvents.OnDontSuggestClickedEvent("seasons", season._id)) }

        // The info layout is hidden on every bind, so a recycled row never shows it.
        liDashboardVideoView.findViewById<LinearLayout>(R.id.dashboardSeasonInfoLinearLayout)
            .hide()

        // The rating, translated title and origin title all come from this parent movie, not from
        // the season.
        val movie = season.movie

        val imbCountTextView =
            liDashboardVideoView.findViewById<CustomFontTextView>(R.id.dashboardSeasonIMBbTextView)
        imbCountTextView.text = liDashboardVideoView.resources
            .getString(R.string.dashboard_material_films_rating, movie.imdb.rating)

        val dashboardVideoTitleTranslatedTextView = liDashboardVideoView.findViewById<CustomFontTextView>(R.id.dashboardSeasonTitleTranslatedTextView)
        dashboardVideoTitleTranslatedTextView.text = movie.title

        val dashboardVideoTitleTextView = liDashboardVideoView.findViewById<CustomFontTextView>(R.id.dashboardSeasonTitleTextView)
        dashboardVideoTitleTextView.text = movie.origin

        val dashboardVideoCoverImageView: ImageView = liDashboardVideoView.findViewById(R.id.dashboardSeasonCoverImageView)
        // image is nullable here, so a season without an image passes null to loadImage.
        dashboardVideoCoverImageView.loadImage(season.image?.l)

        val dashboardSeasonInfoTextView =
            liDashboardVideoView.findViewById<TextView>(R.id.dashboardSeasonInfoTextView)

        dashboardSeasonInfoTextView.text = liDashboardVideoView.resources
            .getString(R.string.seasonsVC_tabBarButton, season.number)

        val seasonsString = liDashboardVideoView.resources
            .getString(R.string.seasonsVC_tabBarButton, season.number)

        // The episode count is used twice: once to pick the plural form for the current locale,
        // and once to fill that form's format argument.
        val episodesCountString =
            liDashboardVideoView.resources.getQuantityString(R.plurals.dashboard_season_episodes_count, season.episodesCount, season.episodesCount)

        // The final text joins the season label and the episode count with " | ". For example,
        // season 2 with 8 episodes shows the season string, then " | ", then the plural string
        // formatted with 8.
        dashboardSeasonInfoTextView.text = "$seasonsString | $episodesCountString"
    }

    companion object {
        fun create(parent: ViewGroup): SeasonViewHolder {
            val liDashboardMovie = parent.inflate(R.layout.li_dashboard_season)
            return SeasonViewHolder(liDashboardMovie)
        }
    }
}
