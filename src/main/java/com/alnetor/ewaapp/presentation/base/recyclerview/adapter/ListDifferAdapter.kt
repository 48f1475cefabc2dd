/*
 * Builds a RecyclerView adapter over IListItem rows. List changes are diffed off the main thread
 * with the given item callback, and the given delegates draw the rows.
 */
package com.alnetor.ewaapp.presentation.base.recyclerview.adapter

import androidx.recyclerview.widget.DiffUtil
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class ListDifferAdapter(
    diffCallback: DiffUtil.ItemCallback<IListItem>,
    delegates: Set<@JvmSuppressWildcards AdapterDelegate<List<IListItem>>>
) :
    AsyncListDifferDelegationAdapter<IListItem>(diffCallback) {
    init {
        // Starts from an empty list given to the differ, so the adapter reports no rows until real
        // items are set.
        items = mutableListOf()
        // Each delegate is registered with the manager, which picks for each position the delegate
        // that accepts that item's type.
        delegates.forEach {
            delegatesManager.addDelegate(it)
        }

    }


}
