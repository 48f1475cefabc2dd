/*
 * Shows a subscription offer screen and drives an injected presenter through the fragment
 * lifecycle. On first creation it logs visit analytics. On each resume it passes itself to the
 * presenter and requests the plan list; results come back through the overridden show methods.
 * sortPlans reduces the plans to a main plan and an optional second plan. handlePlan fills the
 * price labels, wires the buy button to the purchase flow and wires the second button to open a
 * VIP fragment for the second plan. Errors open a dialog whose button logs a retry event and
 * requests the plans again.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.Extensions
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.SubscriptionArabicVisited
import com.alnetor.ewaapp.analytics.SubscriptionRetryClickAfterError
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.ProductType
import com.alnetor.ewaapp.prelogin.onboarding.data.model.SkuRowData
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.subscription.presentation.adapter.PriceUtils
import com.alnetor.ewaapp.ui.views.CustomFontTextView
import javax.inject.Inject

open class ArabicSubscriptionFragment : SubscriptionFragment() {

    companion object {
        private val TAG: String = ArabicSubscriptionFragment::class.java.simpleName

        fun newInstance(): ArabicSubscriptionFragment {
            return ArabicSubscriptionFragment()
        }
    }

    @Inject
    lateinit var mEventsLogger: EventsLogger

    @Inject
    lateinit var mPrefManager: PreferencesManager

    @Inject
    lateinit var mPresenter: SubscriptionsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before the lateinit fields are read just below, otherwise accessing
        // them throws UninitializedPropertyAccessException.
        ScreenSubscriptionInjector.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
        // The instance is kept across configuration changes, so the presenter and the injected
        // fields survive rotation.
        retainInstance = true

        // The bundle is null only on a fresh creation, so the visit event and screen tracking are
        // not sent again when the fragment is recreated from saved state.
        if (savedInstanceState == null) {
            val sourcePage = mPrefManager.sourcePageSubscription
            mEventsLogger.trackEvent(SubscriptionArabicVisited(sourcePage))
            // activity!! throws if the fragment is not attached; during onCreate it is attached.
            mEventsLogger.trackScreen(activity!!, TAG)
        }
        mPresenter.onCreate()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.arabic_subscription_type_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.close_subscription_image_view).setOnClickListener { activity?.onBackPressed() }
        requireView().findViewById<CustomFontTextView>(R.id.llc_subscription_feature_many_books).text = Extensions.getLocalizedStringRes(requireContext(), R.string.llc_subscription_feature_many_books)
        requireView().findViewById<CustomFontTextView>(R.id.llc_subscription_feature_many_words).text = Extensions.getLocalizedStringRes(requireContext(),  R.string.llc_subscription_feature_many_words)
    }


    override fun onResume() {
        super.onResume()
        mPresenter.onResume(this)
        // Runs on every resume, so the plans are fetched again after returning from the background
        // or from the VIP screen. It is open, so subclasses can change how the request is made.
        requestSubscriptions()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.clear()
    }

    override fun onDetach() {
        super.onDetach()
        // The inherited callback is cleared here, so a showSuccess arriving after detach reaches
        // the safe call and does nothing.
        mSuccessCallback = null
    }

    override fun showError(messageResId: Int) {
        showError(getString(messageResId))
    }

    override fun showError(errorMessage: String) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_simple, null)
        dialogView.findViewById<TextView>(R.id.messageView).text = errorMessage
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setCancelable(true)
            .create()
        // The retry button logs its event and closes the dialog before requesting again. A new
        // failure then opens a fresh dialog instead of stacking on this one.
        dialogView.findViewById<Button>(R.id.positiveButton).setOnClickListener {
            mEventsLogger.trackEvent(SubscriptionRetryClickAfterError())
            dialog.dismiss()
            requestSubscriptions()
        }
        dialog.show()
    }

    override fun showSuccess() {
        mSuccessCallback?.doOnSubscriptionFinishedWithSuccess()
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            requireView().findViewById<FrameLayout>(R.id.progress_layout).visibility = View.VISIBLE
        } else {
            // Hiding is delayed by 200 ms. The lambda uses view? because the view may be destroyed
            // by then, and requireView would throw.
            requireView().findViewById<FrameLayout>(R.id.progress_layout).postDelayed({
                view?.findViewById<FrameLayout>(R.id.progress_layout)?.visibility = View.GONE
            }, 200L)
        }
    }

    /**
     * Only the first two sorted plans are used. If sortPlans returns nothing, the view is left
     * unchanged and the buy buttons keep their layout defaults.
     */
    override fun showSubscriptionData(items: List<SubscriptionRealmItem>) {
        sortPlans(items).let { plans ->
            val mainPlan = plans.firstOrNull()
            if (mainPlan != null) {
                handlePlan(mainPlan, plans.getOrNull(1))
            }
        }
    }

    open fun requestSubscriptions() = mPresenter.requestSubscriptions()

    open fun openVip(plan: SubscriptionRealmItem) {
        if (activity != null) {
            // The VIP fragment is added into this fragment's own container on top of it, and it
            // goes on the back stack so back removes it. commitAllowingStateLoss lets the commit
            // go through after state is saved, at the cost of the transaction not being restored.
            fragmentManager?.beginTransaction()
                ?.add(id, ArabicVipSubscriptionFragment.newInstance(plan.sku))
                ?.addToBackStack(null)
                ?.commitAllowingStateLoss()
        }
    }

    private fun handlePlan(mainPlan: SubscriptionRealmItem, additionalPlan: SubscriptionRealmItem?) {
        // Presenter results can arrive after detach; without this guard, requireContext and
        // getString below would throw.
        if (activity == null) return

        updatePricePerMonth(mainPlan)
        updatePriceInfo(mainPlan)
        updateSubscriptionDetail(mainPlan)
        requireView().findViewById<CustomFontTextView>(R.id.button_buy).visibility = View.VISIBLE
        requireView().findViewById<CustomFontTextView>(R.id.button_buy).setOnClickListener { mPresenter.startPurchaseFlow(mainPlan) }
        // The second button is shown only when a second plan exists, so openVip always receives a
        // non-null plan.
        requireView().findViewById<CustomFontTextView>(R.id.button_vip).visibility = if (additionalPlan == null) View.GONE else View.VISIBLE
        if (additionalPlan != null) {
            requireView().findViewById<CustomFontTextView>(R.id.button_vip).setOnClickListener { openVip(additionalPlan) }
        }
    }
    
    private fun updatePricePerMonth(planModel: SubscriptionRealmItem) {
        val amountPrice = SkuRowData.amountPricePerMonth(planModel.amountPrice, planModel.period)
        val priceString = SkuRowData.formatPrice(amountPrice, planModel.currency)
        requireView().findViewById<CustomFontTextView>(R.id.month_price).text = priceString + " / " + getString(R.string.subscription_month)
    }


    private fun updatePriceInfo(planModel: SubscriptionRealmItem) {
        val priceString = planModel.amountPrice.let { amountPrice -> SkuRowData.formatPrice(amountPrice, planModel.currency) }
        // With a trial, the renewal text depends on the period. 6 uses the half-year string and 12
        // the year string. Any other value uses the months plural, with period as both the
        // quantity and the first format argument, so period 3 gives the "3 months" form followed
        // by the price.
        if (planModel.trialPeriod > 0) {
            val priceInfoPaidText =
                if (planModel.period == 6)
                    getString(R.string.llc_subscription_prolongation_halfyear, priceString)
                else if (planModel.period == 12)
                    getString(R.string.llc_subscription_prolongation_year, priceString)
                else
                    resources.getQuantityString(R.plurals.llc_subscription_prolongation_months, planModel.period, planModel.period, priceString)
            requireView().findViewById<CustomFontTextView>(R.id.price_info).text = priceInfoPaidText
            requireView().findViewById<CustomFontTextView>(R.id.price_info).visibility = View.VISIBLE
        } else {
            // Without a trial, the text shows the full one-time price and the same amount
            // converted to a monthly price.
            val pricePerMonth = planModel.amountPrice.let { amountPrice -> SkuRowData.amountPricePerMonth(amountPrice, planModel.period) }
                .let { amountPrice -> SkuRowData.formatPrice(amountPrice, planModel.currency) }
            val priceInfoNoTrial = getString(R.string.label_will_be_charged_with_one_time_payment, priceString, pricePerMonth)
            requireView().findViewById<CustomFontTextView>(R.id.price_info).text = priceInfoNoTrial
            requireView().findViewById<CustomFontTextView>(R.id.price_info).visibility = View.VISIBLE
        }
    }

    private fun updateSubscriptionDetail(planModel: SubscriptionRealmItem) {
        // The buy button reads as a trial description when the plan has a trial and as an
        // immediate-access label otherwise.
        requireView().findViewById<CustomFontTextView>(R.id.button_buy).setText(if (planModel.trialPeriod > 0) {
            PriceUtils.getTrialPeriodDescription(context, planModel.trialPeriod)
        } else {
            getString(R.string.label_get_access_now)
        })

        // The renewal notice under the button is shown only for the Ewa flavor; other flavors hide
        // it.
        if (BuildHelper.isFlavorEwa()) {
            val period = planModel.period
            val priceStr = SkuRowData.formatPrice(planModel.amountPrice, planModel.currency)

            val plurals: Int
            var quantity: Int
            // Period 12 becomes the years plural with quantity 1, giving "price / 1 year". Every
            // other period, including 24, uses the months plural with the period itself as the
            // quantity, so 6 gives "price / 6 months".
            if (period == 12) {
                plurals = R.plurals.subscription_years_plural
                quantity = 1
            } else {
                plurals = R.plurals.subscription_months_plural
                quantity = period
            }
            val subDescription = priceStr + " / " + resources.getQuantityString(plurals, quantity, quantity)
            val descriptionText = requireContext().getString(R.string.llc_subscription_prolongation_notice_android, subDescription)
            requireView().findViewById<CustomFontTextView>(R.id.subscription_detail_text_view).text = descriptionText
            requireView().findViewById<CustomFontTextView>(R.id.subscription_detail_text_view).visibility = View.VISIBLE
        } else {
            requireView().findViewById<CustomFontTextView>(R.id.subscription_detail_text_view).visibility = View.GONE
        }
    }

    /**
     * The main plan is the first item of SUBSCRIPTION type with a positive trial. The second is
     * the first item of any type with a trialPeriod of exactly 0, so the two can never be the same
     * item. When no main plan exists but a no-trial plan does, the result has that single plan,
     * and showSubscriptionData treats it as the main plan with no VIP button. An item with a
     * negative trial matches neither filter.
     */
    private fun sortPlans(items: List<SubscriptionRealmItem>): List<SubscriptionRealmItem> {
        val mainPlane = items.firstOrNull { it.type == ProductType.SUBSCRIPTION.name && it.trialPeriod > 0 }
        val additionalPlan = items.firstOrNull { it.trialPeriod == 0 }
        return listOfNotNull(mainPlane, additionalPlan)
    }

}
