package com.alnetor.ewaapp.games.memento.presentation.game.adapter.delegates

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

/**
 * Matches every IListItem and only inflates item_memento_grid; the empty block binds no data.
 */
fun GridAdapterDelegate(): AdapterDelegate<List<IListItem>> =
	adapterDelegateLayoutContainer<IListItem, IListItem>(R.layout.item_memento_grid) {
	}
