/*
 * Shows one subscription plan on a full-screen purchase page. onViewCreated loads the remote
 * subscription params for the user's saved language and wires the close button to back navigation.
 * Depending on a remote flag, it either turns on an all-plans link that swaps in
 * DefaultWhiteSubscriptionFragment or hides that link. showPlans lets the inherited sortPlans
 * choose a plan, and handlePlan fills both price labels, sets the accept button text and binds
 * that button to the purchase flow. subscriptionParams must be set in onViewCreated before
 * handlePlan runs, or the button text is left unchanged.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.alnetor.ewa_core.subscription.presentation.MountainButtonTrialParam
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.TextFormatter
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.subscription.domain.SkuRowData
import com.alnetor.ewaapp.utils.ViewUtils
import com.alnetor.ewaapp.utils.extensions.bidiWrap
import com.alnetor.ewaapp.utils.extensions.getLocalizedStringRes

import java.util.Locale

class MountainSubscriptionFragment : MountainAbstractFragment() {

    /**
     * Tells the inherited injection setup to build the screen with the SUBSCRIPTION wiring.
     */
    override val injectTag: ScreenSubscriptionInjector.Tag
        get() = ScreenSubscriptionInjector.Tag.SUBSCRIPTION

    override fun getLayoutId(): Int = R.layout.mountain_subscription_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val remoteConfig = remoteConfigUseCase.config()
        // Falls back to the "en" params when no user language is saved.
        subscriptionParams =
            remoteConfig.getSubscriptionParamsByLangCode(mPrefManager.userLang ?: "en")

        requireView().findViewById<AppCompatTextView>(R.id.secondary_title_text_view).setText(
            requireContext().getLocalizedStringRes(R.string.get_full_access_to_app))

        ViewUtils.visible(requireView().findViewById<ImageView>(R.id.close_subscription_image_view))
        requireView().findViewById<ImageView>(R.id.close_subscription_image_view)
            .setOnClickListener { activity?.onBackPressed() }

        // The remote flag decides whether the all-plans link opens the full plan list or is
        // hidden.
        if (subscriptionParams!!.mountainButtonAppPlans) {
            requireView().findViewById<AppCompatTextView>(R.id.all_plans_button)
                .setOnClickListener {
                    // Reads the flag stored by newInstance, with false as the default when the key
                    // is absent.
                    val isSelectableStyle =
                        arguments?.getBoolean(EXTRA_SELECTABLE_STYLE, false)
                    // Adds the transaction to the back stack under TAG, so back returns to this
                    // page. commitAllowingStateLoss lets the swap commit even after the activity
                    // has saved its state.
                    fragmentManager!!
                        .beginTransaction()
                        .addToBackStack(TAG)
                        .replace(
                            R.id.container, DefaultWhiteSubscriptionFragment.newInstance(
                                isSelectableStyle!!, null
                            ), TAG
                        )
                        .commitAllowingStateLoss()
                }
        } else {
            ViewUtils.gone(requireView().findViewById<AppCompatTextView>(R.id.all_plans_button))
        }

        // Takes the button colour from the remote onboarding style, not from the layout.
        requireView().findViewById<AppCompatButton>(R.id.button_accept)
            .setBackgroundResource(remoteConfigUseCase.config().onboardingColorButtonStyle.colorRes)
    }

    /**
     * sortPlans returns one plan or null. On null the labels and currentPlan stay as they were.
     */
    override fun showPlans(items: List<SubscriptionRealmItem>) {
        val item = sortPlans(items)
        item?.let { mainPlan ->
            handlePlan(mainPlan)
            currentPlan = item
        }
    }

    override fun handlePlan(mainPlan: SubscriptionRealmItem) {
        // Returns early when the fragment is not attached, because the steps below need resources
        // and the view.
        activity ?: return

        // The period is counted in months. For example, 12 shows as the years plural with quantity
        // 1, while 3 shows as the months plural with quantity 3.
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
        // The quantity both picks the plural form and fills its format argument.
        val textPeriod = resources.getQuantityString(textTypePeriod, textValuePeriod, textValuePeriod)
        val price =
            "${priceText.bidiWrap()} / ${textPeriod.bidiWrap()}"

        price.let {
            val fullPrice =
                context?.getString(R.string.llc_subscription_prolongation_description_android, it)
                    ?: ""
            requireView().findViewById<AppCompatTextView>(R.id.price_info).text = fullPrice
        }

        // Shows the plan as a per-month amount, computed from the total price and the period in
        // months.
        val priceWithoutCurrency =
            TextFormatter.formatPrice(SkuRowData.amountPricePerMonth(mainPlan.amountPrice, mainPlan.period), mainPlan.currency).bidiWrap()
        val formattedPrice =
            priceWithoutCurrency + "/" + getString(R.string.subscription_month).bidiWrap() + "*"


        requireView().findViewById<AppCompatTextView>(R.id.price_view).text =
            formattedPrice

        subscriptionParams?.let { params ->
            val param = MountainButtonTrialParam.values()[params.mountainPurchaseKey!!.ordinal]
            val buttonText = when (param) {
                // Trial mode shows the plan's trial description, and any other mode shows an
                // uppercase next label.
                MountainButtonTrialParam.MOUNTAIN_TRIAL -> getTrialPeriodDescription(mainPlan.trialPeriod)
                else -> getString(R.string.btn_next).uppercase(Locale.getDefault())
            }
            requireView().findViewById<AppCompatButton>(R.id.button_accept).text = buttonText
        }

        // The listener is set again on each call and captures this plan, so a tap buys the most
        // recently shown plan.
        requireView().findViewById<AppCompatButton>(R.id.button_accept).setOnClickListener {
            mPresenter.startPurchaseFlow(mainPlan)
        }
    }

    override fun showUserSubscriptions() {
        // Asks the presenter for the regular plan list, not the onboarding one.
        mPresenter.requestPlans()
    }

    companion object {
        private val TAG: String = MountainSubscriptionFragment::class.java.simpleName
        private const val EXTRA_SELECTABLE_STYLE = "extra_selectable_style"

        /**
         * Stores the selectable-style flag that the all-plans link later passes on.
         */
        fun newInstance(
            selectableStyle: Boolean
        ): MountainSubscriptionFragment {
            val instance = MountainSubscriptionFragment()
            Bundle().apply {
                putBoolean(EXTRA_SELECTABLE_STYLE, selectableStyle)
            }.also { instance.arguments = it }

            return instance
        }
    }
}
