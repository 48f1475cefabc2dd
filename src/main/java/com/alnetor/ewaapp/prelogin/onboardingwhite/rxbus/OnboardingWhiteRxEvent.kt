/*
 * Defines the closed set of bus events for the white onboarding flow: two payload-free signals (go
 * to the next page, cancel payment) and two that carry a payment state or a language code.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.rxbus

import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingPaymentState
import com.alnetor.ewaapp.utils.rx.bus.events.RxBusEvent

sealed class OnboardingWhiteRxEvent : RxBusEvent {
    object ToNextOnboardingPageRxEvent : OnboardingWhiteRxEvent()
    object PaymentCancelOnboardingRxEvent : OnboardingWhiteRxEvent()
    data class UpdatePaymentStateRxEvent(val onboardingPaymentState: OnboardingPaymentState) : OnboardingWhiteRxEvent()
    data class UpdateLocaleRxEvent(val languageCode: String) : OnboardingWhiteRxEvent()
}
