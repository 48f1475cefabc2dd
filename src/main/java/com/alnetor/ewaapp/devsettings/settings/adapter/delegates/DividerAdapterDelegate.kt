/*
 * Builds the adapter delegate for divider rows. It claims DividerAdapterItem entries in an
 * IListItem list and inflates the divider layout. The bind block is empty because a divider has no
 * data to show.
 */
package com.alnetor.ewaapp.devsettings.settings.adapter.delegates

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.settings.adapter.models.DividerAdapterItem
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun DividerAdapterDelegate(): AdapterDelegate<List<IListItem>> {
    return adapterDelegateLayoutContainer<DividerAdapterItem, IListItem>(R.layout.item_dev_settings_divider) { }
}
