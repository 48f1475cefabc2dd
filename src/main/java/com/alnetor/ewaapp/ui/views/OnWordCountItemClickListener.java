package com.alnetor.ewaapp.ui.views;

/**
 * Told the number of words picked in the word-count list.
 */
public interface OnWordCountItemClickListener {

    void onWordCountItemClicked(int wordCount);
}
