/*
 * Body for verifyWords: a list whose entries are TestPairWordModel arrays.
 */
package com.alnetor.ewaapp.api.models.request;

import com.alnetor.ewaapp.api.models.TestPairWordModel;

import java.util.List;

public class TestVerifyRequestModel {
    public List<TestPairWordModel[]> test;
}
