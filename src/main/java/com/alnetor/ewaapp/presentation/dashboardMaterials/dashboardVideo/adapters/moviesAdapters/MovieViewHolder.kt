/*
 * Shows one movie as a dashboard video list row and reports taps on it. create inflates the row
 * layout, and the constructor injects the bus and the preferences manager. bind then fills the
 * title views and cover from a MovieModel, posts a material-clicked event when the row is tapped,
 * and shows the free label only for qualifying users.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.moviesAdapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.rx.RxBus
import com.alnetor.ewaapp.rx.events.DashboardModelsEvents
import com.alnetor.ewaapp.ui.views.CustomFontTextView
import com.alnetor.ewaapp.inflate
import com.alnetor.ewaapp.loadImage
import com.alnetor.ewaapp.setVisible

import javax.inject.Inject

class MovieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Injection runs during construction, so bus and prefManager are set before bind reads them.
     * The lateinit fields have no initializers that could overwrite the injected values.
     */
    init {
        EwaApp.getInstance()!!.appComponent.inject(this)
    }

    @Inject
    lateinit var bus: RxBus

    @Inject
    lateinit var prefManager: PreferencesManager

    fun bind(movie: MovieModel) {
        val liDashboardVideoView = itemView

        // Each bind replaces the earlier listener, so a recycled row posts the movie it shows now.
        liDashboardVideoView.setOnClickListener {
            bus.post(DashboardModelsEvents.OnMaterialClickedEvent(movie))
        }

        // Both conditions must hold. A BLOCK user with a free movie gives true. The same free
        // movie for any other subscription type gives false.
        val isFreeForUser =
            prefManager.getUserSubscriptionType() == SubscriptionType.BLOCK && movie.isFree

        val isMovieFreeTextView = liDashboardVideoView.findViewById<CustomFontTextView>(R.id.is_movie_free_text_view)
        isMovieFreeTextView.setVisible(isFreeForUser)

        val durationTextView = liDashboardVideoView.findViewById<CustomFontTextView>(R.id.dashboardVideoTitleTranslatedTextView)
        durationTextView.text = movie.title

        val dashboardVideoTitleTextView = liDashboardVideoView.findViewById<CustomFontTextView>(R.id.dashboardVideoTitleTextView)
        dashboardVideoTitleTextView.text = movie.origin

        val dashboardVideoCoverImageView: ImageView = liDashboardVideoView.findViewById(R.id.dashboardVideoCoverImageView)
        dashboardVideoCoverImageView.loadImage(movie.image.l)
    }

    companion object {
        fun create(parent: ViewGroup): MovieViewHolder {
            val liDashboardMovie = parent.inflate(R.layout.li_dashboard_video)
            return MovieViewHolder(liDashboardMovie)
        }
    }
}
