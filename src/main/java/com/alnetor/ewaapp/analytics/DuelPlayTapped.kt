/*
 * Defines the duels-start event for a play tap; its three names are fixed strings and it adds no
 * params.
 */
package com.alnetor.ewaapp.analytics

class DuelPlayTapped : AnalyticEvent() {
    override val eventName: String
        get() = "Duels_Start_PlayTapped"
    override val afEventName: String
        get() = "duels_start"
    override val afSubtype: String
        get() = "playTapped"
}
