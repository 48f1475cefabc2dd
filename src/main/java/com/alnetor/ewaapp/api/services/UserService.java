/*
 * Declares the Retrofit endpoints for the signed-in user: fetching the profile, changing the
 * password and sending a support message. Each call returns an RxJava Single that emits one parsed
 * response or an error, and each sends the session id as the X-Session-Id header.
 */
package com.alnetor.ewaapp.api.services;

import com.alnetor.ewa_core.prelogin.models.StatusResponseModelInner;
import com.alnetor.ewaapp.api.models.request.SupportRequestModel;
import com.alnetor.ewaapp.api.models.request.UserPasswordRequestModel;
import com.alnetor.ewaapp.api.models.response.ProfileResponseModel;
import com.alnetor.ewaapp.api.models.response.SuccessResponseModel;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserService {

    /**
     * The fields string goes out as the _fields query parameter and selects which profile fields
     * come back.
     */
    @GET("me")
    Single<ProfileResponseModel> getProfile(@Query("_fields") String fields,
                                            @Header("X-Session-Id") String sessionId);

    /**
     * Sends the current and new password as the JSON body via PUT.
     */
    @PUT("user/password")
    Single<StatusResponseModelInner> setUserPassword(@Body UserPasswordRequestModel password,
                                                     @Header("X-Session-Id") String sessionId);

    @POST("support")
    Single<SuccessResponseModel> sendSupportText(@Body SupportRequestModel requestModel,
                                                 @Header("X-Session-Id") String sessionId);
}
