/*
 * Hosts the memento game screens. It builds the feature's Dagger component, injects itself, and
 * registers callbacks so the listed fragments are injected from that same component. On back press
 * it logs an analytics close event chosen by the fragment now on top and, for the game fragment,
 * by its presenter's action mode.
 */
package com.alnetor.ewaapp.games.memento.presentation.container

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.MementoAnalyticsEvent
import com.alnetor.ewaapp.games.memento.di.DaggerMementoComponent
import com.alnetor.ewaapp.games.memento.presentation.chooser.ChooserFragment
import com.alnetor.ewaapp.games.memento.presentation.game.MementoGameFragment
import com.alnetor.ewaapp.games.memento.presentation.game.MementoGameFragmentArgs
import com.alnetor.ewaapp.games.memento.presentation.game.models.ActionMode
import com.alnetor.ewaapp.games.memento.presentation.result.MementoResultFragment
import com.alnetor.ewaapp.games.memento.presentation.rules.MementoRulesFragment
import com.alnetor.ewaapp.games.memento.presentation.themes.ThemesFragment
import com.alnetor.ewaapp.ui.base.BehaviorLanguageActivity
import com.alnetor.ewaapp.utils.DaggerFragmentLifecycleCallbacks
import com.alnetor.ewaapp.utils.LocaleManager
import javax.inject.Inject

class MementoContainerActivity : BehaviorLanguageActivity() {

    @Inject
    lateinit var eventsLogger: EventsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        val mementoComponent = DaggerMementoComponent
            .factory()
            .create(EwaApp.getInstance()!!.appComponent!!)
        mementoComponent.inject(this)

        // The locale is updated by hand only on API 25 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) LocaleManager.updateLocale(this)

        // Registered before super.onCreate so fragments that super.onCreate restores are injected
        // too; true makes the callbacks also reach child fragments, such as those inside a nested
        // navigation host.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            DaggerFragmentLifecycleCallbacks(
                mementoComponent,
                setOf(
                    ChooserFragment::class,
                    ThemesFragment::class,
                    MementoGameFragment::class,
                    MementoResultFragment::class,
                    MementoRulesFragment::class
                )
            ), true
        )

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_memento_container)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, so it sees the screen shown after going back. It takes
        // the activity's first fragment as the host and that host's last child as the current
        // screen; first() and last() throw if either list is empty.
        val currentFragment = supportFragmentManager.fragments
            .first()
            .childFragmentManager
            .fragments
            .last()

        when (currentFragment) {
            is ChooserFragment -> {
                eventsLogger.trackEvent(MementoAnalyticsEvent.List.CloseTapped)
            }
            is MementoGameFragment -> {
                val args by currentFragment.navArgs<MementoGameFragmentArgs>()
                // RESTART logs the matched close event and RULES logs the start close event, both
                // with the game id from the navigation args; any other mode logs nothing.
                when (currentFragment.presenter.actionModeValue) {
                    ActionMode.RESTART -> eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Matched.CloseTapped(args.gameId))
                    ActionMode.RULES -> eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Start.CloseTapped(args.gameId))
                    else -> return
                }
            }
            else -> {
                return
            }
        }

    }

    companion object {
        fun createIntent(context: Context) = Intent(context, MementoContainerActivity::class.java)
    }

}
