/*
 * Renders one subtitle row. Each word occurrence in the phrase becomes an underlined, clickable
 * span, and a tap posts the occurrence's word id on RxBus instead of calling into the adapter or
 * presenter. The active row is fully opaque, and the others are dimmed to 0.4.
 */
package com.alnetor.ewaapp.presentation.videoPlayer.adapters

import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.inflate
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.models.SampleSegment
import com.alnetor.ewaapp.rx.RxBus
import com.alnetor.ewaapp.rx.events.VideoPlayerEvents

import javax.inject.Inject

class SubtitlesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    init {
        // Injection runs at construction, so bus is set before any span can be clicked.
        EwaApp.getInstance()!!.appComponent.inject(this)
    }

    @Inject
    lateinit var bus: RxBus

    fun bind(segment: SampleSegment, isActive: Boolean = false) {
        val subtitles = getPreparedSubtitles(segment)
        val textAlpha = if (isActive) 1f else 0.4f

        itemView.findViewById<TextView>(R.id.subtitlesTextView).run {
            // Without LinkMovementMethod, taps on the ClickableSpans would not reach onClick.
            movementMethod = LinkMovementMethod.getInstance()
            text = subtitles
        }
        itemView.alpha = textAlpha
    }

    private fun getPreparedSubtitles(segment: SampleSegment): SpannableString {
        val subtitles = SpannableString(segment.phrase)

        // Each occurrence's start and end are character offsets into phrase. Flags 0 takes the
        // default span behaviour.
        segment.occurrences.forEach { occurrency ->
            subtitles.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        bus.post(VideoPlayerEvents.OnSubtitleWordClickedEvent(occurrency.wordId))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Only the underline is set, and the text colour is left unchanged.
                        ds.isUnderlineText = true
                    }
                },
                occurrency.start,
                occurrency.end,
                0
            )
        }

        return subtitles
    }

    companion object {
        fun create(parent: ViewGroup): SubtitlesViewHolder {
            val view = parent.inflate(R.layout.li_video_subtitles)
            return SubtitlesViewHolder(view)
        }
    }
}
