/*
 * Makes an adapter delegate for the loading row of delegate-based lists. isForViewType claims a
 * position only when the item is the ProgressAdapterItem object itself. onCreateViewHolder builds
 * the row in code, with no layout inflation: a full-width, content-height FrameLayout with a
 * centred ProgressBar. Binding does nothing, because the row carries no data.
 */
@file:JvmName("ProgressAdapterDelegate")

package com.alnetor.ewaapp.presentation.base.recyclerview.adapter.delegates

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.ProgressAdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Shows a centred spinner for ProgressAdapterItem.
 */
fun ProgressAdapterDelegate(): AdapterDelegate<List<IListItem>> = object : AdapterDelegate<List<IListItem>>() {

    // This is an identity check against the single object, so every other item goes to another
    // delegate.
    override fun isForViewType(items: List<IListItem>, position: Int): Boolean =
        items[position] === ProgressAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = FrameLayout(parent.context)
        // The row spans the list's width and takes only the spinner's height.
        layout.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val progressBar = ProgressBar(parent.context)
        layout.addView(
            progressBar,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        // A plain anonymous holder is enough, since nothing is ever looked up or bound on it.
        return object : RecyclerView.ViewHolder(layout) {}
    }

    override fun onBindViewHolder(
        items: List<IListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }
}
