package com.alnetor.ewa_core.api.models.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the request bodies that name the fields the answer should hold.
 */
public class BaseFieldsRequestModel {
    @SerializedName("_fields")
    public String fields;

    public BaseFieldsRequestModel(String fields) {
        this.fields = fields;
    }
}
