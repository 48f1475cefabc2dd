/*
 * A single callback with no arguments or result, left to implementers to define.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages

interface MountainSubscriptionStateListener {
    fun checkPaymentState()
}
