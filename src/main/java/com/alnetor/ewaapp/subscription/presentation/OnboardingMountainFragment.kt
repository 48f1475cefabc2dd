/*
 * Shows one subscription plan as a page inside the onboarding flow, using the language passed in
 * its arguments. This page has no accept button of its own. Instead it publishes an
 * OnboardingPaymentState on the rxBus each time its plan or state changes.
 * onProcessedNextButtonClick then starts the purchase for currentPlan. The close button appears
 * only when the remote params allow skipping, or after an error, and a tap on it sends a cancel
 * event on the bus. handlePlan only fills the price labels, and the button text travels in the
 * published state.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.alnetor.ewa_core.subscription.presentation.MountainButtonTrialParam
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.TextFormatter
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.MountainSubscriptionStateListener
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.PageButtonClick
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingPaymentState
import com.alnetor.ewaapp.prelogin.onboardingwhite.rxbus.OnboardingWhiteRxEvent
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.subscription.domain.SkuRowData
import com.alnetor.ewaapp.utils.ViewUtils
import com.alnetor.ewaapp.utils.extensions.bidiWrap
import com.alnetor.ewaapp.utils.extensions.getLocalizedStringRes

import java.util.Locale

/**
 * Acts as the onboarding page's next-button handler and as a listener that can be asked to resend
 * its payment state.
 */
class OnboardingMountainFragment : MountainAbstractFragment(), PageButtonClick, MountainSubscriptionStateListener {

    override val injectTag: ScreenSubscriptionInjector.Tag
        get() = ScreenSubscriptionInjector.Tag.ONBOARDING

    override fun getLayoutId(): Int = R.layout.onboarding_mountain_subscription_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The language is stored under EXTRA_SELECTABLE_STYLE, and the default is an empty string
        // when the key is missing.
        val selectedLanguage = arguments?.getString(EXTRA_SELECTABLE_STYLE, "")!!

        val remoteConfig = remoteConfigUseCase.config()
        subscriptionParams = remoteConfig.getSubscriptionParamsByLangCode(selectedLanguage)

        requireView().findViewById<AppCompatTextView>(R.id.secondary_title_text_view).setText(
            requireContext().getLocalizedStringRes(R.string.get_full_access_to_app))

        // A null params object counts as false, so the link stays hidden.
        if (subscriptionParams?.mountainButtonAppPlans == true) {
            requireView().findViewById<AppCompatTextView>(R.id.all_plans_button)
                .setOnClickListener {
                    // Replaces this fragment inside its own container, using id, and passes itself
                    // to the new page as the listener.
                    fragmentManager!!.beginTransaction()
                        .addToBackStack(null)
                        .replace(
                            id,
                            DefaultWhiteOnboardingFragment.newInstance(
                                true, selectedLanguage, this
                            )
                        )
                        .commitAllowingStateLoss()
                    // Sends the state with showPopup set to true once the full plan list is
                    // opened.
                    sendPaymentStateToRoot(true)
                }
        } else {
            ViewUtils.gone(requireView().findViewById<AppCompatTextView>(R.id.all_plans_button))
        }

