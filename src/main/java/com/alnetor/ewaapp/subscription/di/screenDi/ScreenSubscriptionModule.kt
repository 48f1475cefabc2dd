/*
 * Dagger module that creates the SubscriptionsPresenter for a screen subscription component and
 * passes the eight injected dependencies straight into its constructor.
 */
package com.alnetor.ewaapp.subscription.di.screenDi

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.subscription.presentation.SubscriptionsPresenter
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import dagger.Module
import dagger.Provides

@Module
class ScreenSubscriptionModule {

	/**
	 * Because of the scope, all fragments injected by one component share this presenter. A
	 * component built after ScreenSubscriptionInjector.clear gets a new presenter.
	 */
	@Provides
	@ScreenSubscriptionScope
	fun provideNewSubscriptionsPresenter(
		userInteractor: UserInteractor,
		paymentController: PaymentController,
		eventHandler: ErrorHandler,
		eventsLogger: EventsLogger,
		remoteConfigUseCase: RemoteConfigUseCase,
		l10nResourcesProvider: L10nResourcesProvider,
		packageAnalyser: PackageAnalyser,
		payloadCollector: PayloadCollector
	): SubscriptionsPresenter {
		// When the parent is SubsActivityComponent, paymentController comes from that parent's
		// payment scope, so every screen under it sees the same controller.
		return SubscriptionsPresenter(
			userInteractor,
			paymentController,
			eventHandler,
			eventsLogger,
			remoteConfigUseCase,
			l10nResourcesProvider,
			packageAnalyser,
			payloadCollector
		)
	}
}
