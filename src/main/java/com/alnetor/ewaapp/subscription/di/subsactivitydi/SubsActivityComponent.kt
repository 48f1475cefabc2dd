/*
 * Subcomponent carrying both payment and activity scopes, so one instance keeps a single payment
 * controller and activity presenter. It injects SubscriptionActivity and creates child screen
 * components.
 */
package com.alnetor.ewaapp.subscription.di.subsactivitydi

import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentScope
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionComponent
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionModule
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity
import dagger.Subcomponent

@PaymentScope
@SubsActivityScope
@Subcomponent(modules = [SubsActivityModule::class])
interface SubsActivityComponent {

	fun makeScreenSubscriptionComponent(module: ScreenSubscriptionModule): ScreenSubscriptionComponent

	fun inject(activity: SubscriptionActivity)
}
