/*
 * Builds the Memento navigation graph in code and installs it on this host's controller every time
 * the fragment is created. The chooser starts the graph and leads to the game. The game leads to
 * the rules or to the result, and the result can start the game again. Each destination declares
 * its arguments under the MementoArgs keys, so callers must bundle values under those names with
 * matching types.
 */
package com.alnetor.ewaapp.games.memento.presentation.container

import android.os.Bundle
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.memento.presentation.chooser.ChooserFragment
import com.alnetor.ewaapp.games.memento.presentation.common.MementoArgs
import com.alnetor.ewaapp.games.memento.presentation.game.MementoGameFragment
import com.alnetor.ewaapp.games.memento.presentation.result.MementoResultFragment
import com.alnetor.ewaapp.games.memento.presentation.rules.MementoRulesFragment

/**
 * Hosts the Memento screens: chooser, then game, rules and result. The graph is built in code.
 */
class MementoNavHostFragment : NavHostFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As the default host it receives the back presses (what app:defaultNavHost would set).
        parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(this).commit()
        // Set on every creation: after recreation the controller restores its back stack onto it.
        navController.graph = navController.createGraph(R.id.memento_navigation, R.id.chooserFragment) {
            fragment<ChooserFragment>(R.id.chooserFragment) {
                // The action carries no default arguments; the caller's bundle supplies the game
                // id.
                action(R.id.action_chooser_to_game) { destinationId = R.id.mementoGameFragment }
            }
            fragment<MementoGameFragment>(R.id.mementoGameFragment) {
                argument(MementoArgs.GAME_ID) { type = NavType.StringType }
                action(R.id.action_game_to_rules) { destinationId = R.id.mementoRulesFragment }
                action(R.id.action_game_to_result) {
                    destinationId = R.id.mementoResultFragment
                    // Popping the game inclusively replaces it with the result, so back from the
                    // result returns to the chooser, not to the finished game.
                    navOptions { popUpTo(R.id.mementoGameFragment) { inclusive = true } }
                }
            }
            fragment<MementoResultFragment>(R.id.mementoResultFragment) {
                argument(MementoArgs.GAME_ID) { type = NavType.StringType }
                // Declared as IntType, so the mistakes value in the bundle must be an Int.
                argument(MementoArgs.MISTAKES) { type = NavType.IntType }
                action(R.id.action_result_to_game) {
                    destinationId = R.id.mementoGameFragment
                    // Playing again likewise swaps the result for a fresh game, so the back stack
                    // stays chooser, then game.
                    navOptions { popUpTo(R.id.mementoResultFragment) { inclusive = true } }
                }
            }
            fragment<MementoRulesFragment>(R.id.mementoRulesFragment) {
                argument(MementoArgs.GAME_ID) { type = NavType.StringType }
                // The game screen passes "user" here when it opens the rules.
                argument(MementoArgs.SOURCE) { type = NavType.StringType }
            }
        }
    }
}
