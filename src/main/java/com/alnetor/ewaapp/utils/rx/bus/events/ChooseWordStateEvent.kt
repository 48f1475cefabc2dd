package com.alnetor.ewaapp.utils.rx.bus.events

import com.alnetor.ewaapp.ui.models.WordViewModel

sealed class ChooseWordStateEvent : RxBusEvent {

    /**
     * The user gave a word a new state ("learning", "known") on the choose-word-state card.
     */
    data class OnWordStateChangedEvent(val status: String, val word: WordViewModel) : ChooseWordStateEvent()
}
