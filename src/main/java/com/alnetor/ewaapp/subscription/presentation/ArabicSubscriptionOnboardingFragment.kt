/*
 * Subscription screen embedded as an onboarding page, which hands its title and close-button state
 * to the onboarding host instead of showing its own close icon. The language passed to newInstance
 * drives three things: the remote skip setting, the onboarding subscription request and the VIP
 * page that opens when a plan is chosen. Injection must run before super.onCreate so remoteConfig
 * is set before any callback reads it.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.prelogin.onboarding.presentation.OnboardingPage
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig
import javax.inject.Inject

open class ArabicSubscriptionOnboardingFragment : ArabicSubscriptionFragment(), OnboardingPage {
    @Inject
    lateinit var remoteConfig: RemoteConfig

    private var onboardingPageListener: OnboardingPage.Listener? = null

    private val onboardLanguage: String by lazy {
        // Read lazily on first use; the !! throws if the fragment was built without newInstance,
        // because arguments or the language entry would be missing.
        arguments?.getString(EXTRA_LANGUAGE)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ScreenSubscriptionInjector.getInstance().getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The onboarding host's own close button replaces this icon, shown or hidden by
        // provideToOnboarding.
        requireView().findViewById<ImageView>(R.id.close_subscription_image_view).visibility =
            View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Called from here and from setPageListener, so the host gets the state whichever of the
        // two happens last.
        provideToOnboarding()
    }

    override fun setPageListener(pageListener: OnboardingPage.Listener) {
        onboardingPageListener = pageListener
        provideToOnboarding()
    }

    private fun provideToOnboarding() {
        // Returns while detached; the listener is updated again on the next resume or listener
        // change.
        if (activity == null) {
            return
        }

        onboardingPageListener?.provideTitle("")

        val remoteSubscriptionParams = remoteConfig.getRemoteSubscriptionParams(onboardLanguage)
        // The close button is visible only when the remote parameters for the onboarding language
        // allow skipping.
        onboardingPageListener?.showCloseButton(remoteSubscriptionParams.canSkip)
    }

    override fun requestSubscriptions() {
        mPresenter.requestOnboardingSubscriptions(onboardLanguage)
    }

    override fun openVip(plan: SubscriptionRealmItem) {
        if (activity == null) {
            return
        }
        // Adds the VIP page over this one in the same container and puts it on the back stack, so
        // back returns here; commitAllowingStateLoss avoids an exception if state was already
        // saved.
        fragmentManager
            ?.beginTransaction()
            ?.add(
                id,
                ArabicVipSubscriptionOnboardingFragment.newInstance(onboardLanguage, plan.sku)
            )
            ?.addToBackStack(null)
            ?.commitAllowingStateLoss()
    }

    companion object {
        private const val EXTRA_LANGUAGE = "EXTRA_LANGUAGE"

        fun newInstance(language: String): ArabicSubscriptionOnboardingFragment =
            ArabicSubscriptionOnboardingFragment().apply {
                arguments = bundleOf(EXTRA_LANGUAGE to language)
            }
    }
}
