package com.alnetor.ewaapp.subscription.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.MountainSubscriptionStateListener
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.subscription.presentation.adapter.DefaultWhiteSubscriptionAdapter
import com.alnetor.ewaapp.subscription.presentation.adapter.SubscriptionsAdapter
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import javax.inject.Inject

/**
 * White paywall: every plan as a card in a list. In the selectable style a tap selects a plan and
 * the accept button (or the host's next button) buys it; otherwise a tap buys the plan at once.
 */
abstract class DefaultWhiteAbstractFragment : SubscriptionFragment(), SubscriptionsAdapter.SubscriptionPlanClickListener {

    @Inject
    lateinit var eventLogger: EventsLogger

    @Inject
    lateinit var prefManager: PreferencesManager

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var remoteConfigUseCase: RemoteConfigUseCase

    override val style: SubscriptionStyle = SubscriptionStyle.DEFAULT_WHITE

    var paymentStateListener: MountainSubscriptionStateListener? = null

    private var selectable = false

    protected var selectedItem: SubscriptionRealmItem? = null

    /**
     * Whether this screen shows its own accept button.
     */
    abstract val isEnableButtonAccept: Boolean

    abstract fun requestSubscriptions()

    /**
     * Reads the fragment arguments; called before the view is set up.
     */
    open fun handleArgs() {
    }

    fun setSelectableStyle(selectableStyle: Boolean) {
        selectable = selectableStyle
    }

    fun isSelectableStyle(): Boolean = selectable

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set when the base class's
        // onCreate runs.
        ScreenSubscriptionInjector.getInstance().getComponent(injectTag).inject(this)
        super.onCreate(savedInstanceState)
        handleArgs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.default_white_subscription_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(requireContext())

        val acceptButton = view.findViewById<Button>(R.id.button_accept)
        // Without selection a tap on a plan buys it, so the button is only needed when selecting.
        acceptButton.setVisible(isEnableButtonAccept && selectable)
        acceptButton.isEnabled = selectedItem != null
        acceptButton.setOnClickListener {
            selectedItem?.let { mPresenter.startPurchaseFlow(it) }
        }

        view.findViewById<TextView>(R.id.terms_privacy_text).makePrivacyPolicyText()
    }

    override fun onResume() {
        super.onResume()
        requestSubscriptions()
    }

    override fun onDetach() {
        super.onDetach()
        mSuccessCallback = null
    }

    override fun showPlans(items: List<SubscriptionRealmItem>) {
        val view = view ?: return
        // A selection that is no longer offered is dropped; the adapter preselects a plan again.
        if (items.none { it.sku == selectedItem?.sku }) {
            selectedItem = null
        }
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter =
            DefaultWhiteSubscriptionAdapter(items, this, selectable)
    }

    override fun onSubscriptionPlanClick(subscriptionPlan: SubscriptionRealmItem) {
        if (selectable) {
            selectedItem = subscriptionPlan
            view?.findViewById<Button>(R.id.button_accept)?.isEnabled = true
        } else {
            mPresenter.startPurchaseFlow(subscriptionPlan)
        }
    }

    override fun showProgress(show: Boolean) {
        view?.findViewById<FrameLayout>(R.id.progress_layout)?.setVisible(show)
    }

    override fun showSuccess() {
        mSuccessCallback?.doOnSubscriptionFinishedWithSuccess()
    }
}
