/*
 * Install event named after its traffic source, e.g. organic gives AppInstalled_organic, with
 * empty secondary names.
 */
package com.alnetor.ewaapp.analytics

class AppInstallEventWithTraffic(
    trafficSource: String
): AnalyticEvent() {

    override val eventName: String = "AppInstalled_$trafficSource"

    override val afEventName: String = ""

    override val afSubtype: String = ""
}
