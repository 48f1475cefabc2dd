/*
 * Reads the Context's display metrics on each access.
 */
package com.alnetor.ewaapp.games.memento.presentation.game.utils

import android.content.Context
import javax.inject.Inject

class ResourcesDelegateImpl @Inject constructor(private val context: Context) : ResourcesDelegate {

    /**
     * toInt truncates: 10 dp at density 2.625 gives 26 px.
     */
    override fun dpToPx(dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

    override val screenWidthPx: Int
        get() = context.resources.displayMetrics.widthPixels
}
