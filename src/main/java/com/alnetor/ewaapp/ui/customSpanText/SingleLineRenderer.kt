package com.alnetor.ewaapp.ui.customSpanText

import android.graphics.Canvas
import android.text.Layout

/**
 * Draws a span that stays on one line as one drawable.
 */
class SingleLineRenderer : TextRenderer() {

    override fun draw(
        drawParam: DrawableParam,
        canvas: Canvas,
        layout: Layout,
        startLine: Int,
        endLine: Int,
        startOffset: Int,
        endOffset: Int
    ) {
        val lineTop = getLineTop(layout, startLine, drawParam.paddingTop)
        val lineBottom = getLineBottom(layout, startLine, drawParam.paddingBottom)
        // Right-to-left text gives start > end, so the bounds are ordered here.
        val left = minOf(startOffset, endOffset)
        val right = maxOf(startOffset, endOffset)
        drawParam.full.setBounds(left, lineTop, right, lineBottom)
        drawParam.full.draw(canvas)
    }
}
