/*
 * Sent to AppsFlyer under the shared "games" name, told apart by subtype "playDuelsTapped".
 */
package com.alnetor.ewaapp.analytics

class GamesPlayDuelTapped : AnalyticEvent() {
    override val eventName: String
        get() = "Games_PlayDuelsTapped"

    override val afEventName: String
        get() = "games"

    override val afSubtype: String
        get() = "playDuelsTapped"
}
