/*
 * Shows one Memento game: a grid of pictures, a bank of words the user drags onto them, and start,
 * action and retry buttons that report to the presenter. The presenter drives the screen through
 * the MementoGameView methods here. They rebuild the grid or the word bank, change button labels
 * and visibility, and navigate to the rules or the result with the game id. Each picture view in
 * the grid becomes a drop target, which reports the dragged word and that picture's id back to the
 * presenter.
 */
package com.alnetor.ewaapp.games.memento.presentation.game

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.memento.domain.entity.MementoGame
import com.alnetor.ewaapp.games.memento.presentation.common.MementoArgs
import com.alnetor.ewaapp.games.memento.presentation.game.adapter.delegates.GridAdapterDelegate
import com.alnetor.ewaapp.games.memento.presentation.game.custom.DragContainer
import com.alnetor.ewaapp.games.memento.presentation.game.models.ActionMode
import com.alnetor.ewaapp.presentation.base.BaseMoxyFragment
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.EqualsDiffCallback
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class MementoGameFragment : BaseMoxyFragment(R.layout.fragment_memento_game), MementoGameView {

    @Inject
    lateinit var presenterProvider: Provider<MementoGamePresenter>

    private val args by navArgs<MementoGameFragmentArgs>()

    /**
     * The game id from the navigation arguments is set right after the presenter is built, before
     * Moxy hands the presenter out.
     */
    val presenter by moxyPresenter {
        presenterProvider.get().apply { gameId = args.gameId }
    }

    /**
     * Built once per fragment, so it outlives each view. pictureId is a function that is called
     * only when a drop happens, not when the view is bound.
     */
    private val adapter by lazy {
        ListDifferAdapter(EqualsDiffCallback(), setOf(GridAdapterDelegate { view, pictureId ->
            DragDropHelper.makeDropTarget(view, dragContainer()) { wordId -> presenter.onWordDropped(wordId, pictureId()) }
        }))
    }

    /**
     * Looked up on every call through requireView, so it throws if called when no view exists.
     */
    private fun dragContainer(): DragContainer = requireView().findViewById(R.id.drag_container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's back arrow goes through the activity's back handling, the same as a system
        // back press.
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { requireActivity().onBackPressed() }
        view.findViewById<RecyclerView>(R.id.pictures_recycler_view).apply {
            // Starts with two columns; showItems replaces the span count.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@MementoGameFragment.adapter
        }
        view.findViewById<Button>(R.id.start_button).setOnClickListener { presenter.onStartClick() }
        view.findViewById<Button>(R.id.action_button).setOnClickListener { presenter.onActionClick() }
        view.findViewById<Button>(R.id.retry_button).setOnClickListener { presenter.onRetry() }
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so the recycler is detached from it when the
        // view is destroyed.
        requireView().findViewById<RecyclerView>(R.id.pictures_recycler_view).adapter = null
        super.onDestroyView()
    }

    /**
     * For example, columns = 3 turns the grid into three columns before the new items are set.
     */
    override fun showItems(items: List<IListItem>, columns: Int) {
        (requireView().findViewById<RecyclerView>(R.id.pictures_recycler_view).layoutManager as GridLayoutManager).spanCount = columns
        adapter.items = items
    }

    override fun showWords(words: List<MementoGame.Word>) {
        val bank = requireView().findViewById<LinearLayout>(R.id.words_container)
        // Clears the bank first, so each call shows exactly the given words; an empty list leaves
        // the bank empty.
        bank.removeAllViews()
        words.forEach { word ->
            val wordView = layoutInflater.inflate(R.layout.item_memento_word, bank, false) as TextView
            wordView.text = word.origin
            // Each word view starts a drag that carries its id, and the picture it lands on passes
            // that id to onWordDropped.
            DragDropHelper.makeDraggable(wordView, word.id, dragContainer())
            bank.addView(wordView)
        }
    }

    /**
     * One button serves as both rules and restart. Only its label changes here, and its click
     * always goes to onActionClick.
     */
    override fun setActionMode(mode: ActionMode) {
        requireView().findViewById<Button>(R.id.action_button).setText(
            when (mode) {
                ActionMode.RULES -> R.string.memento_rules
                ActionMode.RESTART -> R.string.memento_restart
            }
        )
    }

    override fun setStartVisible(visible: Boolean) {
        requireView().findViewById<View>(R.id.start_button).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun toggleProgress(isVisible: Boolean) {
        requireView().findViewById<View>(R.id.progress_layout).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showError(message: String) {
        requireView().findViewById<View>(R.id.error_container).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.error_text).text = message
    }

    override fun openRules(gameId: String) {
        // Passes "user" as the SOURCE argument that the rules destination declares.
        findNavController().navigate(R.id.action_game_to_rules, bundleOf(MementoArgs.GAME_ID to gameId, MementoArgs.SOURCE to "user"))
    }

    override fun openResult(gameId: String, mistakes: Int) {
        // The graph's action pops this game off the back stack, so back from the result does not
        // return here.
        findNavController().navigate(R.id.action_game_to_result, bundleOf(MementoArgs.GAME_ID to gameId, MementoArgs.MISTAKES to mistakes))
    }
}
