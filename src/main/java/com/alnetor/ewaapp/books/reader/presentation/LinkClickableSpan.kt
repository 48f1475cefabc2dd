/*
 * Styles linked text as a clickable span without underline, and on a tap passes the link URL and
 * the widget's context to IntentUtils.tryOpenBrowser.
 */
package com.alnetor.ewaapp.books.reader.presentation

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.alnetor.ewaapp.utils.IntentUtils

class LinkClickableSpan(private val isDarkThemeEnabled: Boolean, private val linkUrl: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        IntentUtils.tryOpenBrowser(widget.context, linkUrl)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Both theme branches pick the same colour string, so the theme flag does not change the
        // result.
        val color = if (isDarkThemeEnabled) {
            "#13c6f3"
        } else {
            "#13c6f3"
        }

        ds.color = Color.parseColor(color)
        ds.isUnderlineText = false
    }
}
