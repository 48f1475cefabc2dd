/*
 * Base for the onboarding single-plan payment pages. It loads plans for the subclass's
 * onboardingLanguage, starts a purchase for currentPlan when the next button is handled, and
 * reports payment state to the onboarding root over rxBus. State is sent on every resume and after
 * each handled plan, so the root learns whether a plan is present; the close button posts a cancel
 * event instead.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.payment

import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.PageButtonClick
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingPaymentState
import com.alnetor.ewaapp.prelogin.onboardingwhite.rxbus.OnboardingWhiteRxEvent
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.presentation.SingleAbstractPaymentFragment

abstract class OnboardingSinglePaymentFragment : SingleAbstractPaymentFragment(),
    PageButtonClick {

    abstract val onboardingLanguage: String

    override fun onResume() {
        super.onResume()
        sendPaymentStateToRoot()
    }

    override fun requestSubscriptions() {
        mPresenter.requestOnboardingPlans(onboardingLanguage)
    }

    override fun onButtonCloseClick() = rxBus.accept(OnboardingWhiteRxEvent.PaymentCancelOnboardingRxEvent)

    /**
     * Returns false while no plan is set, so nothing is purchased; returns true once the plan is
     * handed to the presenter.
     */
    override fun onProcessedNextButtonClick(): Boolean {
        val currentPlan = currentPlan ?: return false
        mPresenter.startPurchaseFlow(currentPlan)
        return true
    }

    /**
     * Calls the base handling before sending state, so the state reflects whatever that handling
     * leaves in currentPlan.
     */
    override fun handlePlan(mainPlan: SubscriptionRealmItem) {
        super.handlePlan(mainPlan)
        sendPaymentStateToRoot()
    }

    /**
     * Both callers here use the default, so showPopup is false in each state sent; the first flag
     * is true only when currentPlan is set.
     */
    private fun sendPaymentStateToRoot(showPopup: Boolean = false) {
        val state = OnboardingPaymentState(
            currentPlan != null,
            showPopup
        )
        rxBus.accept(OnboardingWhiteRxEvent.UpdatePaymentStateRxEvent(state))
    }

}
