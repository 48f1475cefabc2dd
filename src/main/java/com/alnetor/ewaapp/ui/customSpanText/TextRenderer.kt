package com.alnetor.ewaapp.ui.customSpanText

import android.graphics.Canvas
import android.text.Layout

/**
 * Draws the background of one annotated span over the lines it covers.
 */
abstract class TextRenderer {

    /**
     * startOffset and endOffset are the horizontal positions of the span start and end, already
     * widened by the horizontal padding.
     */
    abstract fun draw(
        drawParam: DrawableParam,
        canvas: Canvas,
        layout: Layout,
        startLine: Int,
        endLine: Int,
        startOffset: Int,
        endOffset: Int
    )

    /** Top of the line, raised by paddingTop. */
    protected fun getLineTop(layout: Layout, line: Int, paddingTop: Int): Int {
        return layout.getLineTop(line) - paddingTop
    }

    /**
     * Bottom of the line's text (baseline plus descent, without the added line spacing), lowered
     * by paddingBottom.
     */
    protected fun getLineBottom(layout: Layout, line: Int, paddingBottom: Int): Int {
        return layout.getLineBaseline(line) + layout.getLineDescent(line) + paddingBottom
    }
}
