/*
 * Drives a sale screen that offers one discounted subscription plan. On first attach it registers
 * for payment events, then closes the screen if no sale exists, or loads the sale and its priced
 * plan. Once both are loaded it shows the close-button setting, the discount percent, a per-second
 * countdown and the plan. The plan load and the purchase are each stored in paymentTask before
 * running, so retryAfterError reruns whichever was stored last. Two progress flags, one for plan
 * loading and one for payment callbacks, are OR-ed so the spinner stays up while either is active.
 */
package com.alnetor.ewaapp.sales.presentation

import com.alnetor.ewa_core.subscription.GoogleBillingErrorType
import com.alnetor.ewa_core.subscription.GoogleBillingException
import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.SubscriptionClicked
import com.alnetor.ewaapp.models.PaymentSystem
import com.alnetor.ewaapp.sales.di.SaleInjector
import com.alnetor.ewaapp.sales.domain.KnockerInteractor
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.sales.domain.SalePlan
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import moxy.MvpPresenter

import timber.log.Timber

class SalePresenter @Inject constructor(
    private val saleInteractor: SaleInteractor,
    private val paymentController: PaymentController,
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val packageAnalyser: PackageAnalyser,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger,
    private val payloadCollector: PayloadCollector,
    private val knockerInteractor: KnockerInteractor
) : MvpPresenter<SaleView>(), PaymentController.EventCallback {

    /**
     * Every Rx subscription the presenter starts, the sale timer included, goes here so that
     * onDestroy cancels them all at once.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Set together with salePlan only after a successful load; isCachePlanExist needs both, and
     * showCachedPlan force-unwraps both.
     */
    private var plan: SubscriptionRealmItem? = null
    private var salePlan: SalePlan? = null
    /**
     * Holds the last action to repeat on retry: the plan load or the purchase. successPayment
     * clears it, so a retry after a completed purchase only redraws the plan.
     */
    private var paymentTask: (() -> Unit)? = null

    /**
     * Raised and lowered by payment controller callbacks, while processInPresenter follows the
     * presenter's own plan load; isActiveProcess ORs the two.
     */
    private var processInInner = false
    private var processInPresenter = false

    private var saleTimerDisposable: Disposable? = null

    /**
     * Label for the SubscriptionClicked analytics event, computed on first access and then reused.
     */
    private val paymentSystem: String by lazy {
        when (paymentController.paymentSystem()) {
            PaymentSystem.GOOGLE -> "google_play"
            PaymentSystem.STIPE_ALIPAY -> "stripe_alipay"
            PaymentSystem.HUAWEI -> "huawei_pay"
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Registration happens before checkExistsSale starts any payment work, and onDestroy
        // undoes it.
        paymentController.addCallback(this)

        checkExistsSale()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
        // Unregistering stops payment callbacks from reaching a presenter whose subscriptions are
        // already disposed.
        paymentController.removeCallback(this)
        SaleInjector.clear()
    }

    override fun successPayment() {
        // Cleared so a later retryAfterError does not repeat a purchase that already went through.
        paymentTask = null

        changeStateProgress(visible = false, innerHandler = true)
        viewState.showSuccess()
    }

    override fun errorPayment(error: Throwable, fatalError: Boolean) {
        // Only the payment-side flag is lowered, so a plan load still in progress keeps the
        // spinner visible.
        changeStateProgress(visible = false, innerHandler = true)
        showError(error, fatalError)
    }

    override fun paymentProcess(processing: Boolean) {
        changeStateProgress(processing, true)
    }

    override fun purchaseNotFound() {

    }

    fun setupInitParams(sourcePage: String?, eventId: String?) {
        payloadCollector.setSourcePage(sourcePage)

        // The discount-opened report's errors are only logged and never reach the view.
        eventId?.let { id ->
            saleInteractor.sendUserOpenedDiscount(id)
                .subscribe({}, { it -> Timber.tag("subscriptions").i(it)  } )
        }
    }

    fun buySale() {
        // Ignored until a plan is loaded, and while any load or payment is in progress, so
        // repeated taps cannot start parallel purchases.
        if (plan == null || isActiveProcess()) return

        // The closure re-reads plan each time it runs, so a retry buys whichever plan is cached at
        // that moment.
        paymentTask = {
            plan?.let { plan ->
                eventsLogger.trackEvent(
                    SubscriptionClicked(
                        plan.sku,
                        plan.trialPeriod,
                        paymentSystem
                    )
                )
                paymentController.buyPlan(plan.sku)
            }
        }

        paymentTask?.invoke()
    }

    fun retryAfterError() {
        // After a failed load no plan is cached, so only the stored load closure runs; after a
        // failed purchase the plan is redrawn and the purchase repeats.
        if (isCachePlanExist()) showCachedPlan()

        paymentTask?.invoke()
    }

    fun onCloseClick() {
        viewState.showSkipPopUp()
    }

    fun onClose() {
        closeScreen()
    }

    private fun checkExistsSale() {
        // With a sale, pending purchases are activated and the plan is loaded; without one, the
        // screen closes at once.
        if (saleInteractor.isSaleExists()) {
            paymentController.activatePurchaseIfExists()
            requestSalePlan()
        } else {
            closeScreen()
        }
    }

    private fun requestSalePlan() {
        // The cached path leaves paymentTask unchanged, so a stored purchase stays retryable.
        if (isCachePlanExist()) {
            showCachedPlan()
            return
        }

        // If getSalePlan returns null, the Maybe completes empty and toSingle fails; an empty plan
        // list makes first() throw. Both end in the fatal error branch.
        paymentTask = {
            // The stored sale names its plan; the payment controller turns it into a priced plan.
            Maybe.fromCallable<SalePlan> { saleInteractor.getSalePlan() }
                .toSingle()
                .flatMap { sale ->
                    paymentController.getDetailPlans(listOf(sale.plan)).map { plans -> plans.first() to sale }
                }
                .doOnSubscribe { disposable ->
                    changeStateProgress(visible = true, innerHandler = false)
                    // Adding the disposable on subscribe lets onDestroy cancel a load that is
                    // still in flight.
                    subscriptions.add(disposable)
                }
                .subscribe({ (detailPlan, sale) ->
                    changeStateProgress(visible = false, innerHandler = false)
                    // Both fields are assigned before showCachedPlan, which dereferences them with
                    // !!.
                    plan = detailPlan
                    salePlan = sale
                    showCachedPlan()
                }, { error ->
                    changeStateProgress(visible = false, innerHandler = false)
                    // Any failure to load the plan is shown as fatal.
                    showError(error, fatal = true)
                })
        }

        paymentTask?.invoke()
    }

    private fun isCachePlanExist(): Boolean {
        return plan != null && salePlan != null
    }

    private fun showCachedPlan() {
        // Only the first knocker value is used. If it fails, the error is only logged and no plan
        // is drawn.
        subscriptions.add(knockerInteractor.knocker.firstOrError()
            .subscribe({ knocker ->
                if (knocker.value != null) {
                    // With no knocker value, showCloseButton is never called and the view keeps
                    // its default.
                    viewState.showCloseButton(knocker.value!!.closeButton)
                }

                val percent = SalePercent.getInstance(salePlan!!.plan.discount)
                // Restarting the timer here means every redraw, for example on retry, replaces the
                // running countdown rather than adding a second one.
                startSaleTimer(salePlan!!.end)
                viewState.showPercent(percent)

                viewState.showPlan(plan!!, percent)
            }, { Timber.e(it) }))
    }

    private fun showError(error: Throwable, fatal: Boolean) {
        // On the Huawei flavor every fatal error shows the same Huawei-services message, whatever
        // the error type.
        if (BuildHelper.isFlavorHuawei() && fatal) {
            val errorMessage = l10nResourcesProvider.getString(R.string.huawei_services_unavailable_message)

            viewState.showFatalError(errorMessage)
            return
        }

        // BILLING_UNAVAILABLE is handled before the fatal flag is read, so even a non-fatal one
        // leads either to the store update screen or to a fatal error.
        if(error is GoogleBillingException && error.errorType == GoogleBillingErrorType.BILLING_UNAVAILABLE) {
            if(packageAnalyser.checkPackageToExists("com.android.vending")) {
                Timber.i("Google billing error ${error.errorType} and play store is exists -> go to store for update services")
                viewState.goToUpdateGoogleServices()
                return
            }
            Timber.w(error, "Google billing error ${error.errorType} and play store is NOT exists -> show fatal error")
            viewState.showFatalError(l10nResourcesProvider.getString(R.string.google_services_unavailable_message_without_feedback))
            return
        }

        // Only the remaining errors use errorHandler's text, and the fatal flag picks the dialog
        // type.
        val errorMessage = errorHandler.getMessageByError(error)

        if (fatal) viewState.showFatalError(errorMessage) else viewState.showError(errorMessage)
    }

    private fun closeScreen() {
        viewState.close()
    }

    /**
     * Example: a plan load sets processInPresenter true, then a paymentProcess(false) callback
     * clears processInInner; the spinner stays because the load is still active.
     */
    private fun changeStateProgress(visible: Boolean, innerHandler: Boolean) {
        if (innerHandler.not()) {
            processInPresenter = visible
        } else if (innerHandler) {
            processInInner = visible
        }

        viewState.toggleProgress(isActiveProcess())
    }

    private fun startSaleTimer(end: Date) {
        saleTimerDisposable?.dispose()
        // An initial delay of 0 gives an immediate first tick, then one tick a second on the main
        // thread.
        saleTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe({
                // Example: with end 2.5 s ahead, the ticks send about 2500, 1500 and 500; the next
                // gives -500, which is clamped to 0, sent once, and the timer stops.
                var millis = end.time - System.currentTimeMillis()

                if (millis < 0) {
                    saleTimerDisposable?.dispose()
                    millis = 0
                }

                viewState.updateTime(millis)
            }, {
                Timber.e(it)
            })

        saleTimerDisposable?.let {
            // Adding the timer to subscriptions lets onDestroy stop the countdown.
            subscriptions.add(it)
        }
    }

    private fun isActiveProcess(): Boolean {
        return processInInner || processInPresenter
    }
}
