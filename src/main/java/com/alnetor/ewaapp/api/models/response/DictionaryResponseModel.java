package com.alnetor.ewaapp.api.models.response;

import com.alnetor.ewaapp.api.models.WordModel;

import java.util.List;

/**
 * A page of dictionary words and the total number of words in the query.
 */
public class DictionaryResponseModel {
    public List<WordModel> items;
    public int totalCount;
}
