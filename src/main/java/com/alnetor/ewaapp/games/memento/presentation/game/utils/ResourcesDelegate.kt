/*
 * Screen measurements in pixels that MementoHelper uses to size the grid.
 */
package com.alnetor.ewaapp.games.memento.presentation.game.utils

interface ResourcesDelegate {

    fun dpToPx(dp: Int): Int

    val screenWidthPx: Int
}
