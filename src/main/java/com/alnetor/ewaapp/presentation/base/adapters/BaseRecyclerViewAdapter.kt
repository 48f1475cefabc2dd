/*
 * Base RecyclerView adapter backed by an ArrayList, where each mutator changes the list and then
 * sends the matching fine-grained change notification.
 */
package com.alnetor.ewaapp.presentation.base.adapters

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    protected var data = ArrayList<T>()

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(newData: List<T>) {
        // The input is copied, so later edits to the caller's list cannot change the shown data
        // without a notification.
        data = ArrayList(newData)
        notifyDataSetChanged()
    }

    fun addItems(newData: List<T>) {
        val oldSize = data.size
        data.addAll(newData)
        // For example, with 3 existing items and 2 added, the inserted range starts at position 3
        // with a count of 2.
        notifyItemRangeInserted(oldSize, newData.size)
    }

    fun addItem(newItem: T, position: Int) {
        data.add(position, newItem)
        notifyItemInserted(position)
    }

    fun updateItem(itemToUpdate: T) {
        // indexOf matches by equals, so only an item equal to one already in the list, the first
        // such, is replaced in place; unmatched items are ignored.
        val index = data.indexOf(itemToUpdate)
        if (index >= 0) {
            data.removeAt(index)
            data.add(index, itemToUpdate)
            notifyItemChanged(index)
        }
    }

    fun removeItem(item: T) {
        // Only the first equal item is removed, and an absent item causes no change or
        // notification.
        val index = data.indexOf(item)
        if (index >= 0) {
            data.removeAt(index)
            notifyItemRemoved(index)
        }
    }
}
