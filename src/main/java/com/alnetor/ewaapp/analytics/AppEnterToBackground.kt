/*
 * Parameterless event named Application_Background, or application with subtype background.
 */
package com.alnetor.ewaapp.analytics

class AppEnterToBackground: AnalyticEvent() {

    override val eventName: String = "Application_Background"

    override val afEventName: String = "application"

    override val afSubtype: String = "background"
}
