/*
 * Immutable click events for a material details list, each carrying one final payload set in its
 * constructor and read through a public field: a video sample, a sample source string, an action
 * button id, or the material view model for word selection. The outer class only groups these
 * nested types.
 */
package com.alnetor.ewaapp.rx.events;

import com.alnetor.ewaapp.models.VideoSample;
import com.alnetor.ewaapp.ui.models.BaseMaterialViewModel;

@SuppressWarnings("WeakerAccess")
public class MaterialDetailsListEvents {

    public static class OnSampleClickedEvent {

        public final VideoSample sample;

        public OnSampleClickedEvent(VideoSample sample) {
            this.sample = sample;
        }
    }

    public static class OnSampleSourceClickedEvent {

        public final String sampleSource;

        public OnSampleSourceClickedEvent(String sampleSource) {
            this.sampleSource = sampleSource;
        }
    }

    public static class OnActionBtnClickedEvent {

        public final String id;

        public OnActionBtnClickedEvent(String id) {
            this.id = id;
        }
    }

    public static class OnSelectWordsClickedEvent {

        public final BaseMaterialViewModel data;

        public OnSelectWordsClickedEvent(BaseMaterialViewModel data) {
            this.data = data;
        }
    }
}
