/*
 * Login calls for the domain layer, taking plain strings and an AuthServiceId instead of request
 * models; every call returns an RxJava Single.
 */
package com.alnetor.ewaapp.prelogin.login.domain;

import com.alnetor.ewaapp.domain.model.AuthServiceId;
import com.alnetor.ewaapp.prelogin.login.data.model.SignResponseModel;
import com.alnetor.ewaapp.prelogin.login.data.model.StatusResponseModel;

import io.reactivex.Single;

public interface LoginRepository {
    Single<SignResponseModel> signIn(String login, String password);

    Single<StatusResponseModel> restorePassword(String email);

    Single<SignResponseModel> signUp(String email, String password);

    /**
     * The only call that needs the AuthServiceId enum value alongside three strings.
     */
    Single<SignResponseModel> signInBySocialNetworks(AuthServiceId authServiceId, String accessToken, String socialId, String clientId);

    Single<SignResponseModel> anonymousAuth(String deviceId);
}
