/*
 * Shows the onboarding payment page: it asks the subscriptions presenter for plans in the chosen
 * onboarding language, picks one plan, shows its price and renewal terms, and starts a purchase
 * when the host forwards a next-button click. State is held in currentPlan, which stays null until
 * showSubscriptionData finds a match. Each change is posted to the host over RxBus as an
 * UpdatePaymentStateRxEvent whose paymentEnabled follows that field. The close button stays
 * disabled until a plan arrives. Closing then either swaps in a trial warning page or posts a
 * cancel event. The presenter is driven by the lifecycle: onCreate, then onResume and onPause,
 * then clear on destroy.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentTransaction
import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.Extensions
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.SubscriptionRetryClickAfterError
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.ProductType
import com.alnetor.ewaapp.prelogin.onboarding.data.model.SkuRowData
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.PageButtonClick
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingPaymentState
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.PaymentCancelOnboardingRxEvent
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.UpdatePaymentStateRxEvent
import com.alnetor.ewaapp.rx.RxBus
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.subscription.presentation.SubscriptionFragment
import com.alnetor.ewaapp.subscription.presentation.SubscriptionsPresenter
import com.alnetor.ewaapp.ui.views.CustomFontTextView
import com.alnetor.ewaapp.utils.ViewUtils
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig
import javax.inject.Inject

/**
 * Bundle key set by newInstance. requestSubscriptions and openTrialWarningScreen read it back and
 * fall back to an empty string when it is absent.
 */
private const val EXTRA_ONBOARD_LANGUAGE = "EXTRA_ONBOARD_LANGUAGE"

open class OnboardingWhitePaymentFragment : SubscriptionFragment(), PageButtonClick {

    @Inject
    lateinit var mPresenter: SubscriptionsPresenter

    @Inject
    lateinit var mPrefManager: PreferencesManager

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var eventsLogger: EventsLogger

    /**
     * The plan chosen from the latest subscription data. While it is null, a next click starts no
     * purchase and the host is told payment is disabled.
     */
    private var currentPlan: SubscriptionRealmItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything touches the lateinit fields, so mPresenter is set when
        // onCreate is called on it below.
        ScreenSubscriptionInjector.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it currentPlan and the presenter, across configuration
        // changes.
        retainInstance = true
        mPresenter.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(
            if (BuildHelper.isFlavorChina())
                R.layout.china_fragment_onboarding_white_payment
            else
                R.layout.fragment_onboarding_white_payment,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disabled here and enabled only in handlePlan, so closing is possible only after plan
        // data has arrived.
        requireView().findViewById<ImageView>(R.id.button_close).isEnabled = false
        requireView().findViewById<ImageView>(R.id.button_close)
            .setOnClickListener {
                openTrialWarningScreen()
            }
        requireView().findViewById<CustomFontTextView>(R.id.llc_subscription_feature_many_words).text =
            Extensions.getLocalizedStringRes(requireContext(), R.string.llc_subscription_feature_many_words)

        requireView().findViewById<CustomFontTextView>(R.id.feature_audiobooks_title).text =
            Extensions.getLocalizedStringRes(requireContext(), R.string.feature_audiobooks_title)

    }

    override fun onResume() {
        super.onResume()
        // The presenter is resumed first. Then the host gets the current state, which is disabled
        // on first show and enabled on return if a plan is held. Only then are plans requested.
        mPresenter.onResume(this)
        sendPaymentStateToRoot()
        requestSubscriptions()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.onPause()
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the callback makes a later showSuccess a no-op through its safe call.
        mSuccessCallback = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // With retainInstance this runs on real destruction only, not on rotation.
        mPresenter.clear()
    }

    override fun showError(messageResId: Int) {
        showError(getString(messageResId))
    }

    override fun showError(errorMessage: String) {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_simple, null)

        val message = view.findViewById<TextView>(R.id.messageView)
        message.text = errorMessage

        val dialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .setCancelable(true)
            .create()

