/*
 * Single-plan screen base that wires the accept button to buy the loaded plan, requests the
 * default plan list from the presenter, and treats close as a back press.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.alnetor.ewaapp.R

abstract class SinglePaymentFragment : SingleAbstractPaymentFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bAccept = requireView().findViewById<AppCompatButton>(R.id.button_accept)
        bAccept.setOnClickListener {
            // Taps before any plan has loaded do nothing, because currentPlan is still null.
            currentPlan?.let { mPresenter.startPurchaseFlow(it) }
        }
    }

    override fun requestSubscriptions() {
        mPresenter.requestPlans()
    }

    override fun onButtonCloseClick() {
        activity?.onBackPressed()
    }
}
