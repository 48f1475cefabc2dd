/*
 * Single-plan payment screen in the SINGLE1 style that uses the subscription injection component
 * and its own layout. All behaviour comes from SinglePaymentFragment.
 */
package com.alnetor.ewaapp.subscription.presentation

import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector

class Single1PaymentFragment : SinglePaymentFragment() {

    /**
     * Apart from the layout, this style value is the only difference from Single2PaymentFragment's
     * configuration.
     */
    override val style: SubscriptionStyle = SubscriptionStyle.SINGLE1

    override val injectTag: ScreenSubscriptionInjector.Tag = ScreenSubscriptionInjector.Tag.SUBSCRIPTION

    override fun getLayoutId(): Int = R.layout.fragment_single1_payment

    companion object {

        fun newInstance(): Single1PaymentFragment {
            return Single1PaymentFragment()
        }
    }
}
