/*
 * Shows the Memento difficulty chooser: a toolbar, tabs paired with a ViewPager2 holding one page
 * per difficulty, and a progress overlay. The presenter comes from the injected Provider through
 * moxyPresenter, shows its errors as alert dialogs, and drives toggleProgress.
 */
package com.alnetor.ewaapp.games.memento.presentation.chooser

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.games.memento.domain.entity.Difficulty
import com.alnetor.ewaapp.presentation.base.BaseMoxyFragment
import com.alnetor.ewaapp.utils.extensions.addOnTabSelectedListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.android.synthetic.main.fragment_memento_chooser.*

import moxy.ktx.moxyPresenter

class ChooserFragment : BaseMoxyFragment(R.layout.fragment_memento_chooser), ChooserView {

    @Inject
    lateinit var eventLogger: EventsLogger

    /**
     * A Provider lets moxyPresenter request the presenter only when Moxy needs to create one, and
     * with MementoScope it yields the same instance for the component's lifetime.
     */
    @Inject
    lateinit var presenterProvider: Provider<ChooserPresenter>

    /**
     * A linked set keeps insertion order, so page position 0 is EASY, 1 is NORMAL and 2 is HARD,
     * matching elementAt in the tab titles.
     */
    private val difficulties = linkedSetOf(Difficulty.EASY, Difficulty.NORMAL, Difficulty.HARD)

    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.errorDialogControl.bindTo { message, _ ->
            AlertDialog.Builder(requireContext())
                .setMessage(message.toString())
                .create()
        }

        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        difficulty_tabs.addOnTabSelectedListener { }
        TabLayoutMediator(difficulty_tabs, difficulty_view_pager) { tab, position ->
            tab.text = when (difficulties.elementAt(position)) {
                Difficulty.EASY -> requireContext().getString(R.string.memento_list_beginner)
                Difficulty.NORMAL -> requireContext().getString(R.string.memento_list_intermediate)
                Difficulty.HARD -> requireContext().getString(R.string.memento_list_advanced)
            }
        }.also {
            // The adapter is set inside also, before attach(), because TabLayoutMediator requires
            // the ViewPager2 to have an adapter when it attaches.
            difficulty_view_pager.adapter = DifficultiesViewPagerAdapter(this, difficulties)
        }.attach()

        // Force single-line tab titles through the TabView's private field
        for (i in 0 until difficulty_tabs.tabCount) {
            val tab = difficulty_tabs.getTabAt(i)
            if (tab != null) {
                val viewField = TabLayout.TabView::class.java
                    .getDeclaredField(TAB_VIEW_MAX_LINES_FIELD_NAME)
                viewField.isAccessible = true
                viewField[tab.view] = 1
            }
        }
    }

    override fun toggleProgress(isVisible: Boolean) {
        // The delayed transition must start before the visibility change so that the change is
        // animated within chooser_root.
        TransitionManager.beginDelayedTransition(chooser_root)
        progress_layout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {
        private const val TAB_VIEW_MAX_LINES_FIELD_NAME = "defaultMaxLines"

        fun newInstance(): Fragment = ChooserFragment()
    }

}
