/*
 * Presenter for a subscription screen that loads plan details through the payment controller,
 * keeps them cached by language, starts purchases and turns payment callbacks into view updates.
 * onCreate registers it as the controller's callback and clear removes it, so callbacks arrive
 * only between those calls. Two flags, one changed by plan loading and one by controller
 * callbacks, are combined into a single progress state that also blocks new purchases. The last
 * started action is kept in paymentTask so that retryAfterError can run it again.
 */
package com.alnetor.ewaapp.subscription.presentation

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewa_core.subscription.GoogleBillingErrorType
import com.alnetor.ewa_core.subscription.GoogleBillingException
import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.SubscriptionClicked
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.models.PaymentSystem
import com.alnetor.ewaapp.models.SubscriptionPlan
import com.alnetor.ewaapp.presentation.courses.NewSafePresenter
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.subscription.domain.RequestPlansParams
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class SubscriptionsPresenter(
    private val userInteractor: UserInteractor,
    private val paymentController: PaymentController,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val packageAnalyser: PackageAnalyser,
    private val payloadCollector: PayloadCollector,
) : NewSafePresenter<SubscriptionView>(),
    PaymentController.EventCallback {

    /**
     * Cache of the last loaded plans, each tagged with the language it was requested for, so
     * tryShowCachePlansForLang can reuse them without a new request.
     */
    private val plans = mutableListOf<SubscriptionRealmItem>()
    /**
     * Set through changeStateProgress with inner = true, that is, from the controller callbacks;
     * processInPresenter is set only while plans load.
     */
    private var processInInner = false
    private var processInPresenter = false
    // Last started action, repeated by retryAfterError
    private var paymentTask: (() -> Unit)? = null
    /**
     * Makes activatePurchaseIfExists run at most once per presenter, even if onCreate is called
     * again after clear.
     */
    private var wasQueryPurchases = false
    /**
     * Resolved on the first purchase click and sent only as the analytics label of
     * SubscriptionClicked.
     */
    private val paymentSystem: String by lazy {
        when (paymentController.paymentSystem()) {
            PaymentSystem.GOOGLE -> "google_play"
            PaymentSystem.STIPE_ALIPAY -> "stripe_alipay"
            PaymentSystem.HUAWEI -> "huawei_pay"
        }
    }

    fun onCreate() {
        paymentController.addCallback(this)
        if (!wasQueryPurchases){
            wasQueryPurchases = true
            paymentController.activatePurchaseIfExists()
        }
    }

    override fun clear() {
        super.clear()
        paymentController.removeCallback(this)
    }

    fun requestOnboardingPlans(onboardingLanguage: String) {
        payloadCollector.setOnboardingLanguage(onboardingLanguage)

        // If plans for this language are cached they are shown and no request is made.
        if (!tryShowCachePlansForLang(onboardingLanguage)) {
            showPlans(Single.just(RequestPlansParams(onboardingLanguage, onboardingPlans = true)))
        }
    }

    fun requestPlans() {
        payloadCollector.setOnboardingLanguage(null)

        // The cache key is the language of the first cached plan, not the user's current language,
        // so any non-empty cache is shown as is; the user's language is fetched only when the
        // cache is empty.
        if (!tryShowCachePlansForLang(plans.firstOrNull()?.language)) {
            showPlans(userInteractor.getUserLanguageCode().firstOrError().map { RequestPlansParams(it, onboardingPlans = false) })
        }
    }

    private fun showPlans(requestParams: Single<RequestPlansParams>) {
        // The whole request is wrapped in a lambda so retryAfterError can subscribe to
        // requestParams again.
        val task: () -> Unit = {
            changeStateProgress(true, false)

            addDisposable(requestParams
                .map { data ->
                    val subscriptionParams = remoteConfigUseCase.config()
                        .getSubscriptionParamsByLangCode(data.language)

                    // Onboarding plan ids are used only when the list is non-empty; otherwise the
                    // regular planIds are used, e.g. an empty onboarding list with planIds [a, b]
                    // requests a and b.
                    if (data.onboardingPlans) {
                        subscriptionParams.onoardingPlanIds.takeIf { it.isNotEmpty() }
                            ?: subscriptionParams.planIds
                    } else {
                        subscriptionParams.planIds
                    }
                }
                .map { items -> items.map { SubscriptionPlan(it) } }
                .flatMap { paymentController.getDetailPlans(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { changeStateProgress(false, false) }
                .subscribe({
                    // A successful load clears the retry action, so a later retryAfterError only
                    // shows the cache.
                    paymentTask = null
                    plans.clear()
                    // The language is read by subscribing to requestParams a second time; for
                    // requestPlans this asks getUserLanguageCode again.
                    val requestParams = requestParams.blockingGet()
                    // Every item is tagged with the requested language so that later cache lookups
                    // by that language match.
                    val parsedPlans = it.map { item ->
                        item.language = requestParams.language
                        item
                    }
                    plans.addAll(parsedPlans)
                    doSafely { view.showPlans(it) }
                }, {
                    Timber.e(it, "Error getting plans")
                    // Plan loading errors are always reported as non-fatal.
                    showError(it, false)
                }))

        }
        task.invoke()
        // Stored after the first run, replacing any earlier action.
        paymentTask = task
    }

    fun startPurchaseFlow(item: SubscriptionRealmItem) {
        // Clicks are ignored while plans are loading or a payment is in progress.
        if (!isActiveProcess()) {
            val task: () -> Unit = {
                eventsLogger.trackEvent(SubscriptionClicked(item.sku, item.trialPeriod, paymentSystem))
                paymentController.buyPlan(item.sku)
            }
            task.invoke()
            paymentTask = task
        }
    }

    fun retryAfterError() {
        // If the cache has plans, they are shown again before the last action is re-run, so both
        // can happen on one retry.
        tryShowCachePlansForLang(plans.firstOrNull()?.language)

        paymentTask?.invoke()
    }

    override fun successPayment() {
        paymentTask = null
        changeStateProgress(false, true)
        doSafely { view.showSuccess() }
    }

    override fun errorPayment(error: Throwable, isFatalError: Boolean) {
        // A failed payment ends the inner progress before the error is shown.
        changeStateProgress(false, true)
        showError(error, isFatalError)
    }

    override fun paymentProcess(isInProcess: Boolean) {
        changeStateProgress(isInProcess, true)
    }

    /**
     * No view change when there is no purchase to restore.
     */
    override fun purchaseNotFound() {
    }

    private fun changeStateProgress(isProcess: Boolean, inner: Boolean) {
        if (inner) {
            processInInner = isProcess
        } else if (!inner) {
            processInPresenter = isProcess
        }

        // The combined state is read here, outside doSafely, so the view gets the value as it is
        // at this call.
        val isActiveProcess = isActiveProcess()
        doSafely { view.showProgress(isActiveProcess) }
    }

    private fun isActiveProcess() = processInInner || processInPresenter

    private fun showError(throwable: Throwable, isFatalError: Boolean) {
        // On the Huawei flavor a fatal error always shows the services-unavailable message,
        // whatever the throwable is.
        if (BuildHelper.isFlavorHuawei() && isFatalError) {
            val message = l10nResourcesProvider.getString(R.string.huawei_services_unavailable_message)
            doSafely { view.showFatalError(message) }

        } else if (throwable is GoogleBillingException && throwable.errorType == GoogleBillingErrorType.BILLING_UNAVAILABLE){
                // BILLING_UNAVAILABLE sends the user to update services only if the Play Store
                // package exists; otherwise a fatal message is shown.
                if (packageAnalyser.checkPackageToExists("com.android.vending")){
                    Timber.i("Google billing error ${throwable.errorType} and play store is exists -> go to store for update services")
                    doSafely { view.goToUpdateGoogleServices() }
                } else {
                    Timber.w(throwable, "Google billing error ${throwable.errorType} and play store is NOT exists -> show fatal error")
                    val message = l10nResourcesProvider.getString(R.string.google_services_unavailable_message_without_feedback)
                    doSafely { view.showFatalError(message) }
                }
        } else {
            // All other errors take their text from errorHandler, and isFatalError decides between
            // the fatal and non-fatal view.
            val errorText = errorHandler.getMessageByError(throwable)
            if (isFatalError) {
                doSafely { view.showFatalError(errorText) }
            } else {
                doSafely { view.showError(errorText) }
            }
        }
    }

    private fun tryShowCachePlansForLang(lang: String?): Boolean {
        return if (plans.isNotEmpty() && lang != null) {
            // ifEmpty turns "no plans in this language" into null, so the method returns false and
            // the caller loads plans.
            val cachedMonthCourses = plans.filter { it.language == lang }.ifEmpty { null }
            if (cachedMonthCourses != null) {
                doSafely { view.showPlans(cachedMonthCourses) }
                true
            } else false
        } else false
    }
}
