/*
 * Sent to AppsFlyer under the shared "games" name, distinguished only by subtype
 * "playWordcraftTapped".
 */
package com.alnetor.ewaapp.analytics

class GamesPlayWordcraftTapped : AnalyticEvent() {
    override val eventName: String
        get() = "Games_PlayWordcraftTapped"

    override val afEventName: String
        get() = "games"

    override val afSubtype: String
        get() = "playWordcraftTapped"
}
