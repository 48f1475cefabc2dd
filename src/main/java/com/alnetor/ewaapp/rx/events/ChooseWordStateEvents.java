/*
 * Immutable bus event for a word whose state changed: the status string and the word view model
 * are fixed in the constructor.
 */
package com.alnetor.ewaapp.rx.events;

import com.alnetor.ewaapp.ui.models.WordViewModel;

public class ChooseWordStateEvents {

    public static class OnWordStateChangedEvent {
        public final String status;
        public final WordViewModel word;

        public OnWordStateChangedEvent(String status, WordViewModel word) {
            this.status = status;
            this.word = word;
        }
    }
}
