/*
 * Makes footer paragraphs render with the shared paragraph flow but a smaller text size and their
 * own layout.
 */
package com.alnetor.ewaapp.books.reader.presentation.innerviews

import android.content.Context
import android.util.AttributeSet

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.ui.customSpanText.CustomSpanTextView

import kotlin.math.max

class ParagraphFooterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ParagraphTextView(context, attrs, defStyleAttr) {

    override val layoutRes: Int
        get() = R.layout.new_book_reader_paragraph_footer

    override fun initStartText() {
        super.initStartText()
        // Runs after the parent's setup so this size replaces it: the reader size minus 10, never
        // below 13. For example, 20 gives 13 and 30 gives 20.
        findViewById<CustomSpanTextView>(R.id.paragraph_text_view)
            .setTextSize(max((settings.textSize - 10).toFloat(), MIN_TEXT_SIZE))
    }

    companion object {
        private const val MIN_TEXT_SIZE = 13F
    }
}
