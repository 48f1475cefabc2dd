/*
 * Creates the payment controller used by subscription flows. Each call to build returns a new
 * PaymentStripeAlipayController wired with the injected preferences, repository, analytics logger,
 * database factory, remote config use case and payload provider.
 */
package com.alnetor.ewaapp.subscription.data.controller

import android.app.Application
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.subscription.domain.SubscriptionRepository
import timber.log.Timber

class PaymentControllerBuilder(
    private val application: Application,
    private val preferencesManager: PreferencesManager,
    private val subscriptionRepository: SubscriptionRepository,
    private val eventsLogger: EventsLogger,
    private val dbProviderFactory: DbProviderFactory,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val payloadProvider: PayloadProvider
) {
    fun build(): PaymentController {
        Timber.d("Create payment controller for stripe_alipay")
        // Each call constructs a fresh controller, so a caller that needs one shared instance must
        // keep the returned object itself.
        return PaymentStripeAlipayController(
            preferencesManager,
            subscriptionRepository,
            eventsLogger,
            dbProviderFactory,
            remoteConfigUseCase,
            payloadProvider
        )
    }
}
