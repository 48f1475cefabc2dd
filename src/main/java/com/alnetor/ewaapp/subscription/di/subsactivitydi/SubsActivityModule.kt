/*
 * Includes the payment bindings and provides one SubscriptionActivityPresenter per activity-scoped
 * component.
 */
package com.alnetor.ewaapp.subscription.di.subsactivitydi

import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivityPresenter
import dagger.Module
import dagger.Provides

@Module(includes = [(PaymentControllerModule::class)])
class SubsActivityModule {

	@SubsActivityScope
	@Provides
	fun provideSubscriptionActivityPresenter() : SubscriptionActivityPresenter {
		return SubscriptionActivityPresenter()
	}
}
