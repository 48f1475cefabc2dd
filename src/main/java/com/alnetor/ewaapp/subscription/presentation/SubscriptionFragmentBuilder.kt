/*
 * Picks the concrete SubscriptionFragment for a SubscriptionStyle through an exhaustive when, so
 * every style has a screen. The selectable flag is used only by the DEFAULT, MOUNTAIN and
 * DEFAULT_WHITE screens, and the other styles ignore it.
 */
package com.alnetor.ewaapp.subscription.presentation

import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewaapp.subscription.presentation.threetrials.ThreeTrialsSubscriptionsFragment

object SubscriptionFragmentBuilder {
    fun createFragment(subscriptionStyle: SubscriptionStyle, selectable: Boolean): SubscriptionFragment {
        return when (subscriptionStyle) {
            SubscriptionStyle.DEFAULT -> ChooseSubscriptionFragment.newInstance(selectable)
            SubscriptionStyle.CLEAN -> CleanSubscriptionFragment.newInstance()
            // Both Chinese styles share one fragment class, and the boolean tells the checkbox
            // variant from the plain one.
            SubscriptionStyle.CHINESE -> ChineseSubscriptionFragment.newInstance(false)
            SubscriptionStyle.CHINESE_CHECKBOX -> ChineseSubscriptionFragment.newInstance(true)
            SubscriptionStyle.MOUNTAIN -> MountainSubscriptionFragment.newInstance(selectable)
            SubscriptionStyle.DEFAULT_WHITE -> DefaultWhiteSubscriptionFragment.newInstance(selectable, null)
            SubscriptionStyle.SINGLE1 -> Single1PaymentFragment.newInstance()
            SubscriptionStyle.SINGLE2 -> Single2PaymentFragment.newInstance()
            SubscriptionStyle.THREE_TRIALS -> ThreeTrialsSubscriptionsFragment.newInstance()
        }
    }
}