        // A null params object or a canSkip of false hides the close button.
        changeEnableButtonClose(subscriptionParams?.canSkip == true)
    }

    override fun showPlans(items: List<SubscriptionRealmItem>) {
        val item = sortPlans(items)
        item?.let { mainPlan ->
            handlePlan(mainPlan)
            currentPlan = item
            // Runs after currentPlan is set, so the published state reports that a plan is
            // available and carries its trial text.
            sendPaymentStateToRoot()
        }
    }

    override fun onProcessedNextButtonClick(): Boolean {
        // Returns false when no plan has loaded yet, so the caller knows no purchase started.
        return currentPlan?.let {
            mPresenter.startPurchaseFlow(it)
            true
        } ?: false
    }

    override fun handlePlan(mainPlan: SubscriptionRealmItem) {
        activity ?: return

        // A 12-month plan reads as one year, while any other period reads as that many months.
        val isYearSubs = mainPlan.period == 12
        val textTypePeriod: Int
        val textValuePeriod: Int

        if (isYearSubs) {
            textTypePeriod = R.plurals.subscription_years_plural
            textValuePeriod = 1
        } else {
            textTypePeriod = R.plurals.subscription_months_plural
            textValuePeriod = mainPlan.period
        }

        val priceText = TextFormatter.formatPrice(mainPlan.amountPrice, mainPlan.currency)
        val textPeriod = resources.getQuantityString(textTypePeriod, textValuePeriod, textValuePeriod)
        val price =
            "${priceText.bidiWrap()} / ${textPeriod.bidiWrap()}"

        price.let {
            val fullPrice =
                context?.getString(R.string.llc_subscription_prolongation_description_android, it)
                    ?: ""
            requireView().findViewById<AppCompatTextView>(R.id.price_info).text = fullPrice
        }

        // Shows the per-month amount, derived from the total price and the period, with a trailing
        // asterisk.
        val priceWithoutCurrency =
            TextFormatter.formatPrice(SkuRowData.amountPricePerMonth(mainPlan.amountPrice, mainPlan.period), mainPlan.currency).bidiWrap()
        val formattedPrice =
            priceWithoutCurrency + "/" + getString(R.string.subscription_month).bidiWrap() + "*"

        requireView().findViewById<AppCompatTextView>(R.id.price_view).text =
            formattedPrice
    }

    override fun showUserSubscriptions() {
        // Requests the onboarding plans for the chosen language, using an empty string when the
        // argument is missing.
        val language = arguments?.getString(EXTRA_SELECTABLE_STYLE, "") ?: ""
        mPresenter.requestOnboardingPlans(language)
    }

    /**
     * Publishes the current state again on request, without showing the popup.
     */
    override fun checkPaymentState() {
        sendPaymentStateToRoot()
    }

    override fun handleWhenShowError() {
        super.handleWhenShowError()
        // After an error the close button is turned on whatever canSkip says, so the user can
        // leave the page.
        changeEnableButtonClose(true)
    }

    private fun sendPaymentStateToRoot(showPopup: Boolean = false) {
        // This is the default label, and it is kept unless both params and a plan are present.
        var buttonTextNext: String = getString(R.string.btn_next).uppercase(Locale.getDefault())

        val params = subscriptionParams
        val currentItem = currentPlan

        if (params != null && currentItem != null) {
            // Maps the remote key by ordinal, so the two enums must list their constants in the
            // same order.
            val param = MountainButtonTrialParam.values()[params.mountainPurchaseKey!!.ordinal]
            buttonTextNext = when (param) {
                MountainButtonTrialParam.MOUNTAIN_TRIAL -> getTrialPeriodDescription(currentItem.trialPeriod)
                else -> getString(R.string.btn_next).uppercase(Locale.getDefault())
            }
        }

        // The first flag is true only when a plan has been loaded.
        OnboardingPaymentState(
            currentItem != null, showPopup, buttonTextNext
        ).let {
            rxBus.accept(OnboardingWhiteRxEvent.UpdatePaymentStateRxEvent(it))
        }
    }

    /**
     * Keeps the visibility and the click listener in step. When hidden, the listener is removed so
     * that no stale cancel can fire.
     */
    private fun changeEnableButtonClose(enable: Boolean) {
        if (enable) {
            ViewUtils.visible(requireView().findViewById<ImageView>(R.id.close_subscription_image_view))
            requireView().findViewById<ImageView>(R.id.close_subscription_image_view)
                .setOnClickListener {
                    // Tells the onboarding flow that payment was skipped.
                    rxBus.accept(OnboardingWhiteRxEvent.PaymentCancelOnboardingRxEvent)
                }
        } else {
            ViewUtils.gone(requireView().findViewById<ImageView>(R.id.close_subscription_image_view))
            requireView().findViewById<ImageView>(R.id.close_subscription_image_view)
                .setOnClickListener(null)
        }
    }

    companion object {

        private const val EXTRA_SELECTABLE_STYLE = "extra_selectable_style"

        /**
         * Stores the chosen language under EXTRA_SELECTABLE_STYLE, which onViewCreated and
         * showUserSubscriptions read back.
         */
        fun newInstance(
            chosenOnboardingLanguage: String
        ): OnboardingMountainFragment {
            val instance = OnboardingMountainFragment()
            Bundle().apply {
                putString(EXTRA_SELECTABLE_STYLE, chosenOnboardingLanguage)
            }.also { instance.arguments = it }

            return instance
        }
    }
}
