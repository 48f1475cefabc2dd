/*
 * Renders one video sample row with a cover image, a title, an optional source link and a
 * formatted duration. Taps on the row and on the source text are not handled here. They are posted
 * to the injected RxBus as events, so whichever screen subscribes decides what happens. The bus is
 * injected in init, so it is ready before the first bind.
 */
package com.alnetor.ewaapp.presentation.materialDetails.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.ConfigurationCompat
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.inflate
import com.alnetor.ewaapp.loadImage
import com.alnetor.ewaapp.presentation.materialDetails.data.MaterialDetailsListItem
import com.alnetor.ewaapp.presentation.materialDetails.data.SampleItem
import com.alnetor.ewaapp.rx.RxBus
import com.alnetor.ewaapp.rx.events.MaterialDetailsListEvents
import com.alnetor.ewaapp.setVisible
import com.alnetor.ewaapp.ui.views.CustomFontTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

class VideoSampleViewHolder(itemView: View) : BaseMaterialDetailsViewHolder(itemView) {

    @Inject
    lateinit var bus: RxBus

    init {
        EwaApp.getInstance()!!.appComponent.inject(this)
    }

    override fun bind(item: MaterialDetailsListItem) {
        // Rows of any other type are left untouched rather than failing.
        if (item !is SampleItem) {
            return
        }
        // Listeners are set again on every bind because a recycled holder shows a different
        // sample, and each lambda captures the current item.
        itemView.setOnClickListener {
            bus.post(MaterialDetailsListEvents.OnSampleClickedEvent(item.sample))
        }
        val sourceTextView = itemView.findViewById<CustomFontTextView>(R.id.dashboardFvTitleTranslatedTextView)
        sourceTextView.setOnClickListener {
            bus.post(MaterialDetailsListEvents.OnSampleSourceClickedEvent(item.sample.source))
        }
        // A null or blank source hides the text view, so no empty link can be tapped.
        sourceTextView.setVisible(!item.sample.source.isNullOrBlank())
        sourceTextView.text = item.sample.source

        itemView.findViewById<CustomFontTextView>(R.id.videoSampleTitleTextView).text = item.sample.name

        itemView.findViewById<ImageView>(R.id.videoSampleCoverImageView).loadImage(item.imageUrl)

        // The duration must be non-null here, or the !! makes bind throw.
        itemView.findViewById<CustomFontTextView>(R.id.videoSampleDurationTextView).text =
                getSampleDurationStr(itemView.context, item.sample.duration!!)
    }

    private fun getSampleDurationStr(context: Context, duration: Double): String {
        // The first configured locale sets the digits and formatting used for the duration.
        val locale = ConfigurationCompat.getLocales(context.resources.configuration).get(0)
        // The duration is read as milliseconds, since Date(Long) counts milliseconds from the
        // epoch. The fraction is dropped by toLong. For example, 125000.0 gives "02:05", and an
        // hour or more shows the hours, so 3700000.0 gives "1:01:40".
        val sdf = SimpleDateFormat(if (duration >= 3600000) "H:mm:ss" else "mm:ss", locale)
        // The duration is formatted as an offset from the epoch, so the zone must not shift it
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date(duration.toLong()))
    }

    companion object {
        fun create(parent: ViewGroup): VideoSampleViewHolder {
            // Inflates li_video_sample for the parent and wraps the view in a new holder.
            return VideoSampleViewHolder(parent.inflate(R.layout.li_video_sample))
        }
    }
}
