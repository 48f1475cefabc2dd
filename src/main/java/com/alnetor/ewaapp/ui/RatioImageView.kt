package com.alnetor.ewaapp.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view as wide as its parent allows and as high as its aspect ratio (width / height)
 * makes it.
 */
class RatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var ratio: Float = 1f

    fun setRatio(ratio: Float) {
        // A ratio of zero or less would give no or endless height.
        val newRatio = if (ratio > 0f) ratio else 1f
        if (newRatio != this.ratio) {
            this.ratio = newRatio
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        setMeasuredDimension(width, (width / ratio).toInt())
    }
}
