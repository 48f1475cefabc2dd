/*
 * Text view that paints background drawables behind annotated spans and then draws the text over
 * them. Callers register DrawableParam entries through setupDrawables, which passes them to
 * TextBgHelper. On each onDraw, when the text is Spanned and a layout exists, the canvas is
 * shifted by the total padding into layout coordinates, the helper paints, and the canvas is
 * restored before super.onDraw.
 */
package com.alnetor.ewaapp.ui.customSpanText

import android.content.Context
import android.graphics.Canvas
import android.text.Spanned
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CustomSpanTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val textBgHelper = TextBgHelper()

    fun setupDrawables(vararg drawParams: DrawableParam) {
        textBgHelper.addParams(*drawParams)
    }

    override fun onDraw(canvas: Canvas) {
        val text = text
        val layout = layout
        if (text is Spanned && layout != null) {
            val xOffset = totalPaddingLeft.toFloat()
            val yOffset = totalPaddingTop.toFloat()

            // Restoring to this save count in finally removes the translation even if the helper
            // throws, so super.onDraw always gets the unshifted canvas.
            val saveCount = canvas.save()
            canvas.translate(xOffset, yOffset)

            try {
                textBgHelper.draw(canvas, text, layout)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
        super.onDraw(canvas)
    }
}
