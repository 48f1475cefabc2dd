/*
 * Shows the Memento rules. On first creation only, it logs the visit with the game id and the
 * source read from the arguments. The toolbar's navigation button logs the close and pops the back
 * stack.
 */
package com.alnetor.ewaapp.games.memento.presentation.rules

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.MementoAnalyticsEvent
import com.alnetor.ewaapp.games.memento.presentation.common.MementoArgs
import javax.inject.Inject

/**
 * How Memento is played.
 */
class MementoRulesFragment : Fragment(R.layout.fragment_memento_rules) {

    /**
     * Read in onViewCreated, so it must be injected before the view is created.
     */
    @Inject
    lateinit var eventsLogger: EventsLogger

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null bundle means a fresh creation, so a recreation, for example after a rotation,
        // logs no second visit.
        if (savedInstanceState == null) {
            // A missing source, or one that fromString cannot match, falls back to USER.
            val source = MementoAnalyticsEvent.Rules.Visited.Source.fromString(
                requireArguments().getString(MementoArgs.SOURCE).orEmpty()
            ) ?: MementoAnalyticsEvent.Rules.Visited.Source.USER
            eventsLogger.trackEvent(MementoAnalyticsEvent.Rules.Visited(requireArguments().getString(MementoArgs.GAME_ID).orEmpty(), source))
        }
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            eventsLogger.trackEvent(MementoAnalyticsEvent.Rules.Closed)
            findNavController().popBackStack()
        }
    }
}
