/*
 * Describes one selectable game row. It holds drawable resources for the title and cover, a string
 * resource for the description, and the GameType that is passed to the click callback.
 */
package com.alnetor.ewaapp.games.choosegame.adapter.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alnetor.ewaapp.games.choosegame.GameType
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem

data class GameAdapterItem(
    @DrawableRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val coverRes: Int,
    val gameType: GameType
) : IListItem
