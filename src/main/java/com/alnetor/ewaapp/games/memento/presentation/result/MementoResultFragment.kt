/*
 * Shows the outcome of a finished round and offers to close or to play the same game again. Moxy
 * creates the presenter from the injected Provider and hands it the game id and mistakes count
 * from the fragment's arguments. The fragment wires its buttons to presenter calls and carries out
 * what MementoResultView asks: result text, progress, error panel and navigation.
 */
package com.alnetor.ewaapp.games.memento.presentation.result

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.games.memento.presentation.common.MementoArgs
import com.alnetor.ewaapp.presentation.base.BaseMoxyFragment
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class MementoResultFragment : BaseMoxyFragment(R.layout.fragment_memento_result), MementoResultView {

    @Inject
    lateinit var presenterProvider: Provider<MementoResultPresenter>

    @Inject
    lateinit var eventsLogger: EventsLogger

    /**
     * The block runs only when Moxy makes a new presenter, so the arguments are read into it once.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get().apply {
            // A missing id throws here, while a missing MISTAKES entry reads as 0.
            gameId = requireArguments().getString(MementoArgs.GAME_ID)!!
            mistakes = requireArguments().getInt(MementoArgs.MISTAKES)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { presenter.onClose() }
        view.findViewById<Button>(R.id.play_again_button).setOnClickListener { presenter.onPlayAgain() }
        view.findViewById<Button>(R.id.retry_button).setOnClickListener {
            // The error panel is hidden before retrying and is shown again only by a new
            // showError.
            view.findViewById<View>(R.id.error_container).visibility = View.GONE
            presenter.onRetrySend()
        }
    }

    override fun showResult(mistakes: Int, wordsCount: Int) {
        requireView().findViewById<TextView>(R.id.result_text).text =
            getString(R.string.memento_result_text, wordsCount, mistakes)
    }

    override fun toggleProgress(isVisible: Boolean) {
        requireView().findViewById<View>(R.id.progress_layout).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showError(message: String) {
        requireView().findViewById<View>(R.id.error_container).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.error_text).text = message
    }

    override fun playAgain(gameId: String) {
        // The bundle uses the key that MementoGameFragmentArgs.fromBundle reads.
        findNavController().navigate(R.id.action_result_to_game, bundleOf(MementoArgs.GAME_ID to gameId))
    }

    override fun close() {
        // Pops everything above the chooser destination and keeps the chooser itself, so the
        // result and game screens are left behind.
        findNavController().popBackStack(R.id.chooserFragment, false)
    }
}
