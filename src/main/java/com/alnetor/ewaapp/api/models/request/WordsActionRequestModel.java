/*
 * Pairs an action name with the words it applies to; the constructor copies the given collection
 * into a new list, so later changes to the caller's collection do not alter it.
 */
package com.alnetor.ewaapp.api.models.request;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WordsActionRequestModel {
    public String action;
    public List<String> words;

    public WordsActionRequestModel(String action, Collection<String> words) {
        this.action = action;
        this.words = new ArrayList<>(words);
    }
}
