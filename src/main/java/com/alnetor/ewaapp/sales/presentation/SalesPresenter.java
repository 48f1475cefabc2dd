/*
 * Drives a timed discount sales screen. onCreate registers the presenter with the payment
 * controller and the timer interactor and starts the countdown when allowed. It then reads the
 * first stored SalesPushModel from Realm and asks the payment controller for that plan's details,
 * which it turns into a regular and a discounted price. Timer ticks, payment outcomes and errors
 * arrive through the two implemented callback interfaces and become view calls. Every view call
 * goes through doSafely, which runs it on the attached view and also queues it in mCallbacks so
 * onResume replays it; clear stops the queuing and drops all subscriptions.
 */
package com.alnetor.ewaapp.sales.presentation;

import com.alnetor.ewaapp.BuildHelper;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.SubscriptionClicked;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.models.PaymentSystem;
import com.alnetor.ewaapp.models.ProductType;
import com.alnetor.ewaapp.models.SubscriptionPlan;
import com.alnetor.ewaapp.prelogin.onboarding.data.model.SkuRowData;
import com.alnetor.ewaapp.sales.data.SalesPushModel;
import com.alnetor.ewaapp.sales.data.TimeUtils;
import com.alnetor.ewaapp.sales.domain.SalesTimerInteractor;
import com.alnetor.ewaapp.sales.domain.SalesUserInteractor;
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem;
import com.alnetor.ewaapp.subscription.domain.PaymentController;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

public class SalesPresenter implements SalesTimerInteractor.DataCallback, PaymentController.EventCallback {
    private SalesView mView;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final SalesTimerInteractor mSalesTimerInteractor;
    private final PreferencesManager mPreferencesManager;
    private final PaymentController mPaymentController;
    private final ErrorHandler mErrorHandler;
    /**
     * Every action passed to doSafely while mIsLeaving is false, in arrival order. It is created
     * lazily as a CopyOnWriteArrayList, replayed in full on each onResume, and emptied and nulled
     * by clear.
     */
    private List<Runnable> mCallbacks;
    private final EventsLogger mEventsLogger;
    private final SalesUserInteractor mSalesUserInteractor;

    /**
     * The single in-flight plan-details request; getPrices and clear dispose it before it is
     * replaced or dropped.
     */
    private Disposable requestPlansDisposable;
    /**
     * The first plan returned by getPrices; while it is null, buySubscription reruns onCreate
     * instead of buying.
     */
    private SubscriptionRealmItem subscriptionItem;
    /**
     * Progress reported by the payment controller; changeStateProgress ORs it with
     * processInPresenter.
     */
    private boolean processInInner;
    /**
     * Progress of the presenter's own price request.
     */
    private boolean processInPresenter;

    /**
     * Set by clear so doSafely stops queuing, and reset by onCreate.
     */
    private boolean mIsLeaving;

    public SalesPresenter(SalesTimerInteractor salesTimerInteractor,
                          PreferencesManager preferencesManager,
                          PaymentController paymentController,
                          ErrorHandler errorHandler,
                          EventsLogger eventsLogger,
                          SalesUserInteractor salesUserInteractor) {
        mSalesTimerInteractor = salesTimerInteractor;
        mPreferencesManager = preferencesManager;
        mPaymentController = paymentController;
        mErrorHandler = errorHandler;
        mEventsLogger = eventsLogger;
        mSalesUserInteractor = salesUserInteractor;
    }

    /**
     * Attaches the view and replays every queued action in order, so a newly attached view catches
     * up on time, prices, progress and errors. The queued lambdas call the view directly rather
     * than doSafely, so replay does not grow the list.
     */
    void onResume(SalesView view) {
        mView = view;
        if (mCallbacks != null && !mCallbacks.isEmpty()) {
            for (Runnable runnable : mCallbacks) {
                if (mView != null) {
                    runnable.run();
                }
            }
        }
    }

    /**
     * After this, actions passed to doSafely are only queued, not run.
     */
    void onPause() {
        mView = null;
    }

