/*
 * Builds a list adapter delegate that renders each GameAdapterItem with the item_game layout and
 * reports the chosen game's type through onClick when its play button is pressed.
 */
package com.alnetor.ewaapp.games.choosegame.adapter.delegates

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.choosegame.GameType
import com.alnetor.ewaapp.games.choosegame.adapter.models.GameAdapterItem
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.item_game.*

fun GameAdapterDelegate(onClick: (GameType) -> Unit): AdapterDelegate<List<IListItem>> =
    adapterDelegateLayoutContainer<GameAdapterItem, IListItem>(R.layout.item_game) {
        // This is registered once, when the view holder is created. Because item is read at click
        // time, a recycled holder reports the game it currently shows.
        play_button.setOnClickListener { onClick(item.gameType) }
        bind {
            title_image_view.setImageResource(item.titleRes)
            game_description_text_view.setText(item.descriptionRes)
            cover.setImageResource(item.coverRes)
        }
    }
