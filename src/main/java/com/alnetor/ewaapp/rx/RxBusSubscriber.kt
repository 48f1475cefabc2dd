package com.alnetor.ewaapp.rx

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

/**
 * Holds a screen's bus subscriptions; unsubscribe() ends all of them (e.g. on pause).
 */
class RxBusSubscriber @Inject constructor(private val rxBus: RxBus) {

    private var subscriptions = CompositeSubscription()

    /**
     * Events are delivered on the main thread.
     */
    fun <T> subscribe(eventClass: Class<T>, action: Action1<T>) {
        if (subscriptions.isUnsubscribed) {
            subscriptions = CompositeSubscription()
        }
        subscriptions.add(
            rxBus.toObservable(eventClass)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, Action1 { Timber.e(it, "RxBus subscriber failed") })
        )
    }

    fun unsubscribe() {
        subscriptions.unsubscribe()
    }
}
