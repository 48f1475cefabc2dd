/*
 * Onboarding variant of the white subscription screen, injected through the ONBOARDING component.
 * It asks the presenter for onboarding plans for the language kept in its arguments, and
 * handleArgs reads the selectable-style flag from the same bundle. Its close button pops the back
 * stack and then asks paymentStateListener to recheck the payment state. As a PageBackPressed
 * page, it handles back itself only when it is the fragment currently in its container.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.MountainSubscriptionStateListener
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.PageBackPressed
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector

class DefaultWhiteOnboardingFragment : DefaultWhiteAbstractFragment(), PageBackPressed {
    override val injectTag: ScreenSubscriptionInjector.Tag
        get() = ScreenSubscriptionInjector.Tag.ONBOARDING

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.close_subscription_image_view).setOnClickListener {
            // fragmentManager!! throws if the click lands after the fragment has lost its manager.
            this.fragmentManager!!.popBackStack()
            paymentStateListener?.checkPaymentState()
        }
    }

    override fun requestSubscriptions() {
        // A missing bundle or key falls back to an empty language string.
        mPresenter.requestOnboardingPlans(arguments?.getString(EXTRA_CHOOSE_LANGUAGE, "") ?: "")
    }

    override fun handleArgs() {
        setSelectableStyle(arguments?.getBoolean(EXTRA_SELECTABLE_ONBOARDING_STYLE, false) ?: false)
    }

    override fun onProcessedBackPress(): Boolean {
        // Pops and returns true only if the fragment now in this fragment's container id is this
        // instance; otherwise it returns false and leaves back handling to the caller.
        return if (fragmentManager?.findFragmentById(id) == this) {
            fragmentManager?.popBackStack()
            true
        } else {
            false
        }
    }

    companion object {
        const val EXTRA_SELECTABLE_ONBOARDING_STYLE = "extra_selectable_onboarding_style"
        const val EXTRA_CHOOSE_LANGUAGE = "extra_selectable_language"

        fun newInstance(selectableStyle: Boolean, chooseLanguage: String, paymentStateListener: MountainSubscriptionStateListener?) =
            DefaultWhiteOnboardingFragment().apply {
                // The style flag and language go into the arguments bundle, but the listener is
                // set as a plain field on the new instance.
                arguments = Bundle().apply {
                    putBoolean(EXTRA_SELECTABLE_ONBOARDING_STYLE, selectableStyle)
                    putString(EXTRA_CHOOSE_LANGUAGE, chooseLanguage)
                }
                this.paymentStateListener = paymentStateListener
            }
    }

    override val isEnableButtonAccept: Boolean = true
}
