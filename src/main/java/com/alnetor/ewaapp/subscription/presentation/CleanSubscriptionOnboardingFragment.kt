/*
 * Shows the clean subscription screen as an onboarding page. Its own close icon is hidden, and the
 * onboarding host gets an empty title and a close-button flag through OnboardingPage.Listener. The
 * language passed to newInstance selects both the remote subscription parameters and the
 * presenter's onboarding plan request. Because the listener may be attached before or after the
 * fragment resumes, the title and flag are pushed from setPageListener and from onResume alike.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.prelogin.onboarding.presentation.OnboardingPage
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig
import javax.inject.Inject

class CleanSubscriptionOnboardingFragment : CleanSubscriptionFragment(), OnboardingPage {

    companion object {
        private const val EXTRA_LANGUAGE = "EXTRA_LANGUAGE"

        fun newInstance(language: String): CleanSubscriptionOnboardingFragment {
            return CleanSubscriptionOnboardingFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_LANGUAGE, language)
                }
            }
        }
    }

    /**
     * This is evaluated once, on first access. The !! throws there if the fragment was built
     * without the language argument.
     */
    private val onboardLanguage: String by lazy { arguments?.getString(EXTRA_LANGUAGE)!! }
    private var onboardingPageListener: OnboardingPage.Listener? = null

    @Inject
    lateinit var remoteConfig: RemoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // remoteConfig is lateinit, so injection has to run before provideToOnboarding first reads
        // it on resume.
        ScreenSubscriptionInjector.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.close_subscription_image_view).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        provideToOnboarding()
    }

    override fun setPageListener(pageListener: OnboardingPage.Listener) {
        onboardingPageListener = pageListener
        provideToOnboarding()
    }

    private fun provideToOnboarding() {
        // Until an activity is attached, nothing is sent to the listener; the next onResume sends
        // it instead.
        if (activity == null) return
        onboardingPageListener?.provideTitle("")
        val remoteSubscriptionParams = remoteConfig.getRemoteSubscriptionParams(onboardLanguage)
        // The host shows its close button only when the remote parameters for this language allow
        // skipping.
        onboardingPageListener?.showCloseButton(remoteSubscriptionParams.canSkip)
    }

    override fun requestSubscriptions() {
        mPresenter.requestOnboardingSubscriptions(onboardLanguage)
    }

}
