package com.alnetor.ewaapp.books.reader.presentation

import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.alnetor.ewaapp.presentation.courses.ItemClickListener

/**
 * A clickable dictionary word. The click reports the word id with the point under the word (its
 * horizontal centre, below its line) in window coordinates, where the word popup is placed.
 */
class WordClickableSpan(
    private val textColor: Int,
    private val wordId: String,
    private val listener: ItemClickListener<PositionClickedItem>?
) : ClickableSpan() {

    override fun onClick(widget: View) {
        var x = 0
        var y = 0
        val textView = widget as? TextView
        val layout = textView?.layout
        val text = textView?.text as? Spanned
        if (layout != null && text != null) {
            val start = text.getSpanStart(this)
            val end = text.getSpanEnd(this)
            if (start >= 0) {
                val line = layout.getLineForOffset(start)
                val startX = layout.getPrimaryHorizontal(start)
                val endX = if (end >= 0 && layout.getLineForOffset(end) == line) layout.getPrimaryHorizontal(end) else startX
                x = ((startX + endX) / 2).toInt() + textView.totalPaddingLeft
                y = layout.getLineBottom(line) + textView.totalPaddingTop
            }
        }
        val location = IntArray(2)
        widget.getLocationInWindow(location)
        listener?.onItemClick(PositionClickedItem(wordId, location[0] + x, location[1] + y))
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor
        // Words are marked by their backgrounds, not by underlining.
        ds.isUnderlineText = false
    }
}
