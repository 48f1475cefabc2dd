/*
 * Same as the SINGLE1 onboarding page except for the SINGLE2 style and layout. The language chosen
 * earlier in onboarding travels through the arguments Bundle and is exposed as onboardingLanguage
 * for plan requests.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.payment

import android.os.Bundle

import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector

class OnboardingSingle2PaymentFragment : OnboardingSinglePaymentFragment() {

    override val style = SubscriptionStyle.SINGLE2

    override val injectTag = ScreenSubscriptionInjector.Tag.ONBOARDING

    override fun getLayoutId(): Int = R.layout.fragment_onboarding_single2_payment

    /**
     * Evaluated once, on first access; missing arguments or a missing key give the empty string.
     */
    override val onboardingLanguage: String by lazy {
        arguments?.getString(EXTRA_ONBOARD_LANGUAGE) ?: ""
    }

    companion object {

        private const val EXTRA_ONBOARD_LANGUAGE = "EXTRA_ONBOARD_LANGUAGE"

        private fun createArguments(chosenOnboardingLanguage: String): Bundle = Bundle().apply {
            putString(EXTRA_ONBOARD_LANGUAGE, chosenOnboardingLanguage)
        }

        /**
         * Only this factory puts the language into the arguments, so create the page through it.
         */
        fun newInstance(chosenOnboardingLanguage: String): OnboardingSingle2PaymentFragment =
            OnboardingSingle2PaymentFragment().apply {
                arguments = createArguments(chosenOnboardingLanguage)
            }
    }
}
