/*
 * Carries the game screen's one argument, the game id, to and from a Bundle under
 * MementoArgs.GAME_ID, so a Bundle made by toBundle is read back by fromBundle.
 */
package com.alnetor.ewaapp.games.memento.presentation.game

import android.os.Bundle
import androidx.navigation.NavArgs
import com.alnetor.ewaapp.games.memento.presentation.common.MementoArgs

/**
 * Arguments of the game destination (Safe Args form).
 */
data class MementoGameFragmentArgs(val gameId: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString(MementoArgs.GAME_ID, gameId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MementoGameFragmentArgs {
            bundle.classLoader = MementoGameFragmentArgs::class.java.classLoader
            // A missing or null id throws IllegalArgumentException, since there is no default to
            // fall back on.
            val gameId = bundle.getString(MementoArgs.GAME_ID)
                ?: throw IllegalArgumentException("Argument \"gameId\" is missing and does not have an android:defaultValue")
            return MementoGameFragmentArgs(gameId)
        }
    }
}
