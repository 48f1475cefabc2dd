/*
 * Launch screen retry-tap event; it adds no parameters of its own.
 */
package com.alnetor.ewaapp.analytics

class LaunchScreenRetryTapped : AnalyticEvent() {
    override val eventName = "LaunchScreen_RetryTapped"
    override val afEventName = "launch_screen"
    override val afSubtype = "retryTapped"
}
