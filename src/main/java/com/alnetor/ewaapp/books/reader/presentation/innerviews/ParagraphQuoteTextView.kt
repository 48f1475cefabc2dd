/*
 * Renders quote paragraphs using the ParagraphTextView flow. It swaps in its own layout, sets line
 * spacing to 1.3, and uses a translucent text colour. It also drops the size by one point, colours
 * the side line by theme, and italicises the whole built text.
 */
package com.alnetor.ewaapp.books.reader.presentation.innerviews

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.ui.customSpanText.CustomSpanTextView

class ParagraphQuoteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ParagraphTextView(context, attrs, defStyleAttr) {

    override val layoutRes: Int
        get() = R.layout.new_book_reader_paragraph_quote

    override val lineSpacingCoeff: Float
        get() = 1.3f

    /**
     * The leading "b3" byte is alpha, so quote text uses the same base colours as the side line
     * but is partly transparent.
     */
    override fun getTextColor(): Int =
        Color.parseColor(if (settings.isDarkThemeEnabled) "#b3FFFFFF" else "#b344435d")

    override fun initStartText() {
        super.initStartText()
        // Called after super so this size, the reader size minus 1, overrides the one the parent
        // set.
        findViewById<CustomSpanTextView>(R.id.paragraph_text_view).setTextSize(settings.textSize - 1F)
        findViewById<View>(R.id.paragraph_quote_vertical_line).setBackgroundColor(Color.parseColor(if (settings.isDarkThemeEnabled) "#FFFFFF" else "#44435d"))
    }

    override fun createBaseSpanBuilder(): SpannableStringBuilder {
        val stringBuilder: SpannableStringBuilder = super.createBaseSpanBuilder()
        // The italic span covers the whole text from 0 to its length. EXCLUSIVE_EXCLUSIVE means
        // text later inserted at either edge is not italicised.
        stringBuilder.setSpan(
            StyleSpan(Typeface.ITALIC),
            0,
            stringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return stringBuilder
    }
}
