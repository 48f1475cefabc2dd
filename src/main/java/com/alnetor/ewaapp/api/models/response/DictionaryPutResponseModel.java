package com.alnetor.ewaapp.api.models.response;

import com.alnetor.ewaapp.api.models.WordModel;

import java.util.List;

/**
 * The words whose status was changed, each with its new status.
 */
public class DictionaryPutResponseModel {
    public List<WordModel> words;
}
