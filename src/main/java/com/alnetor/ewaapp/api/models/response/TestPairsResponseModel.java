/*
 * Reply of getPairs: a list of lists, each holding TestPairWordModel arrays.
 */
package com.alnetor.ewaapp.api.models.response;

import com.alnetor.ewaapp.api.models.TestPairWordModel;

import java.util.List;

public class TestPairsResponseModel {
    public List<List<TestPairWordModel[]>> test;
}
