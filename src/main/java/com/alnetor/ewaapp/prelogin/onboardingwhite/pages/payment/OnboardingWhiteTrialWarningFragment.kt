/*
 * Shows one subscription plan, chosen by the plan id in the arguments, with its price after the
 * trial, and lets the user start the purchase or cancel onboarding. On each resume the fragment
 * attaches itself to the presenter and requests onboarding subscriptions for the stored language.
 * The presenter then answers through showSubscriptionData, showError, showProgress or showSuccess.
 * The presenter's lifecycle follows the fragment: onCreate after injection, onResume and onPause,
 * and clear in onDestroy.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.SubscriptionRetryClickAfterError
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.prelogin.onboarding.data.model.SkuRowData
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.PageBackPressed
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.PaymentCancelOnboardingRxEvent
import com.alnetor.ewaapp.rx.RxBus
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.subscription.presentation.SubscriptionFragment
import com.alnetor.ewaapp.subscription.presentation.SubscriptionsPresenter
import com.alnetor.ewaapp.ui.views.CustomFontTextView
import com.alnetor.ewaapp.utils.ViewUtils
import javax.inject.Inject

class OnboardingWhiteTrialWarningFragment : SubscriptionFragment(), PageBackPressed {

    companion object {
        private const val EXTRA_PLAN_ID = "EXTRA_PLAN_ID"
        private const val EXTRA_ONBOARD_LANGUAGE = "EXTRA_ONBOARD_LANGUAGE"

        /**
         * The plan id is later compared against each item's sku, and the language is sent with
         * every subscription request; both live in arguments so they survive recreation.
         */
        fun newInstance(
            planId: String,
            chosenOnboardingLanguage: String
        ): OnboardingWhiteTrialWarningFragment {
            val fragment = OnboardingWhiteTrialWarningFragment()
            val args = Bundle()
            args.putString(EXTRA_PLAN_ID, planId)
            args.putString(EXTRA_ONBOARD_LANGUAGE, chosenOnboardingLanguage)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var mPrefManager: PreferencesManager

    @Inject
    lateinit var mPresenter: SubscriptionsPresenter

    @Inject
    lateinit var eventsLogger: EventsLogger

    @Inject
    lateinit var rxBus: RxBus

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the lateinit fields before mPresenter.onCreate and any other use; reading them
        // before this call would throw UninitializedPropertyAccessException.
        ScreenSubscriptionInjector.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
        // A retained fragment skips onCreate and onDestroy on configuration changes, so the
        // presenter is neither recreated nor cleared on rotation.
        retainInstance = true
        mPresenter.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.onboard2_trial_warning_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? AppCompatActivity)?.let { ac ->
            ac.setSupportActionBar(ac.findViewById(R.id.toolbar))
            ac.supportActionBar?.setDisplayShowTitleEnabled(false)
            ac.supportActionBar?.setDisplayShowHomeEnabled(true)
            ac.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            ac.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                ac.onBackPressed()
            }
        }
        // Continue stays disabled until handleTrial finds the matching plan; if no item matches,
        // it never becomes enabled.
        requireView().findViewById<Button>(R.id.button_continue).isEnabled = false

        requireView().findViewById<CustomFontTextView>(R.id.cancel_button).setOnClickListener {
            // Only posts an event; whatever subscribes to PaymentCancelOnboardingRxEvent on the
            // bus decides what cancelling does.
            rxBus.post(PaymentCancelOnboardingRxEvent())
        }
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onResume(this)
        // Requesting on every resume reloads the plans whenever the screen comes back to the
        // foreground.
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
        // Once detached, showSuccess becomes a no-op through its safe call instead of reaching a
        // stale host.
        mSuccessCallback = null
    }

    override fun showError(messageResId: Int) {
        showError(getString(messageResId))
    }

    override fun showError(errorMessage: String) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null)
        val messageView = dialogView.findViewById<TextView>(R.id.messageView)
        messageView.text = errorMessage

        val dialog: AlertDialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setCancelable(true)
            .create()
        // The retry button logs the click, closes the dialog and repeats the same request;
        // dismissing the cancelable dialog any other way does not retry.
        dialogView.findViewById<Button>(R.id.positiveButton).setOnClickListener {
            eventsLogger.trackEvent(SubscriptionRetryClickAfterError())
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
            // Hiding is delayed by 200 ms, so the spinner stays up briefly after loading ends; the
            // lambda uses the nullable view because the view may be destroyed before it runs.
            requireView().findViewById<FrameLayout>(R.id.progress_layout).postDelayed({
                view?.findViewById<FrameLayout>(R.id.progress_layout)?.visibility = View.GONE
            }, 200L)
        }
    }

    override fun showSubscriptionData(items: List<SubscriptionRealmItem>) {
        // An empty list or a list with no matching sku gives null, leaving the screen unchanged
        // with continue disabled.
        val plan = sortPlans(items)
        plan?.let {
            handleTrial(it)
        }
    }

    override fun onProcessedBackPress(): Boolean {
        // Pops the back stack only when this fragment is the one currently in its container;
        // returning false lets the caller handle back itself.
        if (fragmentManager?.findFragmentById(id) === this) {
            fragmentManager?.popBackStack()
            return true
        }

        return false
    }

    private fun requestSubscriptions() {
        // Without the argument, the request is made with an empty language string.
        val onboardingLang = arguments?.getString(EXTRA_ONBOARD_LANGUAGE) ?: ""
        mPresenter.requestOnboardingSubscriptions(onboardingLang)
    }

    private fun sortPlans(items: List<SubscriptionRealmItem>): SubscriptionRealmItem? {
        var trialPlan: SubscriptionRealmItem? = null

        // Returns the first item whose sku equals the plan id argument; later duplicates are
        // ignored.
        for (item in items) {
            if (item.sku == arguments?.getString(EXTRA_PLAN_ID)) {
                trialPlan = item
                break
            }
        }
        return trialPlan
    }

    private fun handleTrial(trialPlan: SubscriptionRealmItem) {
        // Callbacks can arrive after the fragment is detached; in that case the plan is not shown.
        if (activity == null) return
        updatePriceInfo(trialPlan)
        requireView().findViewById<Button>(R.id.button_continue).isEnabled = true
        requireView().findViewById<Button>(R.id.button_continue).setOnClickListener {
            mPresenter.startPurchaseFlow(trialPlan)
        }
    }

    private fun updatePriceInfo(trialModel: SubscriptionRealmItem) {
        // The period is counted in months, and 12 is shown as one year. For example, 12 gives the
        // years plural with quantity 1, 3 gives the months plural with 3, and 24 gives months with
        // 24. The quantity is passed twice: once to pick the plural form and once as its format
        // argument.
        val isYears = trialModel.period == 12
        val price = SkuRowData.formatPrice(
            trialModel.amountPrice,
            trialModel.currency
        )
        val period = if (isYears) R.plurals.subscription_years_plural else R.plurals.subscription_months_plural
        val localizedPeriod = resources
            .getQuantityString(
                period,
                if (trialModel.period == 12) 1 else trialModel.period,
                if (trialModel.period == 12) 1 else trialModel.period
            )
        showPriceInto(price, localizedPeriod)
        showDetailInfo(price, localizedPeriod)
    }

    private fun showPriceInto(price: String, period: String) {
        // Joins price and localized period, then places the result into the price_after_trial
        // string.
        val priceInfo = "$price /$period"
        requireView().findViewById<CustomFontTextView>(R.id.price_info).text = getString(R.string.price_after_trial, priceInfo)
    }

    private fun showDetailInfo(price: String, period: String) {
        // Only the Ewa flavor shows the prolongation notice, fading it in; other flavors hide the
        // detail text.
        if (BuildHelper.isFlavorEwa()) {
            val priceInfo = "$price /$period"
            val info = getString(R.string.llc_subscription_prolongation_notice_android, priceInfo)
            requireView().findViewById<CustomFontTextView>(R.id.subscription_detail_text_view).text = info
            ViewUtils.fadeInAndShowImage(requireView().findViewById<CustomFontTextView>(R.id.subscription_detail_text_view))
        } else {
            requireView().findViewById<CustomFontTextView>(R.id.subscription_detail_text_view).visibility = View.GONE
        }
    }
}
