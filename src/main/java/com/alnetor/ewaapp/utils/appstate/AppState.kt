/*
 * Lists the app's screen states; NONE is the state before any update arrives.
 */
package com.alnetor.ewaapp.utils.appstate

enum class AppState {
    NONE,
    LAUNCH,
    ONBOARDING,
    LOGIN,
    MAIN,
    FEEDBACK
}
