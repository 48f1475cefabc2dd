/*
 * Paints backgrounds for Annotation spans whose key has a registered DrawableParam. Params are
 * stored in a map by key, so a later param with the same key replaces the earlier one. Spans are
 * painted in ascending zIndex, so higher values cover lower ones. For each span, it finds the
 * lines and positions of both ends, pads them outward, and passes them to the single-line or
 * multi-line renderer.
 */
package com.alnetor.ewaapp.ui.customSpanText

import android.graphics.Canvas
import android.text.Annotation
import android.text.Layout
import android.text.Spanned

class TextBgHelper {
    private val drawParams = mutableMapOf<String, DrawableParam>()
    private val singleLineRenderer = SingleLineRenderer()
    private val multiLineRenderer = MultiLineRenderer()

    fun addParams(vararg drawParams: DrawableParam) {
        drawParams.forEach {
            this.drawParams[it.key] = it
        }
    }

    fun draw(canvas: Canvas, text: Spanned, layout: Layout) {
        // sortedBy is stable, so spans with equal zIndex keep their getSpans order.
        val annotations = text.getSpans(0, text.length, Annotation::class.java)
            .mapNotNull { annotation ->
                drawParams[annotation.key]?.let { param -> annotation to param }
            }
            .sortedBy { (_, param) -> param.zIndex }

        annotations.forEach { (annotation, drawParam) ->

            val spanStart = text.getSpanStart(annotation)
            val spanEnd = text.getSpanEnd(annotation)

            val startLine = layout.getLineForOffset(spanStart)
            val endLine = layout.getLineForOffset(spanEnd)

            val startOffset = layout.getPrimaryHorizontal(spanStart)
            val endOffset = layout.getPrimaryHorizontal(spanEnd)

            // getParagraphDirection is 1 for LTR and -1 for RTL, so the start moves against the
            // text flow and the end moves with it. For example, in LTR with padding 8, a start of
            // 100 becomes 92 and an end of 200 becomes 208.
            val startOffsetWithPadding = startOffset +
                    ((-1 * layout.getParagraphDirection(startLine)) * drawParam.paddingHorizontal)
            val endOffsetWithPadding = endOffset +
                    (layout.getParagraphDirection(endLine) * drawParam.paddingHorizontal)

            val renderer = if (startLine == endLine) singleLineRenderer else multiLineRenderer
            renderer.draw(drawParam, canvas, layout, startLine, endLine,
                startOffsetWithPadding.toInt(), endOffsetWithPadding.toInt())
        }
    }

}
