/*
 * Base for MOUNTAIN-style subscription screens: subclasses supply the layout through getLayoutId
 * and fill in plans through showUserSubscriptions and handlePlan. This class injects its
 * dependencies before super.onCreate and retains the instance. On every resume it calls
 * showUserSubscriptions and then sets two localized feature texts. currentPlan and
 * subscriptionParams are shared with subclasses, sortPlans picks the main plan, and
 * getTrialPeriodDescription turns a trial length in days into text. Progress, success and detach
 * handling match CleanSubscriptionFragment.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.ProductType
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.utils.extensions.getLocalizedStringRes
import com.alnetor.ewaapp.utils.remoteconf.domain.RemoteSubscriptionParams
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.Period
import javax.inject.Inject

abstract class MountainAbstractFragment : SubscriptionFragment() {
    protected var currentPlan: SubscriptionRealmItem? = null
    protected var subscriptionParams: RemoteSubscriptionParams? = null
    override val style: SubscriptionStyle = SubscriptionStyle.MOUNTAIN

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var mPrefManager: PreferencesManager

    @Inject
    lateinit var remoteConfigUseCase: RemoteConfigUseCase

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        ScreenSubscriptionInjector.getInstance().getComponent(tag = injectTag).inject(this)
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onResume() {
        super.onResume()
        // The subclass hook runs before the texts below are set, on each resume.
        showUserSubscriptions()

        // Every layout from getLayoutId needs both of these ids, because a missing view makes this
        // setText call throw.
        requireView().findViewById<AppCompatTextView>(R.id.llc_subscription_feature_many_words).setText(requireContext().getLocalizedStringRes(R.string.llc_subscription_feature_many_words))
        requireView().findViewById<AppCompatTextView>(R.id.feature_audiobooks_title).setText(requireContext().getLocalizedStringRes(R.string.feature_audiobooks_title))
    }

    override fun onDetach() {
        super.onDetach()
        mSuccessCallback = null
    }

    abstract fun showUserSubscriptions()

    override fun showSuccess() {
        mSuccessCallback?.doOnSubscriptionFinishedWithSuccess()
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            val progressLayout = requireView().findViewById<FrameLayout>(R.id.progress_layout)
            progressLayout.visibility = View.VISIBLE
        } else {
            // Hiding is deferred 200 ms while showing is immediate; the delayed block looks the
            // view up again and does nothing if the fragment's view is gone by then.
            requireView().findViewById<FrameLayout>(R.id.progress_layout).postDelayed({
                // The view may already be gone when the delayed hide runs
                val progressLayout = view?.findViewById<FrameLayout>(R.id.progress_layout)
                progressLayout?.visibility = View.GONE
            }, 200)
        }
    }

    abstract fun handlePlan(mainPlan: SubscriptionRealmItem)

    protected fun sortPlans(items: List<SubscriptionRealmItem>): SubscriptionRealmItem {
        // Prefers the first subscription-type plan whose trialPeriod is above zero. For example,
        // [one-time product, subscription with trial 7, subscription with trial 0] yields the
        // second item. With no match it falls back to the first item, which throws on an empty
        // list.
        return items.firstOrNull {
            it.type == ProductType.SUBSCRIPTION.name && it.trialPeriod > 0
        } ?: items.first()
    }

    protected fun getTrialPeriodDescription(trialPeriodDaysCount: Int): String {
        // Counts the days from 1970-01-01 in UTC, so Period splits them into years, months, weeks
        // and days on a fixed calendar. For example, 30 days ends on Jan 31 and gives 4 weeks and
        // 2 days, while 31 days reaches Feb 1 and gives 1 month.
        val start = LocalDate(0L, DateTimeZone.UTC)
        val period = Period(start, start.plusDays(trialPeriodDaysCount))
        // Only the largest nonzero unit is shown, and the rest is dropped: 45 days gives 1 month,
        // and 10 days gives 1 week. The months branch passes the count as a string.
        return if (period.years > 0) {
            resources.getString(R.string.llc_onboarding_subscription_select_trial_year, period.years)
        } else if (period.months > 0) {
            resources.getString(R.string.mountain_day_trial_subscription, period.months.toString())
        } else if (period.weeks > 0) {
            resources.getQuantityString(R.plurals.llc_onboarding_subscription_select_trial_week, period.weeks, period.weeks)
        } else {
            // This branch is reached only below 7 days, including zero or negative counts, and
            // uses the raw day count for both the plural choice and the argument.
            resources.getQuantityString(R.plurals.llc_onboarding_subscription_select_trial, trialPeriodDaysCount, trialPeriodDaysCount)
        }
    }
}
