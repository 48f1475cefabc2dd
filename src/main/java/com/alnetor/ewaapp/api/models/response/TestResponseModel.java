/*
 * Reply of getWords: the words offered for the vocabulary test.
 */
package com.alnetor.ewaapp.api.models.response;

import com.alnetor.ewaapp.api.models.TestWordModel;

import java.util.List;

public class TestResponseModel {
    public List<TestWordModel> words;
}
