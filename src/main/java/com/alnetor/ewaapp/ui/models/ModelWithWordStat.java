package com.alnetor.ewaapp.ui.models;

/**
 * A search result row: a title and a subtitle.
 */
public interface ModelWithWordStat {

    String getTitle();

    String getSubtitle();
}
