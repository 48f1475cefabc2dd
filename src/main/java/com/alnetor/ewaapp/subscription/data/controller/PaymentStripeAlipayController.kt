/*
 * Runs Alipay purchases through Stripe and caches Stripe plan details in Realm for the
 * subscription screens. Plan loading fetches CNY Stripe plans and matches them to the requested
 * plans by name. It stores trial periods in preferences, writes any new plans to Realm, and
 * returns the stored items. A purchase reads the plan from Realm and builds an Alipay single-use
 * source through Stripe. It then hands that source's data_string to the Alipay PayTask on a
 * background thread and reports the outcome to every registered callback and to analytics.
 * onCreate must run before buyPlan, because it supplies both the Stripe client and the Activity
 * that PayTask needs.
 */
package com.alnetor.ewaapp.subscription.data.controller

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.FacebookSubscriptionTrialEvent
import com.alnetor.ewaapp.analytics.FacebookTrialPurchaseEvent
import com.alnetor.ewaapp.analytics.SubscriptionActivated
import com.alnetor.ewaapp.analytics.SubscriptionError
import com.alnetor.ewaapp.analytics.SubscriptionTrialActivated
import com.alnetor.ewaapp.analytics.SubscriptionTrialActivatedMature
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.PaymentSystem
import com.alnetor.ewaapp.models.SubscriptionPlan
import com.alnetor.ewaapp.subscription.data.StripePlanCompexModel
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.subscription.domain.SubscriptionRepository
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi
import com.stripe.android.SourceCallback
import com.stripe.android.Stripe
import com.stripe.android.model.Source
import com.stripe.android.model.SourceParams
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import timber.log.Timber

