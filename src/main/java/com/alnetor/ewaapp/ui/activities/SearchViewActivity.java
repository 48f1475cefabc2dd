package com.alnetor.ewaapp.ui.activities;

/**
 * An activity with a search field.
 */
public interface SearchViewActivity {

    String getSearchText();
}
