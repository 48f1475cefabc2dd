/*
 * Origin of the main screen; the payment check accepts only three of these values.
 */
package com.alnetor.ewaapp.presentation.mainScreen

enum class OpenMainPlace {
    LAUNCH, LOGIN, ONBOARDING_INTERRUPTED, ONBOARDING_COMPLETED, INSIDE_APP, SETTINGS, DEEP_LINK
}
