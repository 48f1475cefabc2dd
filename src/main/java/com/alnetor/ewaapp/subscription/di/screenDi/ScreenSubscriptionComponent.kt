/*
 * Dagger subcomponent that injects the subscription screen fragments. Bindings from
 * ScreenSubscriptionModule, such as the presenter, are kept once per instance under
 * ScreenSubscriptionScope. It has no builder of its own. A parent creates it through a
 * makeScreenSubscriptionComponent method, so the remaining dependencies, PaymentController among
 * them, come from whichever parent made it.
 */
package com.alnetor.ewaapp.subscription.di.screenDi

import com.alnetor.ewaapp.subscription.presentation.ChineseSubscriptionFragment
import com.alnetor.ewaapp.subscription.presentation.ChooseSubscriptionFragment
import com.alnetor.ewaapp.subscription.presentation.CleanSubscriptionFragment
import com.alnetor.ewaapp.subscription.presentation.DefaultWhiteAbstractFragment
import com.alnetor.ewaapp.subscription.presentation.MountainAbstractFragment
import com.alnetor.ewaapp.subscription.presentation.OnboardingWhiteDefaultPayment
import com.alnetor.ewaapp.subscription.presentation.SingleAbstractPaymentFragment
import com.alnetor.ewaapp.subscription.presentation.SubscriptionFragment
import com.alnetor.ewaapp.subscription.presentation.threetrials.ThreeTrialsSubscriptionsFragment
import dagger.Subcomponent

@ScreenSubscriptionScope
@Subcomponent(modules = [ScreenSubscriptionModule::class])
interface ScreenSubscriptionComponent {

	/**
	 * Dagger needs a separate overload for each concrete fragment class; a fragment without an
	 * entry here cannot be injected by this component.
	 */
	fun inject(subscriptionsFragment: SubscriptionFragment)
	fun inject(subscriptionsFragment: ChineseSubscriptionFragment)
	fun inject(subscriptionsFragment: CleanSubscriptionFragment)
	fun inject(subscriptionsFragment: SingleAbstractPaymentFragment)
	fun inject(subscriptionsFragment: OnboardingWhiteDefaultPayment)
	fun inject(subscriptionsFragment: ChooseSubscriptionFragment)
	fun inject(subscriptionsFragment: DefaultWhiteAbstractFragment)
	fun inject(subscriptionsFragment: MountainAbstractFragment)
	fun inject(subscriptionsFragment: ThreeTrialsSubscriptionsFragment)
}