    /**
     * If no plan has loaded yet, the whole setup is rerun to fetch prices again. Otherwise the
     * click is logged with the SKU, the trial period and a payment-system label, and then the
     * purchase starts.
     */
    void buySubscription() {
        if (subscriptionItem == null) {
            onCreate();
        } else {
            // The label stays empty for any payment system other than the three checked below.
            String paymentSystem = "";
            if (mPaymentController.paymentSystem().equals(PaymentSystem.GOOGLE)) {
                paymentSystem = "google_play";
            } else if (mPaymentController.paymentSystem().equals(PaymentSystem.STIPE_ALIPAY)) {
                paymentSystem = "stripe_alipay";
            } else if(mPaymentController.paymentSystem().equals(PaymentSystem.HUAWEI)){
                paymentSystem = "huawei_pay";
            }
            mEventsLogger.trackEvent(new SubscriptionClicked(subscriptionItem.getSku(),
                    subscriptionItem.getTrialPeriod(), paymentSystem));
            mPaymentController.buyPlan(subscriptionItem.getSku());
        }
    }

    void closeScreen() {
        doSafely(
                () -> getView().showSkipPopUp()
        );
    }

    /**
     * The back button is blocked before the view is told to leave.
     */
    void leaveScreen() {
        doSafely(
                () -> getView().blockBackButton(true),
                () -> getView().leaveScreen()
        );
    }

    /**
     * This registers for payment events and resets mIsLeaving so doSafely queues again. It also
     * detaches any earlier timer callback before deciding whether to continue. When the countdown
     * cannot start, the screen leaves at once and no prices are loaded.
     */
    void onCreate() {
        mPaymentController.addCallback(this);
        mIsLeaving = false;
        clearInternal();
        if (mSalesTimerInteractor.canStartCountDown()) {
            // The callback is set before the countdown starts, so ticks have a receiver from the
            // outset.
            mSalesTimerInteractor.setDataCallback(this);
            mSalesTimerInteractor.startCountDown();
            handleSubscriptions();
        } else {
            leaveScreen();
        }
    }

    /**
     * Tears down in this order: Rx subscriptions, the payment callback, the flag that stops
     * queuing, the view, the plan request, the replay queue and the timer callback. After this
     * call, the next onResume replays nothing.
     */
    void clear() {
        compositeDisposable.clear();
        mPaymentController.removeCallback(this);
        mIsLeaving = true;
        mView = null;
        if (requestPlansDisposable != null) {
            requestPlansDisposable.dispose();
        }
        requestPlansDisposable = null;
        if (mCallbacks != null) {
            mCallbacks.clear();
        }
        mCallbacks = null;
        clearInternal();
    }

    /**
     * Reports the opened discount on the io scheduler and only logs a failure at info level. The
     * subscription is kept in compositeDisposable so that clear cancels it.
     */
    void onOpenedFromPush(String discountId) {
        Disposable disposable = mSalesUserInteractor.sendUserOpenedDiscount(discountId)
                .doOnError(throwable -> Timber.tag("subscriptions").i(throwable))
                .subscribeOn(Schedulers.io())
                .subscribe();
        compositeDisposable.add(disposable);
    }

    private void handleSubscriptions() {
        mPaymentController.activatePurchaseIfExists();
        getPrices();
    }

    /**
     * Detaches the timer callback so later ticks no longer reach this presenter.
     */
    private void clearInternal() {
        mSalesTimerInteractor.setDataCallback(null);
    }

    @Override
    public void provideTimeInMillis(long millis) {
        // Each tick is also queued, so a resume after three ticks in the background replays all
        // three in order and ends on the latest time.
        String milliPretty = TimeUtils.convertTimeFromMillis(millis);
        doSafely(
                () -> getView().showTime(milliPretty)
        );
    }

    /**
     * The end of the countdown leaves the screen, the same as when the countdown cannot start.
     */
    @Override
    public void finishCountDown() {
        leaveScreen();
    }

