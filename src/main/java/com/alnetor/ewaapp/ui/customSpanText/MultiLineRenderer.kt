/*
 * Paints the background of a span that crosses lines: an end piece on the first line, a full-width
 * piece on each line between, and an end piece on the last line. The offsets passed in are already
 * padded by TextBgHelper. This class adds horizontal padding only to the line edges it reads from
 * the layout. The top and bottom of each piece come from the inherited getLineTop and
 * getLineBottom.
 */
package com.alnetor.ewaapp.ui.customSpanText

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Layout

class MultiLineRenderer : TextRenderer() {

    override fun draw(
        drawParam: DrawableParam,
        canvas: Canvas,
        layout: Layout,
        startLine: Int,
        endLine: Int,
        startOffset: Int,
        endOffset: Int
    ) {
        // The start line's paragraph direction sets both end pieces, so the last line uses it even
        // when endLine is in a paragraph with another direction.
        val direction = layout.getParagraphDirection(startLine)

        // The first line is filled from the span start to the far edge of the line.
        val startOffsetPadding = if (direction == Layout.DIR_RIGHT_TO_LEFT)
            layout.getLineLeft(startLine) - drawParam.paddingHorizontal
        else layout.getLineRight(startLine) + drawParam.paddingHorizontal
        val startPaddingTop = getLineTop(layout, startLine, drawParam.paddingTop)
        val startPaddingBottom = getLineBottom(layout, startLine, drawParam.paddingBottom)
        drawStart(drawParam.left ?: drawParam.full, drawParam.right ?: drawParam.full,
            canvas, startOffset, startPaddingTop, startOffsetPadding.toInt(), startPaddingBottom)

        // Each middle line spans its whole left-to-right extent plus padding. When endLine is
        // startLine+1, the range is empty and only the two end pieces are drawn.
        for (line in (startLine+1)..<endLine) {
            val lineTop = getLineTop(layout, line, drawParam.paddingTop)
            val lineBottom = getLineBottom(layout, line, drawParam.paddingBottom)
            (drawParam.middle ?: drawParam.full).setBounds(
                (layout.getLineLeft(line).toInt() - drawParam.paddingHorizontal),
                lineTop,
                (layout.getLineRight(line).toInt() + drawParam.paddingHorizontal),
                lineBottom)
            (drawParam.middle ?: drawParam.full).draw(canvas)
        }

        // The last line is filled from the near edge of the line to the span end.
        val endOffsetPadding = if (direction == Layout.DIR_RIGHT_TO_LEFT)
            layout.getLineRight(endLine) + drawParam.paddingHorizontal
        else layout.getLineLeft(endLine) - drawParam.paddingHorizontal
        val endPaddingTop = getLineTop(layout, endLine, drawParam.paddingTop)
        val endPaddingBottom = getLineBottom(layout, endLine, drawParam.paddingBottom)
        drawEnd(drawParam.left ?: drawParam.full, drawParam.right ?: drawParam.full,
            canvas, endOffsetPadding.toInt(), endPaddingTop, endOffset, endPaddingBottom)
    }

    private fun drawStart(
        drawableLeft: Drawable,
        drawableRight: Drawable,
        canvas: Canvas,
        start: Int,
        top: Int,
        end: Int,
        bottom: Int
    ) {
        // In LTR, start is the span offset (say 40) and end is the padded line right (say 410), so
        // the left drawable gets 40..410. In RTL, start 300 against a padded line left of 10 makes
        // start greater than end, so the bounds are swapped and the right drawable gets 10..300.
        if (start > end) {
            drawableRight.setBounds(end, top, start, bottom)
            drawableRight.draw(canvas)
        } else {
            drawableLeft.setBounds(start, top, end, bottom)
            drawableLeft.draw(canvas)
        }
    }

    private fun drawEnd(
        drawableLeft: Drawable,
        drawableRight: Drawable,
        canvas: Canvas,
        start: Int,
        top: Int,
        end: Int,
        bottom: Int
    ) {
        // In LTR, start is the padded line left (say -8) and end is the span offset (say 120), so
        // the right drawable gets -8..120. In RTL, start 410 against an end of 200 makes start
        // greater than end, so the left drawable gets 200..410.
        if (start > end) {
            drawableLeft.setBounds(end, top, start, bottom)
            drawableLeft.draw(canvas)
        } else {
            drawableRight.setBounds(start, top, end, bottom)
            drawableRight.draw(canvas)
        }
    }
}
