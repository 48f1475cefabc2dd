/*
 * Builds a RecyclerView adapter delegate for ThemeAdapterItem entries in an IListItem list. It
 * inflates item_memento_theme, fills the title and picture count from string resources on each
 * bind, shows the completion mark only for complete themes, and passes the item's id to onClick.
 */
package com.alnetor.ewaapp.games.memento.presentation.themes.adapter.delegates

import android.view.View
import android.widget.TextView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.memento.presentation.themes.adapter.models.ThemeAdapterItem
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun ThemeAdapterDelegate(
    onClick: (id: String) -> Unit,
): AdapterDelegate<List<IListItem>> =
    adapterDelegateLayoutContainer<ThemeAdapterItem, IListItem>(R.layout.item_memento_theme) {
        // The listener is registered once per view holder, but item is read only when the click
        // happens, so it reports the id of the entry bound at that moment.
        itemView.setOnClickListener { onClick(item.id) }
        bind {
            itemView.findViewById<TextView>(R.id.theme_title).text =
                itemView.context.getString(R.string.memento_theme_title, item.number)
            itemView.findViewById<TextView>(R.id.theme_size).text =
                itemView.context.getString(R.string.memento_theme_pictures, item.picturesCount)
            // GONE rather than INVISIBLE, so an incomplete theme takes up no space for the mark.
            itemView.findViewById<View>(R.id.theme_complete).visibility = if (item.isComplete) View.VISIBLE else View.GONE
        }
    }
