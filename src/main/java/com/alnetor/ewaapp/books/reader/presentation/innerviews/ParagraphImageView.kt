/*
 * Shows a paragraph's image with an optional caption and hides itself when the paragraph has no
 * image attribute. setData picks the first attribute whose type name equals IMAGE, then fills the
 * caption and loads the picture. The audio callbacks from InnerView do nothing here.
 */
package com.alnetor.ewaapp.books.reader.presentation.innerviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.books.books.data.frontmodel.Paragraph
import com.alnetor.ewaapp.books.reader.data.BookReaderSettings
import com.alnetor.ewaapp.models.AttributeType
import com.alnetor.ewaapp.ui.RatioImageView
import com.alnetor.ewaapp.ui.customSpanText.CustomSpanTextView

import kotlin.math.max

class ParagraphImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), InnerView {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.new_book_reader_paragraph_image, this, true)
    }

    override fun setData(paragraph: Paragraph, settings: BookReaderSettings) {
        // Only the first IMAGE attribute is used; later ones are ignored.
        val attrModel = paragraph.attributes?.find { it.attributeTypeName == AttributeType.IMAGE.name }
        if (attrModel != null) {
            visibility = View.VISIBLE
            setTitle(attrModel.title ?: "", settings)
            // A missing URL becomes an empty string, and a missing ratio falls back to 1.0.
            setImage(attrModel.url ?: "", attrModel.aspectRatio ?: 1.0F)
        } else {
            visibility = View.GONE
        }
    }

    override fun updateAudioState(isPlaying: Boolean, audioTime: Long) {
        // nothing here
    }

    override fun clearAudioState() {
        // nothing here
    }

    private fun setTitle(title: String, settings: BookReaderSettings) = with(findViewById<CustomSpanTextView>(R.id.image_title)) {
        // A blank or missing title hides the caption but keeps the image visible.
        visibility = if (title.isBlank()) View.GONE else View.VISIBLE
        // The caption is the reader size minus 5, with a floor of 10. For example, 12 gives 10 and
        // 18 gives 13.
        setTextSize(max((settings.textSize - 5).toFloat(), 10F))
        setTextColor(Color.parseColor(if (settings.isDarkThemeEnabled) "#FFFFFF" else "#44435d"))
        text = title
    }

    private fun setImage(url: String, ratio: Float) {
        // The ratio goes on the same RatioImageView that Glide then loads into, scaled with
        // fitCenter.
        findViewById<RatioImageView>(R.id.ratio_image).setRatio(ratio)
        Glide.with(context)
            .load(url)
            .fitCenter()
            .into(findViewById<RatioImageView>(R.id.ratio_image))
    }
}
