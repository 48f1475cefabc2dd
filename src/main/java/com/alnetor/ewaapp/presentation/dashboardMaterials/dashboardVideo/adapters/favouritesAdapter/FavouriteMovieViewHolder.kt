/*
 * Binds one favourite video card. `create` inflates the card layout. Construction injects the
 * event bus through the application component. `bind` fills the texts and cover and makes a tap
 * post a material-clicked event carrying the movie.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.favouritesAdapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.inflate
import com.alnetor.ewaapp.loadImage
import com.alnetor.ewaapp.rx.RxBus
import com.alnetor.ewaapp.rx.events.DashboardModelsEvents
import com.alnetor.ewaapp.setVisible
import kotlinx.android.synthetic.main.li_dashboard_favourite_video.view.*
import javax.inject.Inject

class FavouriteMovieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @Inject
    lateinit var bus: RxBus

    init {
        // The bus is injected here, before any `bind` call, so the click listener can use it.
        EwaApp.getInstance()!!.appComponent.inject(this)
    }

    fun bind(movie: MovieModel) {
        itemView.setOnClickListener{bus.post(DashboardModelsEvents.OnMaterialClickedEvent(movie))}

        // The count chooses the plural form and also sets visibility; with 0 samples the count
        // text and play icon are hidden.
        val samplesCount = movie.samplesCount
        itemView.dashboardFvCountTextView.text = itemView.resources.getQuantityString(R.plurals.dashboard_material_samples_count, samplesCount, samplesCount)
        itemView.dashboardFvCountTextView.setVisible(samplesCount > 0)
        itemView.dashboardFvPlayImageView.setVisible(samplesCount > 0)

        itemView.dashboardFvTitleTranslatedTextView.text = movie.title
        itemView.dashboardFvTitleOriginTextView.text = movie.origin
        // Uses the image's `l` field; a null image passes null to `loadImage`.
        itemView.dashboardFvCoverImageView.loadImage(movie.image?.l)
    }

    companion object {
        fun create(parent: ViewGroup) = FavouriteMovieViewHolder(parent.inflate(R.layout.li_dashboard_favourite_video))
    }
}
