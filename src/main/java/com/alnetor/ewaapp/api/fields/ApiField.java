/*
 * Builds a tree of named fields and renders it as a compact selector string, where a node with
 * children prints as name(child,child) and siblings are joined by commas. Each node keeps its
 * children in an insertion-ordered map keyed by name, so output follows the order fields were
 * added. Adding under a name that already exists replaces the earlier child but keeps its original
 * position.
 */
package com.alnetor.ewaapp.api.fields;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiField {

    private String mName;
    /**
     * Keyed by child name. The LinkedHashMap keeps insertion order, which toString relies on for a
     * stable output order.
     */
    private Map<String, ApiField> mFieldsMap = new LinkedHashMap<>();

    public ApiField() {
    }

    public ApiField(String name) {
        this.mName = name;
    }

    public ApiField(String name, ApiField childField) {
        this(name);
        mFieldsMap.put(childField.getName(), childField);
    }

    public String getName() {
        return mName;
    }

    public ApiField addField(String fieldName) {
        mFieldsMap.put(fieldName, new ApiField(fieldName));
        return this;
    }

    public ApiField addField(String fieldName, ApiField field) {
        mFieldsMap.put(fieldName, new ApiField(fieldName, field));
        return this;
    }

    public ApiField addField(ApiField field) {
        mFieldsMap.put(field.getName(), field);
        return this;
    }

    /**
     * When no child has this name it returns an unstored empty-named node, so chained lookups
     * never yield null; fields added to that placeholder do not reach this tree.
     */
    public ApiField getFieldNonNull(String name) {
        ApiField field = mFieldsMap.get(name);
        if (field != null) {
            return field;
        } else {
            return new ApiField("");
        }
    }

    public List<ApiField> getFields() {
        return new ArrayList<>(mFieldsMap.values());
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        // Example: "book" holding "id" and an "image" node built around a "url" child gives sb
        // ",id,image(url)", then "book(id,image(url))".
        for (ApiField field : mFieldsMap.values()) {
            if (field == null) {
                continue;
            }
            sb.append(",").append(field.toString());
        }

        String fieldsToString = "";
        if (sb.length() > 0) {
            fieldsToString = sb.substring(1);
        }

        // A leaf prints just its name, and a node with an empty name prints its children bare,
        // without parentheses.
        if (TextUtils.isEmpty(fieldsToString) || TextUtils.isEmpty(mName)) {
            return new StringBuilder().append(mName).append(fieldsToString).toString();
        }

        return new StringBuilder()
                .append(mName)
                .append("(")
                .append(fieldsToString)
                .append(")")
                .toString();
    }
}
