/*
 * Dagger module for the payment scope. It builds one PaymentController per scoped component from
 * app-level dependencies, and exposes that same object under its UI-facing type. Package analysis
 * runs first, and only then is the controller built.
 */
package com.alnetor.ewaapp.subscription.di.paymentdi

import android.app.Application
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.subscription.data.controller.PaymentControllerBuilder
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.subscription.domain.SubscriptionRepository
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import dagger.Module
import dagger.Provides

@Module
class PaymentControllerModule {

	@Provides
	@PaymentScope
	fun providePaymentController(
			application: Application,
			preferencesManager: PreferencesManager,
			subscriptionRepository: SubscriptionRepository,
			eventsLogger: EventsLogger,
			dbProviderFactory: DbProviderFactory,
			remoteConfigUseCase: RemoteConfigUseCase,
			packageAnalyser: PackageAnalyser,
			payloadProvider: PayloadProvider
	) : PaymentController {
		// Because the binding is scoped, this runs once per component that owns @PaymentScope,
		// right before the builder is created.
		packageAnalyser.analysisPackages()
		// PackageAnalyser is not handed to the builder; the other seven dependencies are passed in
		// this order.
		return PaymentControllerBuilder(
			application,
			preferencesManager,
			subscriptionRepository,
			eventsLogger,
			dbProviderFactory,
			remoteConfigUseCase,
			payloadProvider
		).build()
	}

	@Provides
	@PaymentScope
	fun providePaymentUiController(
		paymentController: PaymentController
	): PaymentControllerUi {
		// Casts instead of building, so the UI binding is the very controller held in this scope;
		// the built PaymentController must also implement PaymentControllerUi.
		return paymentController as PaymentControllerUi
	}
}
