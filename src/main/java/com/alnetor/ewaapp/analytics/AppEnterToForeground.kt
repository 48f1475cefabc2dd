/*
 * Parameterless event named Application_Foreground, or application with subtype foreground.
 */
package com.alnetor.ewaapp.analytics

class AppEnterToForeground: AnalyticEvent() {

    override val eventName: String = "Application_Foreground"

    override val afEventName: String = "application"

    override val afSubtype: String = "foreground"
}
