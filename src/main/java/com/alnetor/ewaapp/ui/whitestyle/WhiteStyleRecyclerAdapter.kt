/*
 * Shows WhiteStyleItem rows with at most one selected. A click or an outside call changes the
 * selection, and only the old and new rows are redrawn.
 */
package com.alnetor.ewaapp.ui.whitestyle

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewaapp.R

class WhiteStyleRecyclerAdapter(
    private val selectCallback: (WhiteStyleItem) -> Unit
) : RecyclerView.Adapter<WhiteStyleItemViewHolder>() {

    private val items = mutableListOf<WhiteStyleItem>()
    private var selectItem: WhiteStyleItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhiteStyleItemViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.onboarding_list_item_vh, parent, false)

        return WhiteStyleItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: WhiteStyleItemViewHolder, position: Int) {
        val item = items[position]

        // Selection uses data-class equality, so every item equal in title, icon and tag shows as
        // selected. Clicking the item that is already selected returns false and does not call
        // selectCallback.
        holder.bind(item, item == selectItem) {
            if (handleSelectItem(item)) {
                selectCallback(item)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(items: List<WhiteStyleItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Changes the selection from outside without calling selectCallback, and returns true only if
     * the selection changed.
     */
    fun updateSelectItem(selectItem: WhiteStyleItem?): Boolean {
        return handleSelectItem(selectItem)
    }

    private fun handleSelectItem(selectItem: WhiteStyleItem?): Boolean {
        // The old position is read before the field is overwritten so that both rows get rebound.
        // indexOf finds the first equal item.
        if (this.selectItem != selectItem) {
            val lastSelectitemPosition = getPositionByItem(this.selectItem)
            this.selectItem = selectItem
            notifyItemChanged(lastSelectitemPosition)
            notifyItemChanged(getPositionByItem(this.selectItem))

            return true
        }

        return false
    }

    private fun getPositionByItem(item: WhiteStyleItem?): Int = items.indexOf(item)
}
