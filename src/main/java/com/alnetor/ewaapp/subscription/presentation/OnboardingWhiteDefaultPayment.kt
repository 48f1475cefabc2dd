/*
 * Onboarding payment page that shows subscription plans for the language chosen during onboarding
 * and talks to the surrounding onboarding flow through the RxBus. newInstance stores the
 * selectable-style flag and the language code in the arguments. handleArgs applies the style,
 * requestSubscriptions asks the presenter for plans in that language, and onViewCreated shows or
 * hides the close icon from the remote config's canSkip for that language. When plans arrive the
 * page publishes its payment state, and when the next button is pressed it starts a purchase for
 * the selected item. A close tap sends a cancel event, and an error always makes the close icon
 * available.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.PageButtonClick
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingPaymentState
import com.alnetor.ewaapp.prelogin.onboardingwhite.rxbus.OnboardingWhiteRxEvent
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.utils.ViewUtils

class OnboardingWhiteDefaultPayment : DefaultWhiteAbstractFragment(), PageButtonClick {

    override val injectTag: ScreenSubscriptionInjector.Tag = ScreenSubscriptionInjector.Tag.ONBOARDING

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields, such as remoteConfigUseCase
        // and rxBus, are set before the base class or any later callback reads them.
        ScreenSubscriptionInjector.getInstance().getComponent(injectTag).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val languageCode = arguments?.getString(EXTRA_LANGUAGE_ONBOARDING, "")
        val remoteConfig = remoteConfigUseCase.config()
        // If canSkip is true, the close icon is shown with a listener that sends the cancel event.
        // If it is false, the icon is hidden and its listener is removed.
        changeEnableButtonClose(remoteConfig.getSubscriptionParamsByLangCode(languageCode!!).canSkip)
    }

    override fun requestSubscriptions() {
        // An absent argument bundle becomes an empty language code rather than null.
        val languageCode = arguments?.getString(EXTRA_LANGUAGE_ONBOARDING, "") ?: ""
        mPresenter.requestOnboardingPlans(languageCode)
    }

    override fun handleArgs() {
        val selectableStyle = arguments?.getBoolean(EXTRA_SELECTABLE_STYLE_ONBOARDING, false) ?: false
        setSelectableStyle(selectableStyle)
    }

    override fun showPlans(items: List<SubscriptionRealmItem>) {
        super.showPlans(items)
        // After the base class renders the plans, the root is told whether an item is already
        // selected, with the popup flag left false.
        sendPaymentStateToRoot()
    }

    override fun onProcessedNextButtonClick(): Boolean {
        val selectedItem = this.selectedItem
        // Returning false tells the caller that nothing was started because no plan is selected.
        // True means the purchase flow was handed to the presenter.
        return if (selectedItem != null) {
            mPresenter.startPurchaseFlow(selectedItem)
            true
        } else {
            false
        }
    }

    override val isEnableButtonAccept: Boolean
        get() = false

    override fun handleWhenShowError() {
        super.handleWhenShowError()
        // An error always exposes the close icon, even when the config disallows skipping, so the
        // user can still leave a failed page.
        changeEnableButtonClose(true)
    }

    private fun sendPaymentStateToRoot(showPopup: Boolean = false) {
        val paymentState = OnboardingPaymentState(selectedItem != null, showPopup)
        rxBus.accept(OnboardingWhiteRxEvent.UpdatePaymentStateRxEvent(paymentState))
    }

    private fun changeEnableButtonClose(enable: Boolean) {
        if (enable) {
            ViewUtils.visible(requireView().findViewById<ImageView>(R.id.close_subscription_image_view))
            requireView().findViewById<ImageView>(R.id.close_subscription_image_view).setOnClickListener {
                rxBus.accept(OnboardingWhiteRxEvent.PaymentCancelOnboardingRxEvent)
            }
        } else {
            ViewUtils.gone(requireView().findViewById<ImageView>(R.id.close_subscription_image_view))
            requireView().findViewById<ImageView>(R.id.close_subscription_image_view).setOnClickListener(null)
        }
    }

    companion object {
        private const val EXTRA_SELECTABLE_STYLE_ONBOARDING = "extra_selectable_style_onboarding"
        private const val EXTRA_LANGUAGE_ONBOARDING = "extra_language_onboarding"

        fun newInstance(selectableStyle: Boolean, chosenOnboardingLanguage: String): OnboardingWhiteDefaultPayment {
            val onboardingDefaultWhitePayment = OnboardingWhiteDefaultPayment()
            val args = Bundle()
            args.putBoolean(EXTRA_SELECTABLE_STYLE_ONBOARDING, selectableStyle)
            args.putString(EXTRA_LANGUAGE_ONBOARDING, chosenOnboardingLanguage)
            onboardingDefaultWhitePayment.arguments = args
            return onboardingDefaultWhitePayment
        }
    }
}
