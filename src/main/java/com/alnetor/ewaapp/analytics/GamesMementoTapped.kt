/*
 * Single shared instance, sent to AppsFlyer as "games" and told apart by subtype
 * "playMementoTapped".
 */
package com.alnetor.ewaapp.analytics

internal object GamesMementoTapped : AnalyticEvent() {
    override val eventName: String
        get() = "Games_PlayMementoTapped"

    override val afEventName: String
        get() = "games"

    override val afSubtype: String
        get() = "playMementoTapped"
}
