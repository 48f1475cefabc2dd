/*
 * Implements the login repository by wrapping each LoginService call in an RxJava Single that
 * subscribes on the io scheduler, so the network request runs off the caller's thread once someone
 * subscribes. Sign-in, sign-up, social sign-in and anonymous auth all attach the sign fields from
 * QdslHelper to their request models. restorePassword and checkAccountExists send only the email.
 * checkAccountExists turns the service's completion into true and an HTTP 404 error into false.
 */
package com.alnetor.ewaapp.prelogin.login.data.repository;

import com.alnetor.ewa_core.api.models.requests.AnonymousAuthRequestModel;
import com.alnetor.ewa_core.api.models.requests.EmailRequestModel;
import com.alnetor.ewa_core.api.models.requests.SignInRequestModel;
import com.alnetor.ewa_core.api.models.requests.SignInWithSocialNetworkRequestModel;
import com.alnetor.ewa_core.api.models.requests.SignUpRequestModel;
import com.alnetor.ewa_core.auth.AuthServiceId;
import com.alnetor.ewa_core.network.ApiNetworkException;
import com.alnetor.ewa_core.prelogin.LoginRepository;
import com.alnetor.ewa_core.prelogin.models.SignResponseModel;
import com.alnetor.ewa_core.prelogin.models.StatusResponseModel;
import com.alnetor.ewa_core.prelogin.net.LoginService;
import com.alnetor.ewaapp.api.QdslHelper;

import java.net.HttpURLConnection;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class LoginRepositoryImpl implements LoginRepository {

    private final LoginService mLoginService;
    private final QdslHelper mQdslHelper;

    public LoginRepositoryImpl(LoginService loginService, QdslHelper qdslHelper) {
        mLoginService = loginService;
        mQdslHelper = qdslHelper;
    }

    @Override
    public Single<SignResponseModel> signIn(String email, String password) {
        // Nothing is sent until someone subscribes to the Single; subscribeOn then moves that
        // subscription, and so the request, onto the io pool.
        return mLoginService.signIn(new SignInRequestModel(email, password, mQdslHelper.getSignFields()))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<SignResponseModel> signUp(String login, String password) {
        return mLoginService.signUp(new SignUpRequestModel(login, password, mQdslHelper.getSignFields()))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<SignResponseModel> signInBySocialNetworks(AuthServiceId authServiceId, String token, String email, String ewaToken) {
        // Maps the auth service to the provider name carried in the request model, e.g. GOOGLE
        // becomes "google". Any enum value not listed falls through to "not_account". A null
        // authServiceId throws NullPointerException at the switch.
        String name;
        switch (authServiceId) {
            case VK:
                name = "vkontakte";
                break;
            case GOOGLE:
                name = "google";
                break;
            case FACEBOOK:
                name = "facebook";
                break;
            case HUAWEI_ID:
                name = "huawei";
                break;
            case MANUAL:
                name = "manual";
                break;
            default:
                name = "not_account";
        }
        return mLoginService.signInBySocialNetworks(
                new SignInWithSocialNetworkRequestModel(name, token, email, ewaToken, mQdslHelper.getSignFields()))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<StatusResponseModel> restorePassword(String email) {
        return mLoginService.restorePassword(new EmailRequestModel(email))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> checkAccountExists(String email) {
        // When the check completes without error the account exists, so completion is mapped to
        // true.
        return mLoginService.checkAccountExists(email)
                .subscribeOn(Schedulers.io())
                .toSingle(() -> true)
                .onErrorResumeNext(error -> {
                    // Only an ApiNetworkException whose code is 404 counts as "no such account"
                    // and yields false. Every other error, including other HTTP codes, is passed
                    // on unchanged to the subscriber.
                    if (error instanceof ApiNetworkException &&
                            ((ApiNetworkException) error).getCode().intValue() == HttpURLConnection.HTTP_NOT_FOUND) {
                        return Single.just(false);
                    }
                    return Single.error(error);
                });
    }

    @Override
    public Single<SignResponseModel> anonymousAuth(String androidId) {
        return mLoginService.anonymousAuth(new AnonymousAuthRequestModel(androidId, mQdslHelper.getSignFields()))
                .subscribeOn(Schedulers.io());
    }
}
