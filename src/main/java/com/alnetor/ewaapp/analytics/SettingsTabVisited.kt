/*
 * Parameterless analytic event reporting a settings tab visit under fixed names.
 */
package com.alnetor.ewaapp.analytics

class SettingsTabVisited : AnalyticEvent() {

    override val eventName: String = "Settings_Tab_Visited"
    override val afEventName: String = "settings"
    override val afSubtype: String = "tab_Visited"
}