    private void getPrices() {
        // Turns on the presenter's progress flag; only the doAfterTerminate below turns it off
        // again.
        changeStateProgress(true, false);

        SalesPushModel salesPushModel = Realm.getDefaultInstance().where(SalesPushModel.class).findFirst();
        if (salesPushModel == null) {
            leaveScreen();
            return;
        }

        // Only a type equal to UNLIMITED, ignoring case, counts as non-subscription; any other
        // value, including null, counts as a subscription.
        boolean isSubscription = !ProductType.UNLIMITED.name().equalsIgnoreCase(salesPushModel.getType());
        mPreferencesManager.setSalesTypeIsSubscription(isSubscription);

        SubscriptionPlan plan = new SubscriptionPlan(salesPushModel.getName(), salesPushModel.getDiscount());

        // Disposes any earlier request so that only the latest result reaches the view.
        if (requestPlansDisposable != null) {
            requestPlansDisposable.dispose();
        }

        // Results are handled on the main thread. Only the first item is shown, and an empty list
        // leaves subscriptionItem unchanged. Errors are only logged, and progress clears after
        // either success or error.
        requestPlansDisposable = mPaymentController.getDetailPlans(Collections.singletonList(plan))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> changeStateProgress(false, false))
                .subscribe(
                        items -> {
                            if (!items.isEmpty()) {
                                showSubscription(items.get(0));
                            }
                        },
                        throwable -> Timber.e(throwable, "Error when getting plans with sale")
                );
    }

    /**
     * Stores the plan for buySubscription and formats both the sale price and the derived price
     * before the discount.
     */
    private void showSubscription(SubscriptionRealmItem subscription) {
        subscriptionItem = subscription;

        String amountPrice = SkuRowData.Companion.formatPrice(subscription.getAmountPrice(), subscription.getCurrency());

        // The discount is a whole percentage, so 30 becomes 0.3 before it is passed to
        // amountPriceBeforeDiscount.
        float discountPercent = (float) subscription.getDiscount() / 100f;
        double priceBeforeDiscount = SkuRowData.Companion.amountPriceBeforeDiscount(subscription.getAmountPrice(), discountPercent);
        String amountPriceBeforeDiscount = SkuRowData.Companion.formatPrice(priceBeforeDiscount, subscription.getCurrency());

        // Detail info is issued before the prices, and replay keeps that order.
        showAdditionalInfo();

        doSafely(
                () -> getView().showPrices(amountPriceBeforeDiscount, amountPrice)
        );
    }

    private void showAdditionalInfo() {
        // Relies on the flag that getPrices saved, and reads subscriptionItem, so it must run
        // after showSubscription has set that field.
        if (mPreferencesManager.isSalesTypeSubscription()) {
            String amountPrice = SkuRowData.Companion.formatPrice(subscriptionItem.getAmountPrice(), subscriptionItem.getCurrency());
            doSafely(() -> getView().showDetailInfo(subscriptionItem.getPeriod(), amountPrice));
        } else {
            doSafely(() -> getView().showUnlimitedInfo());
        }
    }

    // Runs the actions on the current view and keeps them to replay on the next resume
    private void doSafely(final Runnable ... runnables) {
        // The check is repeated per action, so the loop stops running actions once the view
        // detaches mid-way.
        if (mView != null) {
            for (Runnable run : runnables) {
                if (mView != null) {
                    run.run();
                }
            }
        }
        // Actions are queued even if they just ran, so each one runs again on every later resume
        // until clear sets mIsLeaving.
        if (!mIsLeaving) {
            if (mCallbacks == null) {
                mCallbacks = new CopyOnWriteArrayList<>();
            }
            mCallbacks.addAll(Arrays.asList(runnables));
        }
    }

    private SalesView getView() {
        return mView;
    }

    @Override
    public void purchaseNotFound() {
        // Ignore
    }

    @Override
    public void successPayment() {
        // Clears the controller's progress flag before showing success.
        changeStateProgress(false, true);
        doSafely(
                () -> getView().showSuccess()
        );
    }

    @Override
    public void errorPayment(Throwable t) {
        error(t, false);
    }

    /**
     * Logs the error and clears the controller's progress flag. When isGoogle is true, a fatal
     * error is shown with a message picked by build flavor. Otherwise the ErrorHandler text is
     * shown.
     */
    @Override
    public void error(Throwable e, boolean isGoogle) {
        Timber.tag("subscriptions").e(e);
        changeStateProgress(false, true);
        if (isGoogle) {
            int msgId = BuildHelper.INSTANCE.isFlavorHuawei()
                    ? R.string.huawei_services_unavailable_message
                    : R.string.google_services_unavailable_message;

            doSafely(
                    () -> getView().showFatalError(msgId)
            );
        } else {
            doSafely(
                    () -> getView().showError(mErrorHandler.getMessageByError(e, null))
            );
        }
    }

    @Override
    public void paymentProcess(boolean isProcessing) {
        changeStateProgress(isProcessing, true);
    }

    /**
     * Tracks the two progress sources separately and shows the spinner while either is on. For
     * example, if the price request ends while a payment is still processing, this gives false OR
     * true, so the spinner stays visible.
     */
    private void changeStateProgress(boolean isProcessing, boolean isInner) {
        if (isInner) {
            processInInner = isProcessing;
        } else {
            processInPresenter = isProcessing;
        }
        boolean result = processInInner || processInPresenter;
        doSafely(
                () -> getView().showProgress(result)
        );
    }
}
