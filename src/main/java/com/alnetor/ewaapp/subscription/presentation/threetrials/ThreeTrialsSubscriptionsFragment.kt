/*
 * Shows a list of subscription plans chosen through remote config for the user's language, lets
 * the user check one, and starts a purchase for the checked plan. onCreate injects dependencies,
 * asks the presenter for onboarding or regular plans, and posts a "not loaded" payment state on
 * the RxBus. The presenter's showPlans call orders the received items by the configured plan ids
 * and assigns them to plans, whose observer rebuilds the adapter rows. lastCheckedItem is shared
 * state: the plans observer and onCheck write it, and onProcessedNextButtonClick reads it to pick
 * the plan to buy.
 */
package com.alnetor.ewaapp.subscription.presentation.threetrials

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.PageButtonClick
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingPaymentState
import com.alnetor.ewaapp.prelogin.onboardingwhite.rxbus.OnboardingWhiteRxEvent
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.subscription.presentation.SubscriptionFragment
import com.alnetor.ewaapp.subscription.presentation.threetrials.adapter.ThreeTrialsDiffCallback
import com.alnetor.ewaapp.subscription.presentation.threetrials.adapter.delegates.TrialAdapterDelegate
import com.alnetor.ewaapp.subscription.presentation.threetrials.adapter.models.TrialAdapterItem
import com.alnetor.ewaapp.utils.extensions.dpToPx
import com.alnetor.ewaapp.utils.extensions.empty
import com.alnetor.ewaapp.utils.extensions.isRTL
import com.alnetor.ewaapp.utils.rx.bus.RxBus

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

import javax.inject.Inject

import kotlin.math.roundToInt
import kotlin.properties.Delegates

import kotlinx.android.synthetic.main.fragment_trial_subscription.*

import timber.log.Timber

