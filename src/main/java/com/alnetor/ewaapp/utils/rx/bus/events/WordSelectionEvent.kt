/*
 * Sealed set of bus events for word selection: a word's state change, a selection-mode toggle,
 * selecting all of a material, and marking a word known.
 */
package com.alnetor.ewaapp.utils.rx.bus.events

import com.alnetor.ewaapp.ui.models.WordViewModel

sealed class WordSelectionEvent : RxBusEvent {
    /**
     * changedFrom is nullable, so an event may carry no previous state.
     */
    data class OnWordStateChangedEvent(val changedFrom: String?, val word: WordViewModel) : WordSelectionEvent()
    object OnWordSelectionModeChangedEvent  : WordSelectionEvent()
    data class OnAllWordsSelectedEvent(
        val materialId: String,
        val contentType: String
    ) : WordSelectionEvent()
    data class OnWordMarkedAsKnownEvent(
        val wordViewModel: WordViewModel
    ) : WordSelectionEvent()
}
