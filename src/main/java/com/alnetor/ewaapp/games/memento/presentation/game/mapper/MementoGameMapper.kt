/*
 * Turns a MementoGame into grid cards, one per word in game order, and uses MementoHelper to
 * report the grid's column count and a columns-by-rows label.
 */
package com.alnetor.ewaapp.games.memento.presentation.game.mapper

import android.graphics.Bitmap
import android.util.Size
import com.alnetor.ewaapp.games.memento.domain.entity.MementoGame
import com.alnetor.ewaapp.games.memento.presentation.game.adapter.models.GridAdapterItem
import com.alnetor.ewaapp.games.memento.presentation.game.utils.MementoHelper
import com.alnetor.ewaapp.games.memento.presentation.game.utils.ResourcesDelegate
import com.alnetor.ewaapp.games.memento.utils.GameResourcesManager
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import javax.inject.Inject

/**
 * Builds the picture cards of a game: a card shows its word while it is to be remembered and once
 * it is matched.
 */
class MementoGameMapper @Inject constructor(
    private val gameResourcesManager: GameResourcesManager,
    private val resourcesDelegate: ResourcesDelegate,
    private val mementoHelper: MementoHelper
) {

    /**
     * For example, 4 words give 2 columns, 7 give 3 and 10 give 4.
     */
    fun columns(game: MementoGame): Int = mementoHelper.columnsCount(game.words.size)

    /**
     * 7 words give 3 columns and (7 + 2) / 3 = 3 rows, so the label is "3x3".
     */
    fun gridSize(game: MementoGame): String = mementoHelper.gridSize(game.words.size)

    fun map(
        game: MementoGame,
        showWords: Boolean,
        matchedIds: Set<String>,
        mistakes: Map<String, Int>
    ): List<IListItem> {
        // All cards share one side, worked out once from the screen width and the column count.
        val side = mementoHelper.pictureSidePx(game.words.size)
        return game.words.map { word ->
            val shown = showWords || matchedIds.contains(word.id)
            GridAdapterItem(
                id = word.id,
                exerciseId = game.id,
                imageBitmap = gameResourcesManager.getPicture(game.id, word.id) ?: emptyPicture(side),
                size = Size(side, side),
                origin = if (shown) word.origin else "",
                showPicture = true,
                isDragOver = false,
                mistakesCount = mistakes[word.id] ?: 0,
                animateDragOver = false
            )
        }
    }

    /**
     * createBitmap rejects sides below 1, so a zero or negative side still yields a 1×1 bitmap.
     */
    private fun emptyPicture(side: Int): Bitmap =
        Bitmap.createBitmap(maxOf(1, side), maxOf(1, side), Bitmap.Config.ARGB_8888)
}
