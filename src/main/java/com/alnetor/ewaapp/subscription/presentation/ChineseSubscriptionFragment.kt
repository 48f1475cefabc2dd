/*
 * Shows a subscription paywall that offers a trial plan and, when the fragment is created with the
 * checkbox flag, an optional monthly plan behind a checkbox. Each resume asks the presenter for
 * plans, and showPlans receives the list. sortPlans reduces that list to at most two plans.
 * handlePlan then wires the checkbox, its row and the buy button so that every toggle rewrites the
 * price labels and the button text through updateViewsByChecked. The buy button starts the
 * purchase flow for whichever plan the checkbox currently selects.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.TextFormatter
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.ProductType
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.subscription.domain.SkuRowData
import com.alnetor.ewaapp.subscription.presentation.adapter.PriceUtils
import com.alnetor.ewaapp.utils.extensions.bidiWrap
import com.alnetor.ewaapp.utils.extensions.getLocalizedStringRes
import javax.inject.Inject

class ChineseSubscriptionFragment : SubscriptionFragment() {

    @Inject lateinit var mPrefManager: PreferencesManager

    /**
     * Resolved once, on first access, from the arguments set by newInstance: true gives
     * CHINESE_CHECKBOX, while false or a missing argument gives CHINESE.
     */
    override val style by lazy {
        arguments?.getBoolean(EXTRA_CHECK_BOX)?.takeIf { it }?.run {
            SubscriptionStyle.CHINESE_CHECKBOX
        } ?: SubscriptionStyle.CHINESE
    }
    override val injectTag = ScreenSubscriptionInjector.Tag.SUBSCRIPTION

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that injected fields are already set when the
        // base class's onCreate runs.
        ScreenSubscriptionInjector.getInstance()
                .getComponent(injectTag)
                .inject(this)
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes instead of recreating it.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.chinesee_subscription_type_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.close_subscription_image_view).setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.llc_subscription_feature_many_books).setText(
            requireContext().getLocalizedStringRes(R.string.llc_subscription_feature_many_books))
        requireView().findViewById<TextView>(R.id.llc_subscription_feature_many_words).setText(
            requireContext().getLocalizedStringRes(R.string.llc_subscription_feature_many_words))

        requireView().findViewById<TextView>(R.id.terms_privacy_text).makePrivacyPolicyText()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the plan list is fetched again each time the screen returns to
        // the foreground.
        requestSubscriptions()
    }

    override fun onDetach() {
        super.onDetach()

        // Dropping the callback on detach means a success reported afterwards is ignored instead
        // of reaching a host that is gone.
        mSuccessCallback = null
    }

    override fun showSuccess() {
        mSuccessCallback?.doOnSubscriptionFinishedWithSuccess()
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            requireView().findViewById<FrameLayout>(R.id.progress_layout).visibility = View.VISIBLE
        } else {
            // Hiding waits 200 ms, and the delayed block looks the view up with view?. because the
            // view may already be destroyed when it runs.
            requireView().findViewById<FrameLayout>(R.id.progress_layout).postDelayed({
                view?.findViewById<FrameLayout>(R.id.progress_layout)?.visibility = View.GONE
            }, 200)
        }
    }

    override fun showPlans(items: List<SubscriptionRealmItem>) {
        val skusInOrder = sortPlans(items)
        // After sortPlans the first entry is the main plan and the optional second entry is the
        // monthly alternative; an empty list leaves the screen untouched.
        val mainPlan = skusInOrder.firstOrNull()
        val monthPlan = skusInOrder.getOrNull(1)

        mainPlan?.run {
            handlePlan(mainPlan, monthPlan)
        }
    }

    private fun requestSubscriptions() {
        mPresenter.requestPlans()
    }

    private fun handlePlan(
        mainPlan: SubscriptionRealmItem,
        monthPlan: SubscriptionRealmItem?
    ) {
        // Skips all view work when the fragment is no longer attached to an activity.
        if (activity == null) return

        requireView().findViewById<LinearLayout>(R.id.checkbox_layout).visibility = if (monthPlan != null) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.button_buy).visibility = View.VISIBLE

        // The starting state counts as monthly only if a monthly plan exists, so a checkbox
        // restored as checked with no monthly plan still shows the main plan.
        updateViewsByChecked(
            mainPlan, monthPlan,
            requireView().findViewById<CheckBox>(R.id.monthly_payment_checkbox).isChecked && monthPlan != null)

        requireView().findViewById<CheckBox>(R.id.monthly_payment_checkbox).setOnCheckedChangeListener { _, isChecked ->
            updateViewsByChecked(mainPlan, monthPlan, isChecked)
        }
        // Tapping anywhere on the row flips the checkbox, which fires the listener above and
        // refreshes the views.
        requireView().findViewById<LinearLayout>(R.id.checkbox_layout).setOnClickListener {
            requireView().findViewById<CheckBox>(R.id.monthly_payment_checkbox).isChecked =
                !requireView().findViewById<CheckBox>(R.id.monthly_payment_checkbox).isChecked
        }
        requireView().findViewById<TextView>(R.id.button_buy).setOnClickListener {
            // Uses the same rule as the initial state: the monthly plan is bought only when it
            // exists and the box is checked.
            val itemToBuy =
                if (monthPlan != null && requireView().findViewById<CheckBox>(R.id.monthly_payment_checkbox).isChecked) {
                    monthPlan
                } else {
                    mainPlan
                }
            mPresenter.startPurchaseFlow(itemToBuy)
        }
    }

    private fun updateViewsByChecked(
        mainPlan: SubscriptionRealmItem,
        monthPlan: SubscriptionRealmItem?,
        isChecked: Boolean
    ) {
        // When the chosen plan is null, month_price and the button text keep their previous
        // values.
        val checkedItem = if (isChecked) monthPlan else mainPlan

        checkedItem?.let { updatePricePerMonth(it) }

        if (isChecked) {
            // INVISIBLE rather than GONE keeps the space of the price info, so the layout does not
            // shift when the box is toggled.
            requireView().findViewById<TextView>(R.id.price_info).visibility = View.INVISIBLE
        } else {
            updatePriceInfo(mainPlan)
        }

        (if (isChecked) monthPlan else mainPlan)?.let { updateSubscriptionDetail(it) }
    }

    private fun updatePricePerMonth(planModel: SubscriptionRealmItem) {
        // The price per month comes from the plan's total amount and its period.
        val perMonthPrice =
            SkuRowData.amountPricePerMonth(planModel.amountPrice, planModel.period)
        val perMonthFormattedPrice = TextFormatter.formatPrice(perMonthPrice, planModel.currency)

        // Each part is passed through bidiWrap on its own before the two are joined with " / ".
        requireView().findViewById<TextView>(R.id.month_price).text =
            "${perMonthFormattedPrice.bidiWrap()} / ${getString(R.string.subscription_month).bidiWrap()}"
    }

    private fun updatePriceInfo(planModel: SubscriptionRealmItem) {
        val priceFormatted = TextFormatter.formatPrice(planModel.amountPrice, planModel.currency)
        if (planModel.trialPeriod > 0) {
            val period = planModel.period
            // Periods of 12 and 6 use dedicated year and half-year strings; any other period uses
            // the plural resource, so period 3 picks the quantity form for 3 and passes 3 and the
            // price as arguments.
            val desc =
                when (period) {
                    12 -> {
                        getString(R.string.llc_subscription_prolongation_year, priceFormatted)
                    }
                    6 -> {
                        getString(R.string.llc_subscription_prolongation_halfyear, priceFormatted)
                    }
                    else -> {
                        resources.getQuantityString(R.plurals.llc_subscription_prolongation_months, period, period, priceFormatted)
                    }
                }
            requireView().findViewById<TextView>(R.id.price_info).text = desc
            requireView().findViewById<TextView>(R.id.price_info).visibility = View.VISIBLE
        } else {
            val perMonthPrice =
                SkuRowData.amountPricePerMonth(planModel.amountPrice, planModel.period)

            val perMonthFormattedPrice = TextFormatter.formatPrice(perMonthPrice, planModel.currency)
            // Without a trial the label shows both the full one-time charge and its per-month
            // equivalent.
            requireView().findViewById<TextView>(R.id.price_info).text =
                getString(
                    R.string.label_will_be_charged_with_one_time_payment,
                    priceFormatted,
                    perMonthFormattedPrice
                )
            requireView().findViewById<TextView>(R.id.price_info).visibility = View.VISIBLE
        }
    }

    private fun updateSubscriptionDetail(planModel: SubscriptionRealmItem) {
        requireView().findViewById<TextView>(R.id.button_buy).text =
            if (planModel.trialPeriod > 0) {
                // With a trial the button names the trial length; otherwise it offers immediate
                // access.
                PriceUtils.getTrialPeriodDescription(context, planModel.trialPeriod)
            } else {
                getString(R.string.label_get_access_now)
            }
    }

    // Main plan is the first subscription with a trial; a monthly plan is added only in checkbox mode.
    private fun sortPlans(items: List<SubscriptionRealmItem>): List<SubscriptionRealmItem> {
        // Only SUBSCRIPTION-type items with a trial period above zero can become the main plan.
        val mainPlan = items.firstOrNull { it.type == ProductType.SUBSCRIPTION.name && it.trialPeriod > 0 }
        val monthPlan =
            if (mainPlan != null && arguments?.getBoolean(EXTRA_CHECK_BOX) == true) {
                items.firstOrNull {
                    it.type == ProductType.SUBSCRIPTION.name &&
                        it.period == 1 &&
                        it.sku != mainPlan.sku
                }
            } else {
                if (mainPlan == null) {
                    // With no trial subscription, the first item of any type is used, and
                    // listOfNotNull puts it first, so showPlans treats it as the main plan.
                    items.firstOrNull()
                } else {
                    null
                }
            }
        return listOfNotNull(mainPlan, monthPlan)
    }

    companion object {

        const val EXTRA_CHECK_BOX = "EXTRA_CHECK_BOX"

        /**
         * The flag is stored in the arguments Bundle rather than in a field, so it survives
         * recreation and is read later by style and sortPlans.
         */
        fun newInstance(checkBox: Boolean): ChineseSubscriptionFragment {
            val fragment = ChineseSubscriptionFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(EXTRA_CHECK_BOX, checkBox)
            }
            return fragment
        }
    }
}
