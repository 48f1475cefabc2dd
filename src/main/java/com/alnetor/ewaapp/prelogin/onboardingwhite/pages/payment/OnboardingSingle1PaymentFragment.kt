/*
 * Onboarding payment page that uses the SINGLE1 subscription style and its own layout, and is
 * tagged ONBOARDING for screen-subscription injection. newInstance stores the chosen onboarding
 * language in the arguments Bundle, and onboardingLanguage reads it back so the base class can
 * request plans for that language.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.payment

import android.os.Bundle

import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector

class OnboardingSingle1PaymentFragment : OnboardingSinglePaymentFragment() {

    override val style = SubscriptionStyle.SINGLE1

    override val injectTag = ScreenSubscriptionInjector.Tag.ONBOARDING

    override fun getLayoutId(): Int = R.layout.fragment_onboarding_single1_payment

    /**
     * Read once, on first access; if the arguments or the key are missing, the language is the
     * empty string.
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
         * Use this factory rather than the constructor, since only the factory sets the language
         * argument.
         */
        fun newInstance(chosenOnboardingLanguage: String): OnboardingSingle1PaymentFragment =
            OnboardingSingle1PaymentFragment().apply {
                arguments = createArguments(chosenOnboardingLanguage)
            }
    }
}
