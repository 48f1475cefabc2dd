/*
 * One fragment class serves every list question of the onboarding. createInstance stores the page
 * id's enum name in the arguments, and the fragment reads it back lazily and hands it to the
 * presenter when Moxy first creates it. Dagger fills the presenter field in onCreate, item picks
 * are forwarded to the presenter, and errors are shown as a dialog.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage

import android.os.Bundle
import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.di.OnboardingListInjector
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.rootlistpage.OnboardingRootListFragment
import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleItem
import com.alnetor.ewaapp.utils.DialogUtils
import moxy.ktx.moxyPresenter
import javax.inject.Inject

/**
 * Shared page for the onboarding questions; the question is the page id in the arguments.
 */
class OnboardingListFragment : OnboardingRootListFragment(), OnboardingListView {

    @Inject
    lateinit var presenter: OnboardingListPresenter

    private val pageId: OnboardingPageId by lazy {
        // This throws if the arguments or the key are missing, or if the stored name matches no
        // OnboardingPageId constant, so instances must come from createInstance.
        OnboardingPageId.valueOf(requireArguments().getString(EXTRA_PAGE_ID)!!)
    }

    /**
     * Moxy keeps the first presenter across recreation; a newly injected one is then unused.
     */
    private val listPresenter by moxyPresenter {
        presenter.apply { setupInitParams(pageId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        OnboardingListInjector.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onSelectItem(selectedItem: WhiteStyleItem) {
        listPresenter.onSelectItem(selectedItem)
    }

    override fun showError(errorMessage: String) {
        DialogUtils.showErrorDialog(this, errorMessage)
    }

    companion object {
        private const val EXTRA_PAGE_ID = "EXTRA_PAGE_ID"

        fun createInstance(pageId: OnboardingPageId): OnboardingListFragment =
            OnboardingListFragment().apply {
                // The enum's name is stored rather than its ordinal, and valueOf above turns it
                // back into the same constant.
                arguments = Bundle().apply { putString(EXTRA_PAGE_ID, pageId.name) }
            }
    }
}
