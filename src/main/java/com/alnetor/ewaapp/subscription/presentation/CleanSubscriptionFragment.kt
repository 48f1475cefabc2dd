/*
 * Shows a single-plan subscription screen in the CLEAN style. The fragment is injected and its
 * layout inflated, then onViewCreated wires the close button and the localized feature texts. Each
 * onResume asks the presenter for plans, and the presenter answers through showPlans. showPlans
 * takes the first plan, fills the buy button label and the price line from that plan's trial
 * period, period and price, and binds the buy click to the purchase flow. mSuccessCallback is
 * cleared on detach, so a success reported after that reaches no host.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.TextFormatter
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.subscription.domain.SkuRowData
import com.alnetor.ewaapp.subscription.presentation.adapter.PriceUtils
import com.alnetor.ewaapp.utils.extensions.getLocalizedStringRes

class CleanSubscriptionFragment : SubscriptionFragment() {
    override val style: SubscriptionStyle = SubscriptionStyle.CLEAN

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected members such as mPresenter are
        // already set when the base class's onCreate runs; injectTag selects the component.
        ScreenSubscriptionInjector.getInstance().getComponent(tag = injectTag).inject(this)
        super.onCreate(savedInstanceState)
        // A retained instance keeps its fields across configuration changes instead of being
        // rebuilt.
        retainInstance = true
    }

    override val injectTag = ScreenSubscriptionInjector.Tag.SUBSCRIPTION

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.clean_subscription_type_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.close_subscription_image_view).setOnClickListener {
            activity?.onBackPressed()
        }

        // The feature texts are set in code from getLocalizedStringRes and replace whatever text
        // the layout holds.
        requireView().findViewById<TextView>(R.id.llc_subscription_feature_many_books).setText(requireContext().getLocalizedStringRes(R.string.llc_subscription_feature_many_books))

        requireView().findViewById<TextView>(R.id.llc_subscription_feature_many_words).setText(requireContext().getLocalizedStringRes(R.string.llc_subscription_feature_many_words))

        val privacyTextView = requireView().findViewById<TextView>(R.id.terms_privacy_text)
        privacyTextView.makePrivacyPolicyText()
    }

    override fun onResume() {
        super.onResume()
        // Plans are requested on every resume, not only once, so coming back to the screen reloads
        // the plan and its price.
        requestSubscriptions()
    }

    override fun onDetach() {
        super.onDetach()
        mSuccessCallback = null
    }

    override fun showSuccess() {
        mSuccessCallback?.doOnSubscriptionFinishedWithSuccess()
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            val progressLayout = requireView().findViewById<FrameLayout>(R.id.progress_layout)
            progressLayout.visibility = View.VISIBLE
        } else {
            // Hiding is deferred by 200 ms on the progress view's message queue, while showing is
            // immediate; a show that arrives within those 200 ms is still followed by the pending
            // hide.
            requireView().findViewById<FrameLayout>(R.id.progress_layout).postDelayed({
                // The view may already be gone when the delayed hide runs
                val progressLayout = view?.findViewById<FrameLayout>(R.id.progress_layout)
                progressLayout?.visibility = View.GONE
            }, 200)
        }
    }

    override fun showPlans(items: List<SubscriptionRealmItem>) {
        // Only the first plan is used, and an empty list leaves the screen unchanged.
        items.firstOrNull()?.let {
            handlePlan(it)
        }
    }

    private fun requestSubscriptions() {
        mPresenter.requestPlans()
    }

    private fun handlePlan(plan: SubscriptionRealmItem) {
        // Returns early while detached, because the steps below need the fragment's view, context
        // and resources.
        if (activity == null) return

        requireView().findViewById<TextView>(R.id.button_buy).visibility = View.VISIBLE
        updateSubscriptionDetail(plan)
        updatePriceInfo(plan)

        // The listener captures this plan, and a later call replaces it, so the button buys the
        // plan shown last.
        requireView().findViewById<TextView>(R.id.button_buy).setOnClickListener {
            mPresenter.startPurchaseFlow(plan)
        }
    }

    private fun updatePriceInfo(planModel: SubscriptionRealmItem) {
        val amountPrice = planModel.amountPrice
        val currency = planModel.currency
        val formattedPriceStr = TextFormatter.formatPrice(amountPrice, currency)
        // A trialPeriod above zero shows the renewal price. Periods 6 and 12 use the half-year and
        // year strings. Any other period picks a plural form by the period and passes the period
        // and the formatted price; for example, period 3 selects the form for 3. A trialPeriod of
        // zero or below goes to the one-time branch.
        if (planModel.trialPeriod > 0) {
            val period = planModel.period
            val textStr =
                when (period) {
                    6 -> {
                        getString(R.string.llc_subscription_prolongation_halfyear, formattedPriceStr)
                    }
                    12 -> getString(R.string.llc_subscription_prolongation_year, formattedPriceStr)
                    else -> {
                        resources.getQuantityString(R.plurals.llc_subscription_prolongation_months, period, period, formattedPriceStr)
                    }
                }
            requireView().findViewById<TextView>(R.id.price_info).text = textStr
            requireView().findViewById<TextView>(R.id.price_info).visibility = View.VISIBLE
        } else {
            // Without a trial, the line shows the full price as a one-time charge next to the
            // amount SkuRowData.amountPricePerMonth derives from the price and period, both in the
            // plan's currency.
            val perMonthAmountPrice = SkuRowData.amountPricePerMonth(planModel.amountPrice, planModel.period)
            val perMonthCurrency = planModel.currency
            val perMounthFormattedPriceStr = TextFormatter.formatPrice(perMonthAmountPrice, perMonthCurrency)
            requireView().findViewById<TextView>(R.id.price_info).text =
                getString(R.string.label_will_be_charged_with_one_time_payment, formattedPriceStr, perMounthFormattedPriceStr)

            requireView().findViewById<TextView>(R.id.price_info).visibility = View.VISIBLE
        }
    }

    private fun updateSubscriptionDetail(planModel: SubscriptionRealmItem) {
        // The label follows the same trialPeriod test as the price line: it shows the trial length
        // text when there is a trial, otherwise the get-access label.
        requireView().findViewById<TextView>(R.id.button_buy).text =
            if (planModel.trialPeriod > 0) {
                PriceUtils.getTrialPeriodDescription(context, planModel.trialPeriod)
            } else {
                getString(R.string.label_get_access_now)
            }
    }

    companion object {
        fun newInstance(): CleanSubscriptionFragment {
            return CleanSubscriptionFragment()
        }
    }
}
