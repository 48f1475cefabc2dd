package com.alnetor.ewaapp.api.models;

/**
 * A learning material shown on the dashboards (a video, a season or a book).
 */
public interface Material {
    String getId();

    boolean isFree();
}
