package com.alnetor.ewa_core.prelogin;

import com.alnetor.ewa_core.auth.AuthServiceId;
import com.alnetor.ewa_core.prelogin.models.SignResponseModel;
import com.alnetor.ewa_core.prelogin.models.StatusResponseModel;

import io.reactivex.Single;

/**
 * Counterpart of LoginService that takes plain values where the service takes request models.
 */
public interface LoginRepository {
    Single<SignResponseModel> signIn(String login, String password);

    Single<StatusResponseModel> restorePassword(String email);

    Single<SignResponseModel> signUp(String email, String password);

    /**
     * Social sign-in; the provider is named by AuthServiceId.
     */
    Single<SignResponseModel> signInBySocialNetworks(AuthServiceId authServiceId, String token, String email, String ewaToken);

    /**
     * True when the server holds an account for this token, false when it answers 404.
     */
    Single<Boolean> checkAccountExists(String authToken);

    Single<SignResponseModel> anonymousAuth(String deviceId);
}
