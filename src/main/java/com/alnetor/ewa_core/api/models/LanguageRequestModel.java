/*
 * Request body whose two codes Gson writes under the JSON keys lang and activeProfile rather than
 * under the field names.
 */
package com.alnetor.ewa_core.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * The interface language and the language to learn.
 */
public class LanguageRequestModel {
    @SerializedName("lang")
    public String languageCode;
    @SerializedName("activeProfile")
    public String languageToLearnCode;

    public LanguageRequestModel(String languageCode, String languageToLearnCode) {
        this.languageCode = languageCode;
        this.languageToLearnCode = languageToLearnCode;
    }
}