class PaymentStripeAlipayController(
    private val preferencesManager: PreferencesManager,
    private val subscriptionRepository: SubscriptionRepository,
    private val eventsLogger: EventsLogger,
    private val dbProviderFactory: DbProviderFactory,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val payloadProvider: PayloadProvider,
) : PaymentControllerUi, PaymentController {

    private val TAG: String = javaClass.simpleName

    private val apiKey = "YOUR_STRIPE_PUBLISHABLE_KEY"
    /**
     * Created in onCreate and set to null in onDestroy; createSource is called through a safe
     * call, so with no client no source is created and no callback fires.
     */
    private var stripe: Stripe? = null
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Holds the running PayTask subscription; while it is not disposed, both payment entry points
     * return early. It is also added to compositeDisposable, so removing the last callback cancels
     * it.
     */
    private var paymentDisposable: Disposable? = null

    /**
     * The set ignores a callback that is added twice. Each forEach iterates over a snapshot, so a
     * callback may add or remove callbacks while being notified.
     */
    private val eventCallbacks: CopyOnWriteArraySet<PaymentController.EventCallback> =
        CopyOnWriteArraySet()

    /**
     * Held weakly so the controller does not keep a destroyed Activity alive; buyPlan and the
     * PayTask step read it and fail with errorPayment when it has been cleared.
     */
    private var weakActivity: WeakReference<Activity> = WeakReference(null)

    override fun onCreate(activity: Activity) {
        Timber.tag("subscriptions").d("$TAG: onCreate")
        weakActivity = WeakReference(activity)

        stripe = Stripe(activity, apiKey)
    }

    override fun onDestroy() {
        Timber.tag("subscriptions").d("$TAG: onDestroy")
        stripe = null
    }

    override fun addCallback(callback: PaymentController.EventCallback) {
        Timber.tag("subscriptions").d("$TAG: addCallback")
        eventCallbacks.add(callback)
    }

    override fun paymentSystem(): PaymentSystem {
        return PaymentSystem.STIPE_ALIPAY
    }

    /**
     * Makes no lookup: every registered callback is told that no purchase was found.
     */
    override fun activatePurchaseIfExists() {
        eventCallbacks.forEach {
            it.purchaseNotFound()
        }
    }

    /**
     * Requested plans start with a null detail, which addDetailsToPlans fills. The result switches
     * to the main thread before savePlans because executeTransactionAsync needs a Looper thread.
     */
    override fun getDetailPlans(plans: List<SubscriptionPlan>): Single<List<SubscriptionRealmItem>> {
        val complexPlans = plans.map { StripePlanCompexModel(it, null) }

        return addDetailsToPlans(complexPlans)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { savePlans(it) }
            .map { plansRealm ->
                val names = plans.map { it.name }
                // savePlans returns every SubscriptionRealmItem row, so the rows are narrowed to
                // the requested names. For example, if plans a and b are requested, Stripe only
                // knows a, and Realm already holds b and c, the result is a and b.
                plansRealm.filter { names.contains(it.sku) }
            }
    }

    /**
     * The plan row is detached with copyFromRealm so it stays readable after the Realm is closed.
     */
    override fun buyPlan(planId: String) {
        val realm = Realm.getDefaultInstance()
        val plan = realm.where(SubscriptionRealmItem::class.java)
            .equalTo("sku", planId)
            .findFirst()
            ?.let { realm.copyFromRealm(it) }
        realm.close()

        val activity = weakActivity.get()
        // paymentProcess(true) is sent before the Stripe source request. Every later failure and
        // completion path sends paymentProcess(false).
        if (activity != null && plan != null) {
            eventCallbacks.forEach { it.paymentProcess(true) }
            buyStripePlan(plan)
        } else {
            val e = IllegalArgumentException(
                "Not data for payment. Activity is null: ${weakActivity.get() == null}, plan is null: ${plan == null}}"
            )
            Timber.tag("subscriptions").e(e)
            eventCallbacks.forEach {
                it.errorPayment(e)
            }
        }
    }

    /**
     * Always fails; this payment system offers no cancellation.
     */
    override fun cancelPurchases(): Completable {
        return Completable.error(UnsupportedOperationException("Alipay not support cancel purchases"))
    }

    override fun removeCallback(callback: PaymentController.EventCallback) {
        Timber.tag("subscriptions").d("$TAG: removeCallback")
        eventCallbacks.remove(callback)
        // When no listeners remain, clearing the disposables also disposes paymentDisposable,
        // which lets a later purchase start.
        if (eventCallbacks.isEmpty()) {
            compositeDisposable.clear()
        }
    }

    /**
     * Deletes the cached subscriptions and closes the provider.
     */
    override fun clearCache() {
        dbProviderFactory.getDbProvider().run {
            deleteSubscriptions()
            close()
        }
    }

    /**
     * The map runs on the io scheduler. Each Stripe detail is attached to the first plan whose
     * name equals the detail's name; a plan with no matching detail is dropped, and a detail with
     * no matching plan is ignored.
     */
    private fun addDetailsToPlans(complexesPlans: List<StripePlanCompexModel>): Single<List<StripePlanCompexModel>> {
        // Stripe plans are always requested in CNY.
        val currency = "CNY"
        return subscriptionRepository
            .getAllStripePlans(currency)
            .subscribeOn(Schedulers.io())
            .map { details ->
                details.forEach { detail ->
                    complexesPlans.firstOrNull { it.plan.name == detail.name }?.detail = detail
                }

                return@map complexesPlans.filter { it.detail != null }
            }
    }

    /**
     * Depends on addDetailsToPlans having dropped every plan without a detail, which keeps the !!
     * below from failing.
     */
    private fun savePlans(complexesPlans: List<StripePlanCompexModel>): Single<List<SubscriptionRealmItem>> {
        // Only plans with a positive trial are stored, keyed by Stripe plan name; if two details
        // share a name, toMap keeps the last one. The success path later reads this map by sku.
        preferencesManager.saveAllTrialSkusPeriods(
            complexesPlans
                .filter { it.detail!!.trialPeriod > 0 }
                .map { it.detail!!.name to it.detail!!.trialPeriod }
                .toMap()
        )

        // The Realm opened here is closed in both the success and the error callback. Emission is
        // skipped if the subscriber has already disposed.
        return Single.create<List<SubscriptionRealmItem>> { emitter ->
            val realm: Realm = Realm.getDefaultInstance()
            realm.executeTransactionAsync(
                Realm.Transaction { realm: Realm ->
                    complexesPlans.forEach {
                        val language = it.language
                        val plan = it.plan
                        val detail = it.detail!!

                        // Only missing skus are inserted; an existing row with the same sku keeps
                        // its old values and is not updated from the new detail.
                        if (realm.where(SubscriptionRealmItem::class.java)
                                .equalTo("sku", plan.name)
                                .findFirst() == null
                        ) {
                            val subscription =
                                realm.createObject(SubscriptionRealmItem::class.java)

                            subscription.language = language
                            subscription.type = detail.type.name
                            subscription.discount = plan.discount
                            subscription.period = detail.period
                            subscription.trialPeriod = detail.trialPeriod
                            subscription.sku = detail.name
                            // The display price joins the user-facing amount and currency with a
                            // space, while stripePrice and stripeCurrency below keep the values
                            // used to charge.
                            subscription.price = "${detail.userPrice} ${detail.userCurrency}"
                            subscription.amountPrice = detail.userPrice
                            subscription.currency = detail.userCurrency
                            subscription.systemType = PaymentSystem.STIPE_ALIPAY.name

                            subscription.stripePrice = detail.price
                            subscription.stripeCurrency = detail.currency
                        }
                    }
                },
                Realm.Transaction.OnSuccess {
                    // Reads every SubscriptionRealmItem, including rows from other payment
                    // systems, and copies them out before the Realm is closed.
                    val plans: List<SubscriptionRealmItem> =
                        realm.copyFromRealm(realm.where(SubscriptionRealmItem::class.java).findAll())
                    realm.close()
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(plans)
                    }
                },
                Realm.Transaction.OnError { t: Throwable ->
                    realm.close()
                    if (!emitter.isDisposed) {
                        emitter.onError(t)
                    }
                })
        }
    }

    /**
     * A blank sku or user id ends the purchase before Stripe is called. paymentProcess(false) is
     * sent first, then errorPayment.
     */
    private fun buyStripePlan(plan: SubscriptionRealmItem) {
        val planId = plan.sku
        val userId = preferencesManager.userId
        if (planId.isNullOrBlank() || userId.isNullOrBlank()) {
            eventCallbacks.forEach {
                it.paymentProcess(false)
            }
            val e = IllegalArgumentException("Not data for payment. PlanId: $planId, usereId: $userId")
            Timber.tag("subscriptions").e(e)
            eventCallbacks.forEach {
                it.errorPayment(e)
            }
            return
        }

        // The amount is stripePrice times 100, truncated by toLong; for example, 30.5 becomes
        // 3050. The last argument is the return URL of the Alipay source.
        val createSourceParams = SourceParams.createAlipaySingleUseParams(
            (plan.stripePrice * 100).toLong(),
            plan.stripeCurrency,
            "Ewa",
            "",
            "ewa://stripe_alipay",
        )
        // The plan and user ids travel to Stripe as source metadata.
        createSourceParams.metaData = mapOf("planId" to plan.sku, "userId" to preferencesManager.userId)

        invokeByAlipaySourceParams(createSourceParams, planId)
    }

    private fun invokeByAlipaySourceParams(sourceParams: SourceParams, paymentPlanId: String) {
        // This check uses only paymentDisposable, which is assigned later in
        // invokeAlipaySingleNative; it blocks a second purchase while PayTask is running.
        if (paymentDisposable?.isDisposed == false) {
            Timber.tag("subscriptions").w("$TAG: One payment process also already exists")
            return
        }

        // Stripe calls back on success or error. The source is usable only if its type data
        // carries a string under data_string, which is passed to PayTask.
        stripe?.createSource(sourceParams, object : SourceCallback {
            override fun onSuccess(source: Source) {
                Timber.tag("subscriptions").i("$TAG: Created alipay source: $source")
                if (source.sourceTypeData["data_string"] is String) {
                    invokeAlipaySingleNative(source, paymentPlanId)
                } else {
                    val e = IllegalArgumentException("Stripe alipay source not contain data_string field")
                    Timber.tag("subscriptions").e(e)

                    eventCallbacks.forEach {
                        it.paymentProcess(false)
                    }
                    eventCallbacks.forEach {
                        it.errorPayment(e)
                    }
                }
            }

            override fun onError(error: Exception) {
                // Creation failures are logged with code 0 and the Stripe message appended, then
                // reported to callbacks as paymentProcess(false) followed by errorPayment.
                eventsLogger.trackEvent(SubscriptionError(0, "Create alipay source failed" + ". " + (error.message ?: ""), "stripe_alipay"))
                Timber.tag("subscriptions").e(error, "Create alipay source failed")
                eventCallbacks.forEach { it.paymentProcess(false) }
                eventCallbacks.forEach { it.errorPayment(error) }
            }
        })
    }

    /**
     * The in-progress check is repeated because this runs inside the asynchronous Stripe callback.
     */
    private fun invokeAlipaySingleNative(singleSource: Source, paymentPlanId: String) {
        if (paymentDisposable?.isDisposed == false) {
            Timber.tag("subscriptions").w("$TAG: One payment process also already exists")
            return
        }

        val activity = weakActivity.get()
        // PayTask needs a live Activity; if it has been collected, the purchase fails before
        // anything runs.
        val payTask = if (activity != null)  PayTask(activity) else null
        if (payTask == null) {
            val e = IllegalArgumentException("Activity for create alipay task is null")
            Timber.tag("subscriptions").e(e)
            eventCallbacks.forEach {
                it.paymentProcess(false)
            }
            eventCallbacks.forEach {
                it.errorPayment(e)
            }
            return
        }

        // Any earlier payment subscription is disposed before the new one replaces it.
        paymentDisposable?.dispose()
        paymentDisposable = Single.just(singleSource)
            .observeOn(Schedulers.newThread())
            .map {
                val dataString = it.sourceTypeData["data_string"] as String
                // payV2 blocks until Alipay returns, so it runs on a new thread, and the result is
                // handled on the main thread.
                payTask.payV2(dataString, true)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if (result != null) {
                        // A null result map produces no callback at all, and paymentProcess(false)
                        // is not sent.
                        val resultInfo = result["result"]
                        val resultStatus = result["resultStatus"]

                        // success and error together choose the outcome. 4000, 6002 and unknown
                        // statuses set both; 6001 only clears success, so a cancel ends the
                        // process without errorPayment or successPayment.
                        var success = true
                        var error: Exception? = null
                        // "9000" and "8000" both lead to the success path below
                        when (resultStatus) {
                            "9000" -> {
                                Timber.tag("subscriptions").i("$TAG: Payment success")
                            }
                            "8000" -> {
                                Timber.tag("subscriptions").i("$TAG: Payment dailing")
                            }
                            "4000" -> {
                                eventsLogger.trackEvent(SubscriptionError(
                                    4000,
                                    "Payment error",
                                    "stripe_alipay"
                                ))
                                error = Exception("Payment error")
                                success = false
                            }
                            "6001" -> {
                                Timber.tag("subscriptions").i("$TAG: Payment canseled")
                                eventsLogger.trackEvent(SubscriptionError(0, "Canceled", "stripe_alipay"))
                                success = false
                            }
                            "6002" -> {
                                eventsLogger.trackEvent(SubscriptionError(
                                    6002,
                                    "Payment network error",
                                    "stripe_alipay"
                                ))
                                error = Exception("Payment network error")
                                success = false
                            }
                            else -> {
                                // An unknown status is logged with its numeric value, or with 0 if
                                // it is missing or not numeric; for example, "5000" is logged as
                                // 5000.
                                eventsLogger.trackEvent(SubscriptionError(
                                    resultStatus?.toIntOrNull() ?: 0,
                                    "Payment indefined error",
                                    "stripe_alipay"
                                ))
                                error = Exception("Payment indefined error")
                                success = false
                            }
                        }

                        // The process indicator is turned off for every status, before either
                        // outcome callback.
                        eventCallbacks.forEach {
                            it.paymentProcess(false)
                        }

                        // When error is null, only 9000 and 8000 leave success true.
                        if (error != null) {
                            Timber.tag("subscriptions").e(error)

                            eventCallbacks.forEach {
                                it.errorPayment(error)
                            }
                        } else if (success) {
                            // Looks up the trial length saved by savePlans for this sku; a plan
                            // without a trial gives 0 and only SubscriptionActivated is logged.
                            val trialDays = preferencesManager.allTrialSkusPeriods[paymentPlanId] ?: 0
                            eventsLogger.trackEvent(SubscriptionActivated(
                                product = paymentPlanId,
                                trialDays = trialDays,
                                paymentSystem = "stripe_alipay"
                            ))

                            // A trial purchase always logs the trial event and the Facebook trial
                            // event. The Facebook purchase event also requires the remote config
                            // flag, and the mature event requires the onboarding age flag.
                            if (trialDays > 0) {
                                eventsLogger.trackEvent(SubscriptionTrialActivated(
                                    sourcePage = payloadProvider.getSourcePage(),
                                    product = paymentPlanId,
                                    trialDays = trialDays,
                                    paymentSystem = "stripe_alipay",
                                    nativeLanguage = payloadProvider.getUserLanguage(),
                                    configType = payloadProvider.getRemoteConfigTypeEventParam(),
                                ))
                                if (remoteConfigUseCase.config().purchaseLogsToFacebook) {
                                    eventsLogger.trackEvent(FacebookTrialPurchaseEvent())
                                }
                                eventsLogger.trackEvent(FacebookSubscriptionTrialEvent(paymentPlanId))
                                if (preferencesManager.isUserAgeOnboardMature) {
                                    eventsLogger.trackEvent(SubscriptionTrialActivatedMature(
                                        sourcePage = payloadProvider.getSourcePage(),
                                        product = paymentPlanId,
                                        trialDays = trialDays,
                                        paymentSystem = "stripe_alipay",
                                    ))
                                }
                            }
                            // Success is reported only after all analytics events are sent.
                            eventCallbacks.forEach {
                                it.successPayment()
                            }
                        }
                    }
                },
                { error ->
                    Timber.tag("subscriptions").e(error,
                        "$TAG: Failed using alipay sdk during the payment"
                    )
                    // An exception from payV2 or the cast of data_string arrives here and is
                    // reported like a failed status.
                    eventCallbacks.forEach {
                        it.paymentProcess(false)
                    }
                    eventCallbacks.forEach {
                        it.errorPayment(error)
                    }
                }
            )
            .also { compositeDisposable.add(it) }
    }

}
