package com.alnetor.ewaapp.games.memento.presentation.game.utils

import javax.inject.Inject

/**
 * Grid geometry: how many columns a game of n pictures gets and the side of one picture.
 */
class MementoHelper @Inject constructor(private val resourcesDelegate: ResourcesDelegate) {

    fun columnsCount(picturesCount: Int): Int = when {
        picturesCount <= 4 -> 2
        picturesCount <= 9 -> 3
        else -> 4
    }

    fun gridSize(picturesCount: Int): String {
        val columns = columnsCount(picturesCount)
        val rows = (picturesCount + columns - 1) / columns
        return "${columns}x$rows"
    }

    fun pictureSidePx(picturesCount: Int): Int =
        (resourcesDelegate.screenWidthPx - resourcesDelegate.dpToPx(GRID_PADDING_DP)) / columnsCount(picturesCount)

    private companion object {
        const val GRID_PADDING_DP = 32
    }
}
