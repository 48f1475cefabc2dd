/*
 * Renders one sample row and reports taps through the injected RxBus instead of calling a
 * presenter. Injection happens in init, so the bus is set before bind runs. bind fills in the
 * title, source, cover and formatted duration.
 */
package com.alnetor.ewaapp.presentation.samplesList.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.os.ConfigurationCompat
import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.inflate
import com.alnetor.ewaapp.loadImage
import com.alnetor.ewaapp.presentation.samplesList.data.SamplesListItem
import com.alnetor.ewaapp.rx.RxBus
import com.alnetor.ewaapp.rx.events.MaterialDetailsListEvents
import com.alnetor.ewaapp.setVisible
import com.alnetor.ewaapp.ui.views.CustomFontTextView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import javax.inject.Inject

class SampleItemViewHolder (itemView : View) : RecyclerView.ViewHolder(itemView) {

    @Inject lateinit var bus: RxBus
    init {
        EwaApp.getInstance()!!.appComponent.inject(this)
    }

    companion object {
        fun create(parent: ViewGroup) : SampleItemViewHolder = SampleItemViewHolder(parent.inflate(R.layout.li_video_sample))
    }

    fun bind(sampleItem: SamplesListItem) = with(itemView) {
        // A tap on the row posts the whole sample, and a tap on the source label posts a separate
        // event that carries only the source string.
        setOnClickListener { bus.post(MaterialDetailsListEvents.OnSampleClickedEvent(sampleItem.sample)) }
        findViewById<CustomFontTextView>(R.id.dashboardFvTitleTranslatedTextView).apply {
            setOnClickListener { bus.post(MaterialDetailsListEvents.OnSampleSourceClickedEvent(sampleItem.sample.source)) }
            // The source label is hidden when the source is null or blank.
            setVisible(!sampleItem.sample.source.isNullOrBlank())
            text = sampleItem.sample.source
        }
        findViewById<CustomFontTextView>(R.id.videoSampleTitleTextView).text = sampleItem.sample.name
        findViewById<ImageView>(R.id.videoSampleCoverImageView).loadImage(sampleItem.imageUrl)
        // duration must be non-null here, or bind throws.
        findViewById<CustomFontTextView>(R.id.videoSampleDurationTextView).text = getSampleDurationStr(context, sampleItem.sample.duration!!)
    }

    private fun getSampleDurationStr(context : Context, duration: Double) : String {
        // duration is in milliseconds: 3725000 reaches the one-hour mark of 3600000 and shows
        // 1:02:05, while 754000 shows 12:34.
        val pattern = if (duration >= 3600000) "H:mm:ss" else "mm:ss"
        val sdf = SimpleDateFormat(pattern, ConfigurationCompat.getLocales(context.resources.configuration).get(0))
        // UTC stops the device time zone from shifting the epoch-based Date, so the value formats
        // as elapsed time.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date(duration.toLong()))
    }
}
