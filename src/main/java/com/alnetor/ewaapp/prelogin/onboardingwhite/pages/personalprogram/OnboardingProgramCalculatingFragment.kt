/*
 * Shows the program calculation page: a progress bar, a percent label and a list of calculation
 * points that grows as the presenter reports progress. The injected provider is asked only when
 * Moxy needs a presenter, so injection runs in onCreate before super.onCreate. On every update the
 * list is rebuilt from the string array, taking as many points as have been shown so far.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingInjector
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.program.calculating.calculatingPointsDelegate
import com.alnetor.ewaapp.utils.DialogUtils
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import javax.inject.Provider

class OnboardingProgramCalculatingFragment : MvpAppCompatFragment(), OnboardingProgramCalculatingView {

    @Inject
    lateinit var presenterProvider: Provider<OnboardingProgramCalculatingPresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * The adapter lives as long as the fragment, and each RecyclerView created in onViewCreated is
     * attached to this same adapter.
     */
    private val adapter = ListDelegationAdapter<List<String>>(calculatingPointsDelegate())

    override fun onCreate(savedInstanceState: Bundle?) {
        OnboardingInjector.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_onboarding_program_calculating, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.calculating_points).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OnboardingProgramCalculatingFragment.adapter
        }
    }

    override fun updateProgress(progress: Int, shownPointsCount: Int) {
        // Updates that arrive while there is no view are skipped; Moxy gives the latest progress
        // again when a view attaches.
        val view = view ?: return
        view.findViewById<ProgressBar>(R.id.calculating_progress).progress = progress
        view.findViewById<TextView>(R.id.calculating_percent).text = getString(R.string.onboarding_calculating_percent, progress)
        // For example, shownPointsCount 2 shows the first two strings of the array, and take never
        // reads past the end of the array.
        adapter.items = resources.getStringArray(R.array.onboarding_calculating_points).take(shownPointsCount)
        adapter.notifyDataSetChanged()
    }

    override fun showError(errorMessage: String) {
        DialogUtils.showErrorDialog(this, errorMessage)
    }
}
