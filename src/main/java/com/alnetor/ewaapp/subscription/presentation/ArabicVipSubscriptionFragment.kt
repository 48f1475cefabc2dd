/*
 * Single-plan subscription screen that shows the price of the plan whose SKU was passed to
 * newInstance and starts its purchase when the button is tapped. The injected "inner_screen"
 * presenter drives it: on each resume it is handed this view and asked for subscriptions, then
 * calls back into showProgress, showSubscriptionData, showError or showSuccess. The instance is
 * retained across configuration changes, so analytics fire only on first creation and the
 * presenter is cleared only in onDestroy. The error dialog's retry button and onResume both go
 * through requestSubscriptions, which subclasses may override to change the request.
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
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.SubscriptionArabicVipVisited
import com.alnetor.ewaapp.analytics.SubscriptionRetryClickAfterError
import com.alnetor.ewaapp.getLocalizedStringRes
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.prelogin.onboarding.data.model.SkuRowData
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.ui.views.CustomFontTextView
import javax.inject.Inject
import javax.inject.Named

open class ArabicVipSubscriptionFragment : SubscriptionFragment() {
    @Inject
    lateinit var mEventsLogger: EventsLogger

    @Inject
    lateinit var mPrefManager: PreferencesManager

    @Inject
    @Named("inner_screen")
    lateinit var mPresenter: SubscriptionsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        ScreenSubscriptionInjector.getInstance().getComponent().inject(this)
        super.onCreate(savedInstanceState)

        // Retaining the instance keeps the injected presenter alive across rotation; onDestroy
        // then runs only when the screen is really finished.
        setRetainInstance(true)
        // A null saved state means first creation, so visit events are not logged again on
        // recreation.
        if (savedInstanceState == null) {
            mEventsLogger.trackEvent(SubscriptionArabicVipVisited(mPrefManager.sourcePageSubscription))
            // The !! assumes the fragment is already attached when onCreate runs.
            mEventsLogger.trackScreen(activity!!, TAG)
        }
        mPresenter.onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.arabic_vip_subscription_type_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.let { activity ->
            activity.setSupportActionBar(activity.findViewById(R.id.toolbar))
            activity.supportActionBar?.setDisplayShowTitleEnabled(false)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
            toolbar.setNavigationOnClickListener { activity.onBackPressed() }
        }

        requireView().findViewById<ImageView>(R.id.close_subscription_image_view)
            .setOnClickListener { activity?.onBackPressed() }

        requireView().findViewById<CustomFontTextView>(R.id.llc_subscription_feature_many_books)
            .text = requireContext().getLocalizedStringRes(R.string.llc_subscription_feature_many_books)

        requireView().findViewById<CustomFontTextView>(R.id.llc_subscription_feature_many_words)
            .text = requireContext().getLocalizedStringRes(R.string.llc_subscription_feature_many_words)
    }

    override fun onResume() {
        super.onResume()

        // The view is attached to the presenter on each resume and detached in onPause, so results
        // arrive only while this screen is in front.
        mPresenter.onResume(this)
        requestSubscriptions()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.onPause()
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach so a retained instance holds no callback from a destroyed activity.
        mSuccessCallback = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.clear()
    }

    override fun showError(messageResId: Int) {
        showError(getString(messageResId))
    }

    override fun showError(errorMessage: String) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null)

        dialogView.findViewById<TextView>(R.id.messageView).text = errorMessage
        // Throws if the fragment is no longer attached when an error arrives.
        val dialog = AlertDialog.Builder(context ?: throw NullPointerException())
            .setView(dialogView)
            .setCancelable(true)
            .create()
        dialogView.findViewById<Button>(R.id.positiveButton).setOnClickListener {
            mEventsLogger.trackEvent(SubscriptionRetryClickAfterError())
            dialog.dismiss()
            // Retry dismisses the dialog first, then repeats the same request that onResume makes.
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
            // Hiding is delayed by 200 ms; the view is looked up again inside the runnable because
            // it may be gone by then.
            requireView().findViewById<FrameLayout>(R.id.progress_layout).postDelayed({
                view?.findViewById<FrameLayout>(R.id.progress_layout)?.visibility = View.GONE
            }, 200L)
        }
    }

    override fun showSubscriptionData(items: List<SubscriptionRealmItem>) {
        // If no item matches the requested plan, nothing is shown and the buy button stays in its
        // layout state.
        val mainPlan = sortPlans(items) ?: return
        handlePlan(mainPlan)
    }

    open fun requestSubscriptions() {
        mPresenter.requestSubscriptions()
    }

    private fun handlePlan(mainPlan: SubscriptionRealmItem) {
        if (activity == null) {
            return
        }

        requireView().findViewById<CustomFontTextView>(R.id.button_vip).apply {
            visibility = View.VISIBLE
        }

        updatePrice(mainPlan)
        // The listener captures this plan, so a later showSubscriptionData call replaces it with
        // the new plan.
        requireView().findViewById<CustomFontTextView>(R.id.button_vip).setOnClickListener {
            mPresenter.startPurchaseFlow(mainPlan)
        }
    }

    private fun updatePrice(planModel: SubscriptionRealmItem) {
        requireView().findViewById<CustomFontTextView>(R.id.price).text =
            SkuRowData.formatPrice(planModel.amountPrice, planModel.currency)
    }

    /**
     * Returns the first item whose sku equals the plan ID from the arguments, else null; for SKUs
     * [a, b] and plan ID b it returns the b item.
     */
    private fun sortPlans(items: List<SubscriptionRealmItem>): SubscriptionRealmItem? {
        val planId = arguments?.getString(EXTRA_PLAN_ID)
        items.forEach {
            if (it.sku == planId) {
                return it
            }
        }

        return null
    }

    companion object {
        private val TAG = ArabicVipSubscriptionFragment::class.java.simpleName

        /**
         * Public so other screens can build the same arguments bundle.
         */
        const val EXTRA_PLAN_ID = "EXTRA_PLAN_ID"

        fun newInstance(planId: String): ArabicVipSubscriptionFragment =
            ArabicVipSubscriptionFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_PLAN_ID, planId)
                }
            }
    }
}
