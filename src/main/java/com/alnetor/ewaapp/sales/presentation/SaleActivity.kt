/*
 * Hosts the sale flow. It reads the source page, optional event id, push parameters and knocker
 * flag from its launch intent, passes the source page, event id and flag to the presenter, and
 * logs analytics on a fresh start. The presenter decides what to show and calls back through
 * SaleActivityView to show the gift dialog or the SaleFragment, or to close. Back presses and
 * gift-dialog callbacks go to the presenter, so its state decides how the screen closes.
 */
package com.alnetor.ewaapp.sales.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.SubscriptionVisited
import com.alnetor.ewaapp.notifications.NotificationTapedParams
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace
import com.alnetor.ewaapp.sales.di.SaleInjector
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi
import com.alnetor.ewaapp.ui.base.BehaviorLanguageMvpActivity
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SaleActivity : BehaviorLanguageMvpActivity(), SaleActivityView, KnockerGiftBottomDialogListener {

    @Inject
    lateinit var paymentControllerUi: PaymentControllerUi

    @Inject
    lateinit var eventsLogger: EventsLogger

    @Inject
    @InjectPresenter
    lateinit var presenter: SaleActivityPresenter

    /**
     * Moxy calls this to get the presenter, which must already be injected by onCreate and is
     * configured from the intent before it is returned. The non-null assertion holds for intents
     * from the companion factories, because each one puts a non-null source page.
     */
    @ProvidePresenter
    fun providePresenter(): SaleActivityPresenter {
        val sourcePage = intent.getStringExtra(EXTRA_SOURCE_PAGE)
        val eventId = intent.getStringExtra(EXTRA_EVENT_ID)
        val fromKnocker = intent.getBooleanExtra(EXTRA_KNOCKER, false)
        presenter.setupInitParams(sourcePage!!, eventId, fromKnocker)
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that presenter and paymentControllerUi are set
        // before any superclass setup can use them.
        SaleInjector.instance.component.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.container_activity)
        // The payment controller follows this activity's lifecycle: it is started here and
        // released in onDestroy.
        paymentControllerUi.onCreate(this)

        // Analytics are sent only on a fresh start, so recreation from saved state does not log
        // the visit again.
        if (savedInstanceState == null) {
            intent?.getStringExtra(EXTRA_SOURCE_PAGE)?.let { sourcePage ->
                val event = SubscriptionVisited(
                    sourcePage = sourcePage
                    , style = "knocker"
                )
                eventsLogger.trackEvent(event)
            }
            // Only newIntentFromPush supplies these parameters, and if createEvent yields null,
            // nothing is logged.
            intent?.getParcelableExtra<NotificationTapedParams>(EXTRA_PARAMS_ARGUMENT)?.let { params ->
                params.createEvent()?.let { event ->
                    eventsLogger.trackEvent(event)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        paymentControllerUi.onDestroy()
    }

    /**
     * The default back behavior is bypassed, and the presenter chooses between closing and asking
     * the sale fragment to close.
     */
    override fun onBackPressed() {
        presenter.onCloseClick()
    }

    override fun openGift() {
        KnockerGiftBottomDialog.newInstance()
            .show(supportFragmentManager, "gift")
    }

    /**
     * Uses the same "gift" tag as openGift, and does nothing if the dialog is not showing.
     */
    override fun closeGift() {
        supportFragmentManager.findFragmentByTag("gift")?.let {
            supportFragmentManager
                .beginTransaction()
                .remove(it)
                .commit()
        }
    }

    /**
     * The "sale" tag is what tryCloseSale looks up, and commitNowAllowingStateLoss applies the
     * change synchronously even if state was already saved.
     */
    override fun openSale(sourcePage: String, eventId: String?) {
        supportFragmentManager
            .beginTransaction()
            .replace(zh.ewa.ewaapp.R.id.container, SaleFragment.newIntent(sourcePage, eventId), "sale")
            .commitNowAllowingStateLoss()
    }

    /**
     * If this is the task's only activity, finishing would leave the app, so the main screen's
     * courses section is started first. Otherwise, normal back handling pops it.
     */
    override fun close() {
        if (isTaskRoot) {
            startActivity(MainActivity.newIntent(this, OpenMainPlace.INSIDE_APP, MainAction.COURSES))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun tryCloseSale() {
        (supportFragmentManager.findFragmentByTag("sale") as? SaleFragment)?.tryClose()
    }

    override fun onOpenGiftClick() {
        presenter.onOpenGiftClick()
    }

    override fun onClosedGift() {
        presenter.onClose()
    }

    companion object {
        private const val EXTRA_SOURCE_PAGE = "EXTRA_SOURCE_PAGE"
        private const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID"
        private const val EXTRA_PARAMS_ARGUMENT = "EXTRA_PARAMS_ARGUMENT"
        private const val EXTRA_KNOCKER = "EXTRA_KNOCKER"

        @JvmStatic
        fun newIntent(context: Context, sourcePage: String) = createIntent(context, sourcePage)
        @JvmStatic
        fun newIntentAsKnocker(context: Context, sourcePage: String) =
            createIntent(context, sourcePage, fromKnocker = true)

        @JvmStatic
        fun newIntentFromPush(context: Context, sourcePage: String, eventId: String, notificationTapedParams: NotificationTapedParams) =
            createIntent(context, sourcePage, eventId, notificationTapedParams)

        @JvmStatic
        fun newIntentWithEventId(context: Context, sourcePage: String, eventId: String) =
            createIntent(context, sourcePage, eventId)

        /**
         * All factories end here and every extra is always put, so absent values are stored as
         * null and the knocker flag defaults to false.
         */
        private fun createIntent(
            context: Context,
            sourcePage: String,
            eventId: String? = null,
            notificationTapedParams: NotificationTapedParams? = null,
            fromKnocker: Boolean = false
        ) =
            Intent(context, SaleActivity::class.java).apply {
                putExtra(EXTRA_SOURCE_PAGE, sourcePage)
                putExtra(EXTRA_EVENT_ID, eventId)
                putExtra(EXTRA_PARAMS_ARGUMENT, notificationTapedParams)
                putExtra(EXTRA_KNOCKER, fromKnocker)
            }
    }
}
