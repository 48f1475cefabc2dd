/*
 * Retrofit endpoints for the vocabulary test, all under test/vocabulary and all sending the
 * session in X-Session-Id. The types link up in turn: getWords returns candidate words, getPairs
 * takes word ids marked known and returns nested pair arrays, and verifyWords takes pair arrays
 * and returns the updated user.
 */
package com.alnetor.ewaapp.api.services;

import com.alnetor.ewaapp.api.models.request.TestPairsRequestModel;
import com.alnetor.ewaapp.api.models.request.TestVerifyRequestModel;
import com.alnetor.ewaapp.api.models.response.TestPairsResponseModel;
import com.alnetor.ewaapp.api.models.response.TestResponseModel;
import com.alnetor.ewaapp.api.models.response.TestResultResponseModel;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import rx.Observable;

public interface TestService {

    @POST("test/vocabulary")
    Observable<TestResponseModel> getWords(@Header("X-Session-Id") String sessionId);

    /**
     * Uses the same path as getWords; only PUT versus POST tells the two requests apart.
     */
    @PUT("test/vocabulary")
    Observable<TestPairsResponseModel> getPairs(@Body TestPairsRequestModel body, @Header("X-Session-Id") String sessionId);

    @POST("test/vocabulary/verify")
    Observable<TestResultResponseModel> verifyWords(@Body TestVerifyRequestModel body, @Header("X-Session-Id") String sessionId);
}
