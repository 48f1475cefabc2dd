/*
 * Shows a language-choice list, reused in two modes picked by the ChooseLanguageType stored in the
 * fragment arguments. Dependencies are injected in onCreate before super.onCreate runs, so they
 * are set before the superclass can use them. Moxy obtains the presenter through providePresenter,
 * which returns the injected instance after configuring it with the mode. Item taps go to the
 * presenter, which responds through showError or updateLocale. updateLocale publishes an
 * UpdateLocaleRxEvent on the shared RxBus.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages

import android.os.Bundle
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.di.OnboardingChooseLanguageInjector
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.rootlistpage.OnboardingRootListFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.rxbus.OnboardingWhiteRxEvent
import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleItem
import com.alnetor.ewaapp.utils.DialogUtils
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OnboardingChooseLanguageFragment : OnboardingRootListFragment(),
    OnboardingLanguageView {

    /**
     * The field is filled by both Dagger and Moxy; the generated binder reassigns it to the
     * presenter that Moxy returns.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OnboardingChooseLanguagePresenter

    @Inject
    lateinit var rxBus: RxBus

    companion object {
        private const val CHOOSE_LANGUAGE_TYPE = "CHOOSE_LANGUAGE_TYPE"

        fun newInstance(type: ChooseLanguageType): OnboardingChooseLanguageFragment {
            return OnboardingChooseLanguageFragment().apply {
                arguments = Bundle().apply {
                    putString(CHOOSE_LANGUAGE_TYPE, type.name)
                }
            }
        }
    }

    /**
     * This value is lazy, so the arguments are read on first use. The !! operators throw if the
     * fragment was created without newInstance.
     */
    private val type: ChooseLanguageType by lazy {
        ChooseLanguageType.valueOf(arguments!!.getString(CHOOSE_LANGUAGE_TYPE)!!)
    }

    @Suppress("unused")
    @ProvidePresenter
    fun providePresenter(): OnboardingChooseLanguagePresenter {
        // This must run before the presenter is returned so that it knows its mode; for
        // LANGUAGE_TO_LEARN, setupInitParams receives that type.
        presenter.setupInitParams(type)
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        OnboardingChooseLanguageInjector.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        updateTitle()
    }

    override fun onSelectItem(selectedItem: WhiteStyleItem) {
        presenter.onSelectItem(selectedItem)
    }

    override fun showError(errorMessage: String) {
        DialogUtils.showErrorDialog(this, errorMessage)
    }

    override fun updateLocale(languageCode: String) {
        rxBus.accept(OnboardingWhiteRxEvent.UpdateLocaleRxEvent(languageCode))
    }

    private fun updateTitle() {
        // The when is exhaustive over both modes, so a new ChooseLanguageType will not compile
        // here until it is given a title.
        val titleRes = when (type) {
            ChooseLanguageType.LANGUAGE -> R.string.choose_your_language
            ChooseLanguageType.LANGUAGE_TO_LEARN -> R.string.choose_language_to_learn
        }
        updateTitle(getString(titleRes))
    }

}
