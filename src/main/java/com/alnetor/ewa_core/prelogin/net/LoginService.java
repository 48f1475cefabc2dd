/*
 * Declares the server calls made before login: password sign-in, sign-up, password restore,
 * sign-in by social network, anonymous sign-in, and the account check. LoginRepository offers the
 * same operations with plain values. It also reports account existence as a Boolean, where this
 * interface uses a Completable that simply completes. Each call here takes a single request model,
 * except the account check, which takes the token string.
 */
package com.alnetor.ewa_core.prelogin.net;

import com.alnetor.ewa_core.api.models.requests.AnonymousAuthRequestModel;
import com.alnetor.ewa_core.api.models.requests.EmailRequestModel;
import com.alnetor.ewa_core.api.models.requests.SignInRequestModel;
import com.alnetor.ewa_core.api.models.requests.SignInWithSocialNetworkRequestModel;
import com.alnetor.ewa_core.api.models.requests.SignUpRequestModel;
import com.alnetor.ewa_core.prelogin.models.SignResponseModel;
import com.alnetor.ewa_core.prelogin.models.StatusResponseModel;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Network calls take request models. Each Single emits a single response or an error.
 */
public interface LoginService {
    Single<SignResponseModel> signIn(SignInRequestModel model);

    Single<StatusResponseModel> restorePassword(EmailRequestModel model);

    Single<SignResponseModel> signUp(SignUpRequestModel model);

    Single<SignResponseModel> signInBySocialNetworks(SignInWithSocialNetworkRequestModel model);

    Single<SignResponseModel> anonymousAuth(AnonymousAuthRequestModel model);

    /**
     * Completes when an account exists for the token.
     */
    Completable checkAccountExists(String authToken);
}
