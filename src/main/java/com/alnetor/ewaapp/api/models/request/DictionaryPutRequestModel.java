/*
 * Request body holding a list of words to put into the dictionary, plus the field selector passed
 * to the base request class.
 */
package com.alnetor.ewaapp.api.models.request;

import com.alnetor.ewa_core.api.models.requests.BaseFieldsRequestModel;

import java.util.List;

public class DictionaryPutRequestModel extends BaseFieldsRequestModel {
    public List<String> words;

    public DictionaryPutRequestModel(List<String> words, String fields) {
        super(fields);
        this.words = words;
    }
}
