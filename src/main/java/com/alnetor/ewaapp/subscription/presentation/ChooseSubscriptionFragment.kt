/*
 * Each resume subscribes to the bus buy event and asks the inherited mPresenter for plans, and
 * plans arriving through showPlans rebuild the list adapter. selectedItem is the only purchase
 * state kept here. It is set by taps in selectable mode, dropped when a reloaded list lacks its
 * sku, and bought when the buy event arrives. The selectable flag comes from the arguments that
 * newInstance sets.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.subscription.presentation.adapter.SubscriptionsAdapter
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.alnetor.ewaapp.utils.rx.bus.events.BillingListEvent
import javax.inject.Inject

/**
 * Default paywall: a list of plans. Without the selectable style a tap on a plan buys it; with it
 * a tap selects the plan and the host's next button (OnTryBuyEvent on the bus) buys it.
 */
open class ChooseSubscriptionFragment : SubscriptionFragment(), SubscriptionsAdapter.SubscriptionPlanClickListener {

    @Inject
    lateinit var rxBus: RxBus

    override val style: SubscriptionStyle? = SubscriptionStyle.DEFAULT
    override val injectTag = ScreenSubscriptionInjector.Tag.SUBSCRIPTION

    /**
     * Read from the arguments in handleArgs during onCreate. It is false when the fragment was
     * made without newInstance.
     */
    private var selectableStyle = false
    /**
     * Stays null until a tap in selectable mode, and a buy event that arrives while it is null
     * starts no purchase.
     */
    private var selectedItem: SubscriptionRealmItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so rxBus and the base members are set when the
        // base class's onCreate runs.
        ScreenSubscriptionInjector.getInstance().getComponent(injectTag).inject(this)
        super.onCreate(savedInstanceState)
        handleArgs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.choose_subscription_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<TextView>(R.id.secondary_title_text_view).setText(R.string.get_full_access_to_app)
        // Closing goes through the activity's back handling, so whatever the activity does on back
        // applies here too.
        view.findViewById<ImageView>(R.id.close_subscription_image_view).setOnClickListener {
            activity?.onBackPressed()
        }
        view.findViewById<TextView>(R.id.terms_privacy_text).makePrivacyPolicyText()
    }

    override fun onResume() {
        super.onResume()
        // A new subscription is made on every resume, and the buy uses whichever plan is selected
        // when the event comes.
        rxBus.subscribeToEvent(BillingListEvent.OnTryBuyEvent::class.java) {
            selectedItem?.let { mPresenter.startPurchaseFlow(it) }
        }.untilPause()
        // Plans are requested on every resume, so the list is rebuilt each time the fragment
        // returns to the foreground.
        requestSubscriptions()
    }

    override fun onDetach() {
        super.onDetach()
        // Once the fragment is detached, a later showSuccess reaches no callback and does nothing.
        mSuccessCallback = null
    }

    /**
     * The flag is private, so an override that skips super leaves selectableStyle false.
     */
    open fun handleArgs() {
        selectableStyle = arguments?.getBoolean(EXTRA_SELECTABLE_STYLE, false) ?: false
    }

    open fun requestSubscriptions() {
        mPresenter.requestPlans()
    }

    fun isSelectableStyle(): Boolean = selectableStyle

    open fun showSubscriptionData(items: List<SubscriptionRealmItem>) {
        val view = view ?: return
        // A selection survives a reload only if the new list has a plan with the same sku, and the
        // old item object is kept rather than the new one. Example: with A selected, a new list of
        // B and C clears the selection, while A and B keeps it.
        if (items.none { it.sku == selectedItem?.sku }) {
            selectedItem = null
        }
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter =
            SubscriptionsAdapter(items, this, selectableStyle)
    }

    override fun showPlans(items: List<SubscriptionRealmItem>) {
        showSubscriptionData(items)
    }

    override fun onSubscriptionPlanClick(item: SubscriptionRealmItem) {
        if (selectableStyle) {
            selectedItem = item
        } else {
            mPresenter.startPurchaseFlow(item)
        }
    }

    override fun showProgress(show: Boolean) {
        // Does nothing when the view is gone or has no progress layout.
        view?.findViewById<FrameLayout>(R.id.progress_layout)?.setVisible(show)
    }

    override fun showSuccess() {
        mSuccessCallback?.doOnSubscriptionFinishedWithSuccess()
    }

    companion object {
        private const val EXTRA_SELECTABLE_STYLE = "extra_selectable_style"

        /**
         * The only place here that sets the selectable flag; a fragment created any other way
         * reads false.
         */
        fun newInstance(selectable: Boolean): ChooseSubscriptionFragment =
            ChooseSubscriptionFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_SELECTABLE_STYLE, selectable)
                }
            }
    }
}
