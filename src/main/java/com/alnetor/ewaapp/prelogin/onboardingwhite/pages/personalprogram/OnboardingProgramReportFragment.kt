/*
 * Hosts the personal-program report: a RecyclerView list that the presenter fills through
 * updateReportItems, with load errors shown as a dialog. Injection happens in onCreate before
 * super runs, because the Moxy delegate behind moxyPresenter builds the presenter from
 * presenterProvider there. The adapter is a field that lives as long as the fragment, and it is
 * attached to the list each time a view is created.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingInjector
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.program.report.ReportItem
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.program.report.reportItemsDelegate
import com.alnetor.ewaapp.utils.DialogUtils
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import javax.inject.Provider

class OnboardingProgramReportFragment : MvpAppCompatFragment(), OnboardingProgramReportView {

    @Inject
    lateinit var presenterProvider: Provider<OnboardingProgramReportPresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    private val adapter = ListDelegationAdapter<List<ReportItem>>(reportItemsDelegate())

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate, where the presenter is created and the lateinit
        // presenterProvider is read; if the field were still unset, that read would throw.
        OnboardingInjector.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_onboarding_program_report, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.report_items).apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because, inside apply, a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@OnboardingProgramReportFragment.adapter
        }
    }

    override fun updateReportItems(reportItems: List<ReportItem>) {
        // The whole list is swapped at once, so every row is rebound.
        adapter.items = reportItems
        adapter.notifyDataSetChanged()
    }

    override fun showError(errorMessage: String) {
        DialogUtils.showErrorDialog(this, errorMessage)
    }
}
