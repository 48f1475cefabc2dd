/*
 * Base fragment for single-plan payment screens. It inflates the layout a subclass names, fills
 * the shared feature texts and close button, and requests plans on every resume. When plans
 * arrive, showPlans picks one plan, stores it as currentPlan and writes its price line, so
 * subclasses can start a purchase for currentPlan. Success is forwarded to the callback only while
 * the fragment is attached. Subclasses supply the layout, how plans are requested and what the
 * close button does.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.TextFormatter
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.ProductType
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.utils.extensions.bidiWrap
import com.alnetor.ewaapp.utils.extensions.getLocalizedStringRes
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import javax.inject.Inject

abstract class SingleAbstractPaymentFragment : SubscriptionFragment() {

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var eventsLogger: EventsLogger

    @Inject
    lateinit var mPrefManager: PreferencesManager

    @Inject
    lateinit var remoteConfigUseCase: RemoteConfigUseCase

    protected var currentPlan: SubscriptionRealmItem? = null

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so rxBus, the logger, preferences and remote
        // config are ready for the base class.
        ScreenSubscriptionInjector.getInstance().getComponent(injectTag).inject(this)
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes, so currentPlan and the
        // injected fields survive a rotation.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.button_close).setOnClickListener { onButtonCloseClick() }
        requireView().findViewById<TextView>(R.id.llc_subscription_feature_many_words).setText(
                requireContext().getLocalizedStringRes(R.string.llc_subscription_feature_many_words))
        requireView().findViewById<TextView>(R.id.feature_audiobooks_title).setText(
                requireContext().getLocalizedStringRes(R.string.feature_audiobooks_title))
        requireView().findViewById<TextView>(R.id.terms_privacy_text).makePrivacyPolicyText()
    }

    override fun onResume() {
        super.onResume()
        // Plans are requested on each resume, not only once, so the price shown is refreshed
        // whenever the screen returns to the foreground.
        requestSubscriptions()
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the callback here turns a success reported after detach into a no-op, through
        // the safe call in showSuccess.
        mSuccessCallback = null
    }

    override fun showSuccess() {
        mSuccessCallback?.doOnSubscriptionFinishedWithSuccess()
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            requireView().findViewById<FrameLayout>(R.id.progress_layout).visibility = View.VISIBLE
        } else {
            // Hiding is delayed by 200 ms. The lambda looks the layout up again through the
            // nullable view, because the fragment's view may no longer exist when it runs.
            requireView().findViewById<FrameLayout>(R.id.progress_layout).postDelayed({
                view?.findViewById<FrameLayout>(R.id.progress_layout)?.visibility = View.GONE
            }, 200)
        }
    }

    override fun showPlans(items: List<SubscriptionRealmItem>) {
        // An empty list yields no plan, so nothing is drawn and currentPlan keeps its previous
        // value.
        findPlan(items)?.let { handlePlan(it) }
    }

    protected open fun handlePlan(mainPlan: SubscriptionRealmItem) {
        // perform a null-safe check to catch case when we are not attached to activity
        if (activity == null) {
            return
        }

        currentPlan = mainPlan

        updatePriceInfo(mainPlan)
    }

    private fun updatePriceInfo(trialModel: SubscriptionRealmItem) {
        val trialPeriod = trialModel.getTrialPeriod()

        var period = trialModel.getPeriod()
        // Twelve months is shown as a year. Period 12 uses the years plural with quantity 1,
        // giving one year, while period 3 stays in the months plural with quantity 3.
        val isYears = period == 12
        val amountPrice = trialModel.getAmountPrice()
        val currency = trialModel.getCurrency()
        val price = TextFormatter.formatPrice(amountPrice, currency)

        val periodRes = if (isYears) R.plurals.subscription_years_plural else R.plurals.subscription_months_plural
        if (period == 12) period = 1
        val periodText = requireContext().resources.getQuantityString(periodRes, period, period)
        showPriceInfo(trialPeriod, price, periodText)
    }

    abstract fun requestSubscriptions()

    abstract fun onButtonCloseClick()

    private fun showPriceInfo(trialPeriod: Int, price: String, period: String) {
        // Price and period are each passed through bidiWrap before being joined into the "price /
        // period" text.
        val normalPrice = "${price.bidiWrap()} / ${period.bidiWrap()}"

        // With trialPeriod 7, the trial plural for quantity 7 is formatted with the trial length
        // and the "price / period" text, then parsed as HTML. With 0, only the plain "price /
        // period" is shown.
        requireView().findViewById<TextView>(R.id.price_info).text = if (trialPeriod > 0) {
            val res = requireContext().resources.getQuantityString(R.plurals.subscription_terms_trial_info, trialPeriod)
            val html = res.format(trialPeriod, normalPrice)
            HtmlCompat.fromHtml(html, 0)
        } else {
            normalPrice
        }
    }

    private fun findPlan(items: List<SubscriptionRealmItem>): SubscriptionRealmItem? {
        // Prefers the first subscription-type plan that has a trial. Otherwise it falls back to
        // the first plan, or returns null for an empty list.
        return items.firstOrNull { it.type == ProductType.SUBSCRIPTION.name && it.trialPeriod > 0 }
                ?: items.firstOrNull()
    }
}
