/*
 * Sealed set of bus events for a duel game, so a when over them can cover every case.
 */
package com.alnetor.ewaapp.utils.rx.bus.events

sealed class DuelGameEvent : RxBusEvent {

    object CloseGameDuelRxEvent : DuelGameEvent()

    data class CloseWithErrorGameDulRxEvent(
        val errorMessage: String
    ) : DuelGameEvent()

    object ResultWithInterstitial : DuelGameEvent()

    object ResultWithoutInterstitial : DuelGameEvent()
}
