package com.alnetor.ewaapp.api.models;

import java.util.List;

/**
 * The meanings of a word in one language.
 */
public class LangListModel {
    public List<String> value;
}
