/*
 * Shows a discounted subscription offer as a Moxy MVP view. The presenter drives it through
 * SaleView callbacks: the plan price next to a struck-through pre-discount price, a percent badge,
 * a countdown, a progress overlay and dialogs. Dagger injection in onCreate must come before Moxy
 * asks providePresenter for the presenter, which receives the source page and event id that
 * newIntent stored in the arguments. The accept button, the close button and the skip popup
 * callbacks all lead back to presenter methods. The two dialog fields are shared state: a blocking
 * dialog detaches the retry listener of any pending error dialog.
 */
package com.alnetor.ewaapp.sales.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.PluralsRes
import androidx.appcompat.app.AlertDialog

import com.alnetor.ewa_core.utils.show
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.TextFormatter
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.SubscriptionRetryClickAfterError
import com.alnetor.ewaapp.models.ProductType
import com.alnetor.ewaapp.sales.di.SaleInjector
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.domain.SkuRowData
import com.alnetor.ewaapp.utils.createMessageDialog
import com.alnetor.ewaapp.utils.showErrorDialog
import com.alnetor.ewaapp.utils.extensions.bidiWrap
import com.alnetor.ewaapp.utils.extensions.debouncedClicks
import com.alnetor.ewaapp.utils.extensions.setVisible

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.dialog_services_unavailable.view.*
import kotlinx.android.synthetic.main.sale_fragment.view.*

