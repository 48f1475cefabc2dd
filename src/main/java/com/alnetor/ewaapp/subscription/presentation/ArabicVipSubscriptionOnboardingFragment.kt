/*
 * Shows the Arabic VIP subscription screen inside onboarding: it hides the screen's own close icon
 * and asks the presenter for onboarding plans in the language passed through newInstance. While
 * attached, it tells RxBus listeners that an inner onboarding fragment is open. The true event is
 * posted in onAttach right after injection, and the false event in onDetach, so listeners see a
 * matched pair around each attachment.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.rx.RxBus
import com.alnetor.ewaapp.rx.events.OpenInnerFragmentOnboardRxEvent
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig
import javax.inject.Inject

open class ArabicVipSubscriptionOnboardingFragment : ArabicVipSubscriptionFragment() {

    companion object {

        private const val EXTRA_LANGUAGE = "EXTRA_LANGUAGE"
        fun newInstance(language: String, planId: String): ArabicVipSubscriptionOnboardingFragment {
            return ArabicVipSubscriptionOnboardingFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_LANGUAGE, language)
                    putString("EXTRA_PLAN_ID", planId)
                }
            }
        }
    }

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var rxBus: RxBus

    override fun onAttach(context: Context) {
        // rxBus is lateinit, so injection has to come before the post on the next line or the
        // access would throw.
        ScreenSubscriptionInjector.getInstance().component.inject(this)
        rxBus.post(OpenInnerFragmentOnboardRxEvent(true))
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.close_subscription_image_view).visibility = View.GONE
    }

    override fun onDetach() {
        super.onDetach()
        rxBus.post(OpenInnerFragmentOnboardRxEvent(false))
    }

    override fun requestSubscriptions() {
        // The !! throws if the fragment was created without newInstance, because the language
        // argument would then be missing.
        mPresenter.requestOnboardingSubscriptions(arguments?.getString(EXTRA_LANGUAGE)!!)
    }
}
