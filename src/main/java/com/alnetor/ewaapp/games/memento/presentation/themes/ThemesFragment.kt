/*
 * One page of the Memento chooser, holding the games of the difficulty stored in its arguments.
 * The presenter comes from the injected provider and is given that difficulty before Moxy attaches
 * it. Game ids tapped in the list go to the presenter, which answers with showThemes, showError or
 * openGame. A loaded list hides the error container, and an error shows it with its text; opening
 * a game navigates to the game screen with the game's id.
 */
package com.alnetor.ewaapp.games.memento.presentation.themes

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.memento.domain.entity.Difficulty
import com.alnetor.ewaapp.games.memento.presentation.common.MementoArgs
import com.alnetor.ewaapp.games.memento.presentation.themes.adapter.delegates.ThemeAdapterDelegate
import com.alnetor.ewaapp.presentation.base.BaseMoxyFragment
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.EqualsDiffCallback
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

/**
 * The games of one difficulty, a page of the chooser.
 */
class ThemesFragment : BaseMoxyFragment(R.layout.fragment_memento_themes), ThemesView {

    /**
     * A provider rather than an instance, because moxyPresenter asks for a presenter only when
     * Moxy has none stored for this fragment.
     */
    @Inject
    lateinit var presenterProvider: Provider<ThemesPresenter>

    private val presenter by moxyPresenter {
        presenterProvider.get().apply {
            // Throws if the argument is missing. newInstance writes the enum's name, which valueOf
            // reads back.
            difficulty = Difficulty.valueOf(requireArguments().getString(ARG_DIFFICULTY)!!)
        }
    }

    /**
     * Built on first use. The bound reference resolves the presenter at that moment, so tapped ids
     * go straight to onThemeClick.
     */
    private val adapter by lazy {
        ListDifferAdapter(EqualsDiffCallback(), setOf(ThemeAdapterDelegate(presenter::onThemeClick)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.themes_recycler_view).adapter = adapter
        view.findViewById<Button>(R.id.retry_button).setOnClickListener { presenter.onRetry() }
    }

    override fun showThemes(items: List<IListItem>) {
        // Each successful list hides any earlier error.
        requireView().findViewById<View>(R.id.error_container).visibility = View.GONE
        adapter.items = items
    }

    override fun showError(message: String) {
        requireView().findViewById<View>(R.id.error_container).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.error_text).text = message
    }

    override fun openGame(gameId: String) {
        // Navigates with only the game id; the target screen reads it from MementoArgs.GAME_ID.
        findNavController().navigate(R.id.action_chooser_to_game, bundleOf(MementoArgs.GAME_ID to gameId))
    }

    companion object {
        private const val ARG_DIFFICULTY = "difficulty"

        /**
         * Stores the difficulty by name so that the presenter block can rebuild it with valueOf.
         */
        fun newInstance(difficulty: Difficulty): ThemesFragment = ThemesFragment().apply {
            arguments = bundleOf(ARG_DIFFICULTY to difficulty.name)
        }
    }
}
