/*
 * Defines the duels-start event for a visit; its three names are fixed strings and it adds no
 * params.
 */
package com.alnetor.ewaapp.analytics

class DuelVisited : AnalyticEvent() {
    override val eventName: String
        get() = "Duels_Start_Visited"
    override val afEventName: String
        get() = "duels_start"
    override val afSubtype: String
        get() = "visited"
}
