/*
 * Single-plan payment screen in the SINGLE2 style with its own layout. Once the view exists, it
 * also replaces the title with a localized string.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.utils.extensions.getLocalizedStringRes

class Single2PaymentFragment : SinglePaymentFragment() {

    override val style: SubscriptionStyle = SubscriptionStyle.SINGLE2

    override val injectTag: ScreenSubscriptionInjector.Tag = ScreenSubscriptionInjector.Tag.SUBSCRIPTION

    override fun getLayoutId(): Int = R.layout.fragment_single2_payment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs after the base setup, so the localized title is set on the inflated layout and
        // replaces whatever text the layout itself declares for the title view.
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.title).setText(
                requireContext().getLocalizedStringRes(R.string.subscriptions_slider_title_label))
    }

    companion object {

        fun newInstance(): Single2PaymentFragment {
            return Single2PaymentFragment()
        }
    }
}
