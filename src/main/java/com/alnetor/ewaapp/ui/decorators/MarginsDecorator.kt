package com.alnetor.ewaapp.ui.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a linear list: side is the margin on both sides across the list, right the gap after
 * each item along it (before the first item too when drawFirstItem, and after the last one only
 * when drawLastItem).
 */
class MarginsDecorator(
    private val side: Int = 0,
    private val right: Int = 0,
    private val drawFirstItem: Boolean = false,
    private val drawLastItem: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = state.itemCount
        val isFirst = position == 0
        val isLast = position == itemCount - 1
        val before = if (isFirst && drawFirstItem) right else 0
        val after = if (!isLast || drawLastItem) right else 0
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            outRect.set(before, side, after, side)
        } else {
            outRect.set(side, before, side, after)
        }
    }
}
