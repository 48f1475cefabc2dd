/*
 * Bus events for dashboard material actions: a material tapped, a material marked not to be
 * suggested, and word selection opened for a material. Each is an immutable carrier whose final
 * fields are set in its constructor. Subscribers choose events by class, so the nested class tells
 * which action happened.
 */
package com.alnetor.ewaapp.rx.events;

import com.alnetor.ewaapp.api.models.Material;

public class DashboardModelsEvents {

    public static class OnMaterialClickedEvent {
        public final Material material;

        public OnMaterialClickedEvent(Material material) {
            this.material = material;
        }
    }

    /**
     * type is the material list ("books", "seasons", ...).
     */
    public static class OnDontSuggestClickedEvent {
        public final String type;
        public final String materialId;

        public OnDontSuggestClickedEvent(String type, String materialId) {
            this.type = type;
            this.materialId = materialId;
        }
    }

    public static class OnSelectWordsClickedEvent {
        public final Material material;
        public final String type;
        public final boolean isFavourite;

        public OnSelectWordsClickedEvent(Material material, String type, boolean isFavourite) {
            this.material = material;
            this.type = type;
            this.isFavourite = isFavourite;
        }
    }
}