class ThreeTrialsSubscriptionsFragment :
    SubscriptionFragment(),
    PageButtonClick {

    @Inject
    lateinit var remoteConfigUseCase: RemoteConfigUseCase

    /**
     * Resolved on first access, so remoteConfigUseCase must already be injected; the params are
     * looked up by the language code from getUserLangString.
     */
    internal val subscriptionParams by lazy {
        remoteConfigUseCase.config().getSubscriptionParamsByLangCode(getUserLangString())
    }

    override val style = SubscriptionStyle.THREE_TRIALS

    /**
     * Reads the flag that newInstance stores in the arguments bundle.
     */
    private val fromOnboarding by lazy {
        arguments?.get(ONBOARDING_EXTRA) as Boolean
    }

    /**
     * Each assignment rebuilds every adapter row. A plan whose sku has a discount entry is shown
     * checked and its index is stored; when several plans are discounted, lastCheckedItem keeps
     * the last such index.
     */
    private var plans: List<SubscriptionRealmItem> by Delegates.observable(emptyList()) { _, _, newList ->
        adapter.items = newList.mapIndexed { index, plan ->
            val hasDiscount = subscriptionParams.discounts.containsKey(plan.sku)
            if(hasDiscount) {
                lastCheckedItem = index
            }
            TrialAdapterItem(
                builtInMonthsString = resources.getQuantityString(
                    R.plurals.subscription_months_plural, plan.period, plan.period
                ),
                price = createPriceString(plan, plan.amountPrice),
                fullPrice = if (hasDiscount) getFullPrice(plan) else null,
                perMonth = getPerMonthPrice(plan),
                isChecked = hasDiscount,
                isDiscount = hasDiscount,
                position = getItemPosition(index, newList.size),
                isAnimatesChecking = adapter.items.isNotEmpty(),
                isArabic = Locale(getUserLangString()).isRTL()
            )
        }
    }

    /**
     * -1 means no plan is checked, and onProcessedNextButtonClick then returns false.
     */
    internal var lastCheckedItem = -1

    /**
     * Always prints two decimals using the user language's separators, e.g. 4.5 becomes "4.50".
     */
    private val priceFormatter by lazy {
        (NumberFormat.getInstance() as DecimalFormat).apply {
            decimalFormatSymbols = DecimalFormatSymbols(Locale(getUserLangString()))
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }
    }

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Selects which DI component injects this screen.
     */
    override val injectTag: ScreenSubscriptionInjector.Tag by lazy {
        if (fromOnboarding) ScreenSubscriptionInjector.Tag.ONBOARDING else ScreenSubscriptionInjector.Tag.SUBSCRIPTION
    }

    /**
     * onCheck is the row click callback, receiving the clicked row index.
     */
    internal val adapter = ListDifferAdapter(
        ThreeTrialsDiffCallback(),
        setOf(TrialAdapterDelegate(::onCheck))
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the presenter and rxBus are used below.
        ScreenSubscriptionInjector.getInstance().getComponent(injectTag).inject(this)
        super.onCreate(savedInstanceState)
        if (fromOnboarding) {
            mPresenter.requestOnboardingPlans(arguments?.get(USER_LANGUAGE_EXTRA) as String)
        } else {
            mPresenter.requestPlans()
        }
        // Resets the shared payment state until plans arrive.
        rxBus.accept(OnboardingWhiteRxEvent.UpdatePaymentStateRxEvent(OnboardingPaymentState(isPlansLoaded = false, isLoading = false, acceptText = String.empty)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_trial_subscription, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscriptionsRecyclerView.adapter = adapter
        configureAcceptButton(fromOnboarding)
        configureCloseButton(isVisible = true, needCompletePayment = true)
        plans_container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                if (v.measuredHeight > 0) {
                    // Unregisters after the first non-zero measurement, so the fit check runs only
                    // once.
                    v.removeOnLayoutChangeListener(this)
                    // Height needed for three 96dp plan rows plus two 16dp gaps between them.
                    val impactfulHeight = 3 * v.context.dpToPx(96) + 2 * v.context.dpToPx(16)
                    // Hide the header image when the plans don't fit
                    if (v.measuredHeight < impactfulHeight) {
                        header_image.visibility = View.GONE
                        // With the header gone, the close icon gets a fixed tint so it stays
                        // visible on the plain background.
                        ImageViewCompat.setImageTintList(
                            close_subscription_image_view,
                            ColorStateList.valueOf(Color.parseColor("#44435d"))
                        )
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        rxBus.accept(OnboardingWhiteRxEvent.UpdatePaymentStateRxEvent(OnboardingPaymentState(isPlansLoaded = false, isLoading = false, acceptText = String.empty)))
    }

    override fun showSuccess() {
        mSuccessCallback?.doOnSubscriptionFinishedWithSuccess()
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            progress_layout.visibility = View.VISIBLE
        } else {
            // Hiding waits 200 ms; the ?. skips the change if the view can no longer be found by
            // then.
            progress_layout.postDelayed({
                progress_layout?.isVisible = false
            }, 200)
        }
    }

    override fun showPlans(items: List<SubscriptionRealmItem>) {
        // With no items, nothing is configured, and the accept button keeps no click listener.
        if (items.isEmpty()) {
            Timber.e("Three trial subscriptions plans are empty")
            return
        }
        // Rows follow the configured id order, not the presenter's order; first throws
        // NoSuchElementException if an id has no matching sku, and duplicate ids produce duplicate
        // rows.
        this.plans = getPlanIds().map { planId ->
            items.first { it.sku == planId }
        }
        // The close button is hidden only during onboarding when the config does not allow
        // skipping.
        configureCloseButton(isVisible = !fromOnboarding || subscriptionParams.canSkip, needCompletePayment = subscriptionParams.canSkip)
        button_accept.setOnClickListener { onProcessedNextButtonClick() }
        // Trial text comes from the first item as received, not from the reordered list.
        configureTrialText(items[0].trialPeriod)
        // Posts the button text set just before by configureTrialText, so the onboarding host can
        // mirror it.
        rxBus.accept(OnboardingWhiteRxEvent.UpdatePaymentStateRxEvent(OnboardingPaymentState(isPlansLoaded = true, isLoading = false, acceptText = button_accept.text.toString())))
    }

    /**
     * Single selection: only the clicked index stays checked, and the change is animated.
     */
    private fun onCheck(position: Int) {
        lastCheckedItem = position
        adapter.items = adapter.items.mapIndexed { index, listItem ->
            (listItem as TrialAdapterItem).copy(
                isChecked = index == position,
                isAnimatesChecking = true
            )
        }
    }

    private fun getPlanIds(): List<String> =
        if (fromOnboarding) {
            subscriptionParams.onoardingPlanIds
        } else {
            subscriptionParams.planIds
        }

    private fun configureTrialText(trialPeriod: Int?) {
        // A null trial period leaves both texts as they are in the layout.
        trialPeriod?.let { days ->
            choose_variant_text_view.text = resources.getQuantityString(
                R.plurals.subscriptions_select_variant_after_trial, days, trialPeriod
            )
            button_accept.text = resources.getQuantityString(
                R.plurals.subscriptions_try_days_of_free_trial, days, trialPeriod
            )
        }
    }

    private fun configureAcceptButton(isInvisible: Boolean) {
        // INVISIBLE keeps the button's layout space; during onboarding the host presents its own
        // accept action.
        button_accept.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The argument wins; otherwise the stored preference is used, and !! throws if neither exists.
     */
    internal fun getUserLangString(): String =
        arguments?.get(USER_LANGUAGE_EXTRA) as String? ?: preferencesManager.userLang!!

    override fun handleWhenShowError() {
        super.handleWhenShowError()
        configureCloseButton(isVisible = true, needCompletePayment = true)
    }

    private fun configureCloseButton(isVisible: Boolean, needCompletePayment: Boolean) {
        close_subscription_image_view.visibility = if (isVisible) View.VISIBLE else View.GONE

        // During onboarding, a click only posts a cancel event when needCompletePayment is true;
        // otherwise it does nothing. Outside onboarding it closes the activity.
        if (fromOnboarding) {
            close_subscription_image_view.setOnClickListener {
                if (needCompletePayment)
                    rxBus.accept(OnboardingWhiteRxEvent.PaymentCancelOnboardingRxEvent)
            }
        } else {
            close_subscription_image_view.setOnClickListener {
                activity?.finish()
            }
        }
    }

    /**
     * Returns true after starting the purchase for the checked plan, or false if nothing is
     * checked.
     */
    override fun onProcessedNextButtonClick(): Boolean =
        lastCheckedItem.takeIf { it != -1 }?.run {
            mPresenter.startPurchaseFlow(plans[lastCheckedItem])
            true
        } ?: false

    /**
     * The first index is matched first, so a single-item list gets TOP, not BOTTOM.
     */
    internal fun getItemPosition(index: Int, size: Int) =
        when (index) {
            0 -> TrialAdapterItem.Position.TOP
            size - 1 -> TrialAdapterItem.Position.BOTTOM
            else -> TrialAdapterItem.Position.CENTER
        }

    /**
     * The monthly price is rounded to a whole number before formatting, e.g. 59.99 over 12 months
     * gives 4.999, which rounds to 5 and prints as "5.00 USD/" followed by the upper-cased month
     * word.
     */
    internal fun getPerMonthPrice(plan: SubscriptionRealmItem) =
        "${priceFormatter.format((plan.amountPrice / plan.period).roundToInt())} " +
                "${plan.currency}/${getString(R.string.subscription_month)
                    .toUpperCase(locale = Locale(getUserLangString()))}"

    /**
     * Rebuilds the pre-discount price from the discount percentage and strikes it through, e.g.
     * 30.00 at 40 percent gives 30 * 100 / 60 = 50.00. getValue throws if the sku has no entry, so
     * this is called only for discounted plans.
     */
    internal fun getFullPrice(plan: SubscriptionRealmItem): Spanned =
        SpannableStringBuilder().apply {
            // The config value is read as a Number and truncated to Int, so 12.5 becomes 12.
            val priceValue = (subscriptionParams.discounts.getValue(plan.sku) as Number).toInt()
            append(createPriceString(plan, plan.amountPrice * 100 / (100.0 - priceValue)),
                StrikethroughSpan(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.let(::SpannedString)

    /**
     * Formatted amount, a space, then the plan's currency code.
     */
    internal fun createPriceString(plan: SubscriptionRealmItem, amount: Double) =
        "${priceFormatter.format(amount)} ${plan.currency}"

    companion object {
        private const val ONBOARDING_EXTRA = "ONBOARDING_EXTRA"
        private const val USER_LANGUAGE_EXTRA = "USER_LANGUAGE_EXTRA"

        /**
         * Both values go into the arguments bundle, which fromOnboarding and getUserLangString
         * read back later.
         */
        fun newInstance(isOnboarding: Boolean = false, userLanguage: String? = null) =
            ThreeTrialsSubscriptionsFragment().apply {
                arguments = bundleOf(
                    USER_LANGUAGE_EXTRA to userLanguage,
                    ONBOARDING_EXTRA to isOnboarding
                )
            }
    }
}
