/*
 * Subscription-screen variant of the white layout, injected through the SUBSCRIPTION component. It
 * requests the regular plans, reads the selectable-style flag from its arguments, and closes by
 * handing off to the activity's back handling.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.MountainSubscriptionStateListener
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector

class DefaultWhiteSubscriptionFragment : DefaultWhiteAbstractFragment() {

    override val injectTag: ScreenSubscriptionInjector.Tag
        get() = ScreenSubscriptionInjector.Tag.SUBSCRIPTION

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.close_subscription_image_view).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun requestSubscriptions() {
        mPresenter.requestPlans()
    }

    override fun handleArgs() {
        // With no arguments or no key, the style is non-selectable.
        setSelectableStyle(arguments?.getBoolean(EXTRA_SELECTABLE_STYLE, false) ?: false)
    }

    override val isEnableButtonAccept: Boolean = true

    companion object {
        private const val EXTRA_SELECTABLE_STYLE = "extra_selectable_style"
        fun newInstance(selectableStyle: Boolean, paymentStateListener: MountainSubscriptionStateListener?) =
            DefaultWhiteSubscriptionFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_SELECTABLE_STYLE, selectableStyle)
                }
                // The listener is a plain field on the new instance, not part of the arguments
                // bundle.
                this.paymentStateListener = paymentStateListener
            }
    }
}