        // Retry logs an event, closes the dialog and requests the plans again. The dialog is
        // cancelable, so it can also be dismissed without retrying.
        view.findViewById<Button>(R.id.positiveButton).setOnClickListener {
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
            requireView().findViewById<FrameLayout>(R.id.progress_layout).visibility =
                View.VISIBLE
        } else {
            // Hiding waits DELAY_AFTER_SUCCESS (200 ms). The delayed lookup uses safe calls
            // because the view may be gone by the time it runs.
            requireView().findViewById<FrameLayout>(R.id.progress_layout).postDelayed({
                view?.findViewById<FrameLayout>(R.id.progress_layout)?.visibility =
                    View.GONE
            }, DELAY_AFTER_SUCCESS)
        }
    }

    /**
     * If no plan matches, nothing is updated and currentPlan keeps its previous value.
     */
    override fun showSubscriptionData(items: List<SubscriptionRealmItem>) {
        val item = findPlan(items)
        item?.let { handlePlan(it) }
    }

    override fun onProcessedNextButtonClick(): Boolean {
        // Returns true only when a purchase flow was started, so the caller knows whether the
        // click was handled here.
        currentPlan?.let { mPresenter.startPurchaseFlow(it); return true }
        return false
    }

    open fun requestSubscriptions() {
        // Open so subclasses can change how plans are requested. A missing language argument
        // becomes an empty string.
        mPresenter.requestOnboardingSubscriptions(arguments?.getString(EXTRA_ONBOARD_LANGUAGE) ?: "")
    }

    private fun handlePlan(mainPlan: SubscriptionRealmItem) {
        // Returns early when detached, before requireView calls below could fail.
        activity ?: return
        currentPlan = mainPlan
        updatePriceInfo(mainPlan)
        requireView().findViewById<ImageView>(R.id.button_close).isEnabled = true
        sendPaymentStateToRoot()
    }

    private fun updatePriceInfo(trialModel: SubscriptionRealmItem) {
        val trialPeriod = trialModel.trialPeriod
        val period = trialModel.period
        // A period of 12 is shown in the years plural with quantity 1. Any other value uses the
        // months plural with that number: period 3 gives the months form for 3.
        val isYear = period == 12
        val price = SkuRowData.formatPrice(trialModel.amountPrice, trialModel.currency)

        val pluralId = if (isYear) R.plurals.subscription_years_plural else R.plurals.subscription_months_plural

        // The same quantity picks the plural form and fills its format argument.
        val pluralOfPeriod = resources.getQuantityString(pluralId, if (period == 12) 1 else period, if(period == 12) 1 else period)
        showPriceInfo(trialPeriod, price, pluralOfPeriod)
        showDetailInfo(price, pluralOfPeriod)
    }

    private fun showPriceInfo(
        trialPeriod: Int,
        price: String,
        pluralOfPeriod: String,
    ) {
        val priceText = "$price /${pluralOfPeriod}"
        // For trialPeriod 7, the quantity-7 form of the trial string is formatted with 7 and
        // priceText, then parsed as HTML. With no trial, priceText is shown as plain text.
        requireView().findViewById<CustomFontTextView>(R.id.price_info).text =
            if (trialPeriod > 0) HtmlCompat.fromHtml(
                String.format(
                    resources.getQuantityString(
                        R.plurals.subscription_terms_trial_info,
                        trialPeriod
                    ),
                    trialPeriod,
                    priceText
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ) else priceText
    }

    private fun showDetailInfo(price: String, pluralOfPeriod: String) {
        // Only the Ewa flavor shows the renewal notice, faded in. Other flavors hide the view.
        if (BuildHelper.isFlavorEwa()) {
            val terms = getString(
                R.string.llc_subscription_prolongation_notice_android,
                "$price /${pluralOfPeriod}"
            )
            requireView().findViewById<CustomFontTextView>(R.id.subscription_detail_text_view).text =
                terms
            requireView().findViewById<CustomFontTextView>(R.id.subscription_detail_text_view).visibility =
                View.VISIBLE
            ViewUtils.fadeInAndShowImage(requireView().findViewById<CustomFontTextView>(R.id.subscription_detail_text_view))
        } else {
            requireView().findViewById<CustomFontTextView>(R.id.subscription_detail_text_view).visibility =
                View.GONE
        }
    }

    // Prefers a subscription with a trial, otherwise the first plan without a trial.
    private fun findPlan(
        items: List<SubscriptionRealmItem>
    ): SubscriptionRealmItem? {
        // Only a SUBSCRIPTION-type item counts as the trial plan, while the fallback takes the
        // first no-trial item of any type. For [A no trial, B subscription with 3-day trial] this
        // returns B.
        val subWithTrialPeriod = items.firstOrNull { it.type == ProductType.SUBSCRIPTION.name && it.trialPeriod > 0 }
        val subWithoutTrialPeriod = items.firstOrNull { it.trialPeriod == 0 }
        return subWithTrialPeriod ?: subWithoutTrialPeriod
    }

    private fun openTrialWarningScreen() {
        val idOfLanguage = arguments?.getString(EXTRA_ONBOARD_LANGUAGE) ?: ""
        // Remote config for this language decides whether the trial warning may be shown.
        val remoteSubscriptionParams = remoteConfig.getRemoteSubscriptionParams(idOfLanguage)
        val showTrialWarning = remoteSubscriptionParams.showTrialWarning
        if (activity != null) {
            currentPlan?.let {
                // The warning replaces this fragment's container and is added to the back stack,
                // so Back returns here. commitAllowingStateLoss lets the commit run even after
                // state was saved. The host is told the warning is shown, and the method returns
                // without cancelling.
                if (it.trialPeriod > 0 && showTrialWarning) {
                    fragmentManager?.beginTransaction()
                        ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        ?.replace(
                            id,
                            OnboardingWhiteTrialWarningFragment.newInstance(
                                currentPlan!!.sku, idOfLanguage
                            )
                        )
                        ?.addToBackStack(null)
                        ?.commitAllowingStateLoss()
                    sendPaymentStateToRoot(isTrialWarningShown = true)
                    return
                }
            }
        }
        // Reached when there is no activity, no plan, no trial, or the remote flag is off, so
        // onboarding payment is cancelled.
        rxBus.post(PaymentCancelOnboardingRxEvent())
    }

    private fun sendPaymentStateToRoot(isTrialWarningShown: Boolean = false) {
        // paymentEnabled is true exactly while a plan is held.
        rxBus.post(
            UpdatePaymentStateRxEvent(
                OnboardingPaymentState(
                    paymentEnabled = currentPlan != null,
                    isTrialWarningShown = isTrialWarningShown
                )
            )
        )
    }

    companion object {

        /**
         * Stores the language in arguments, which are restored when the fragment is recreated.
         */
        fun newInstance(chosenOnboardingLanguage: String): OnboardingWhitePaymentFragment {
            val fragment = OnboardingWhitePaymentFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_ONBOARD_LANGUAGE, chosenOnboardingLanguage)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Milliseconds to wait before hiding the progress overlay.
         */
        private const val DELAY_AFTER_SUCCESS = 200L
    }
}