import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SaleFragment : MvpAppCompatFragment(), SaleView, SkipSalesPopUpInteractionListener {

    @Inject
    @InjectPresenter
    lateinit var presenter: SalePresenter

    @ProvidePresenter
    fun providePresenter(): SalePresenter {
        // Missing arguments or keys yield null for both values, and those nulls are passed on
        // unchanged.
        val sourcePage = arguments?.getString(EXTRA_SOURCE_PAGE)
        val eventId = arguments?.getString(EXTRA_EVENT_ID)
        presenter.setupInitParams(sourcePage, eventId)
        return presenter
    }

    @Inject
    lateinit var eventsLogger: EventsLogger

    /**
     * Holds the current retryable error dialog, which each showError call replaces.
     */
    private var singleDialog: AlertDialog? = null
    /**
     * Holds the blocking dialog from showFatalError or goToUpdateGoogleServices; while it is
     * showing, further calls to either method return early.
     */
    private var fatalDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, where Moxy creates the presenter through
        // providePresenter; otherwise the lateinit presenter would not yet be set.
        SaleInjector.instance.component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sale_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The accept button uses presenter.buySale, the same path that buy() takes from the skip
        // popup.
        requireView().button_accept.debouncedClicks(presenter::buySale)
    }

    override fun toggleProgress(show: Boolean) {
        requireView().progress_layout.setVisible(show)
    }

    override fun showPlan(plan: SubscriptionRealmItem, discount: SalePercent) {
        val priceText = TextFormatter.formatPrice(plan.amountPrice, plan.currency)
        // The percent is passed as a fraction, so PERCENT_40 gives 0.4f.
        val oldAmountPrice = SkuRowData.amountPriceBeforeDiscount(plan.amountPrice, discount.percent.toFloat() / 100)
        val oldPriceText = TextFormatter.formatPrice(oldAmountPrice, plan.currency)

        requireView().old_price.text = oldPriceText.bidiWrap()
        requireView().real_price.text = "$priceText/".bidiWrap()
        if (plan.type == ProductType.UNLIMITED.name) {
            requireView().period.text = getString(R.string.subscriptions_unlimited)
        } else {
            // Periods that are whole years are shown in years, the rest in months
            var count = plan.period
            // For example, a period of 24 becomes 2 years and 18 stays 18 months; a period of 0
            // takes the years branch with count 0.
            @PluralsRes val pluralsId = if (plan.period % 12 != 0) {
                R.plurals.subscription_months_plural
            } else {
                count /= 12
                R.plurals.subscription_years_plural
            }
            // count serves both to pick the plural form and as the format argument.
            requireView().period.text = resources.getQuantityString(pluralsId, count, count)
        }

        // The price block and the title are made visible only once a plan has been shown.
        requireView().apply {
            old_price.visibility = View.VISIBLE
            old_price_strikethrough.visibility = View.VISIBLE
            price_layout.visibility = View.VISIBLE
            sale_title.visibility = View.VISIBLE
        }
    }

    override fun showPercent(salePercent: SalePercent) {
        requireView().percent_image.setImageResource(salePercent.drawableResId)
    }

    override fun updateTime(time: Long) {
        val hours = TimeUnit.MILLISECONDS.toHours(time)
        // For example, 3,725,000 ms gives hours 1, minutes 62 - 60 = 2 and seconds 3725 - 3720 =
        // 5, shown as 01:02:05; hours do not wrap at 24.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(hours)
        val seconds = (TimeUnit.MILLISECONDS.toSeconds(time) -
            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)))

        requireView().apply {
            this.hours.text = "%02d".format(hours)
            this.minutes.text = "%02d".format(minutes)
            this.seconds.text = "%02d".format(seconds)
            timer_layout.visibility = View.VISIBLE
        }
    }

    /**
     * This does nothing if the host activity is not a SaleActivity.
     */
    override fun close() {
        (activity as? SaleActivity)?.close()
    }

    /**
     * Called from the skip popup, this goes straight to presenter.onClose, unlike tryClose.
     */
    override fun skip() {
        presenter.onClose()
    }

    override fun buy() {
        presenter.buySale()
    }

    /**
     * Lets the host hand a close request to presenter.onCloseClick, which decides what happens.
     */
    fun tryClose() {
        presenter.onCloseClick()
    }

    override fun showError(errorMessage: String) {
        singleDialog?.dismiss()
        // Because the listener is an OnDismissListener, the retry event and retryAfterError are
        // tied to the dialog being dismissed.
        singleDialog = showErrorDialog(errorMessage, DialogInterface.OnDismissListener {
            eventsLogger.trackEvent(SubscriptionRetryClickAfterError())
            presenter.retryAfterError()
        })
    }

    override fun showFatalError(errorMessage: String) {
        if (fatalDialog?.isShowing == true) return
        // The listener is cleared first so that dismissing the error dialog does not start a retry
        // while the fatal dialog takes over.
        singleDialog?.setOnDismissListener(null)
        singleDialog?.dismiss()
        val fatalErrorDialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_services_unavailable, null)
        fatalErrorDialogView.subscription_services_unavailable_title.setText(R.string.subscription_services_unavailable_title)
        fatalErrorDialogView.subscription_services_unavailable_message.text = errorMessage
        // The dialog is not cancelable, so these two buttons are the only way out, and both end in
        // presenter.onClose.
        fatalErrorDialogView.subscription_services_unavailable_close_btn.setOnClickListener { fatalDialog?.dismiss()
            presenter.onClose() }
        fatalErrorDialogView.subscription_services_unavailable_ok_btn.setOnClickListener { fatalDialog?.dismiss()
            presenter.onClose() }
        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(fatalErrorDialogView)
            .setCancelable(false)
        fatalDialog = alertDialog.show(this)
    }

    override fun goToUpdateGoogleServices() {
        if (fatalDialog?.isShowing == true) return
        singleDialog?.setOnDismissListener(null)
        singleDialog?.dismiss()
        val updateGoogleServicesDialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_services_unavailable, null)
        updateGoogleServicesDialogView.subscription_services_unavailable_title.setText(R.string.subscription_services_unavailable_title)
        // This reuses the fatal dialog layout with a fixed message; its ok button opens the Play
        // Store page for Google Play services.
        updateGoogleServicesDialogView.subscription_services_unavailable_message.setText(R.string.google_services_unavailable_message_without_feedback)
        updateGoogleServicesDialogView.subscription_services_unavailable_ok_btn.setText(R.string.btn_ok)
        updateGoogleServicesDialogView.subscription_services_unavailable_close_btn.setOnClickListener { fatalDialog?.dismiss()
            presenter.onClose() }
        updateGoogleServicesDialogView.subscription_services_unavailable_ok_btn.setOnClickListener {
            fatalDialog?.dismiss()
            try {
                updateGoogleServicesDialogView.context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"))
                )
            } catch (e: ActivityNotFoundException) {
                // If no app can handle the market URI, the screen closes; otherwise it stays open
                // behind the store.
                presenter.onClose()
            }
        }
        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(updateGoogleServicesDialogView)
            .setCancelable(false)
        fatalDialog = alertDialog.show(this)
    }

    override fun showSuccess() {
        // The dialog is not cancelable, and dismissing it closes the screen through
        // presenter.onClose.
        val dialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setOnDismissListener { presenter.onClose() }
            .createMessageDialog(getString(R.string.subscribe_activated))
        dialog.show(this)
        // RESULT_OK on the host activity tells the caller that the subscription was activated.
        activity?.setResult(Activity.RESULT_OK)
    }

    override fun showSkipPopUp() {
        SkipSalesDialogFragment.newInstance()
            .show(childFragmentManager, SkipSalesDialogFragment.TAG)
    }

    override fun showCloseButton(isVisible: Boolean) {
        requireView().close_button.visibility = if (isVisible) View.VISIBLE else View.GONE
        // This button calls close() directly, without going through the presenter.
        requireView().close_button.setOnClickListener { close() }
    }

    companion object {

        private const val EXTRA_SOURCE_PAGE = "EXTRA_SOURCE_PAGE"
        private const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID"

        /**
         * Returns a new SaleFragment; eventId is stored only when non-null, so providePresenter
         * then reads null for it.
         */
        @JvmStatic
        fun newIntent(
            sourcePage: String,
            eventId: String? = null,
        ) = SaleFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_SOURCE_PAGE, sourcePage)
                eventId?.let {
                    putString(EXTRA_EVENT_ID, eventId)
                }
            }
        }
    }
}
