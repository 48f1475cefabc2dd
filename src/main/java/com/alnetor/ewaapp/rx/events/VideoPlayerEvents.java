package com.alnetor.ewaapp.rx.events;

public class VideoPlayerEvents {

    /**
     * A word of the subtitles was tapped.
     */
    public static class OnSubtitleWordClickedEvent {
        public final String wordId;

        public OnSubtitleWordClickedEvent(String wordId) {
            this.wordId = wordId;
        }
    }
}
