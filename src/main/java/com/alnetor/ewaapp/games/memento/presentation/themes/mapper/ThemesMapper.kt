/*
 * Turns games into list items in the order given, numbering them from 1.
 */
package com.alnetor.ewaapp.games.memento.presentation.themes.mapper

import com.alnetor.ewaapp.games.memento.domain.entity.MementoGame
import com.alnetor.ewaapp.games.memento.presentation.themes.adapter.models.ThemeAdapterItem
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import javax.inject.Inject

class ThemesMapper @Inject constructor() {

    fun map(games: List<MementoGame>): List<IListItem> =
        games.mapIndexed { index, game -> ThemeAdapterItem(game.id, index + 1, game.words.size, game.isComplete) }
}
