/*
 * Declares the authentication calls as RxJava Single sources, each taking one request model and
 * emitting either one response or an error. Email sign-in, sign-up, social-network sign-in and
 * anonymous auth all emit SignResponseModel, while password restore emits only
 * StatusResponseModel.
 */
package com.alnetor.ewaapp.prelogin.login.data.net;

import com.alnetor.ewaapp.api.models.request.AnonymousAuthRequestModel;
import com.alnetor.ewaapp.api.models.request.EmailRequestModel;
import com.alnetor.ewaapp.api.models.request.SignInRequestModel;
import com.alnetor.ewaapp.api.models.request.SignInWithSocialNetworkRequestModel;
import com.alnetor.ewaapp.api.models.request.SignUpRequestModel;
import com.alnetor.ewaapp.prelogin.login.data.model.SignResponseModel;
import com.alnetor.ewaapp.prelogin.login.data.model.StatusResponseModel;

import io.reactivex.Single;

public interface LoginService {
  Single<SignResponseModel> signIn(SignInRequestModel signInData);

  /**
   * Takes only an email model and returns a status rather than sign-in data.
   */
  Single<StatusResponseModel> restorePassword(EmailRequestModel email);

  Single<SignResponseModel> signUp(SignUpRequestModel signUpRequestModel);

  Single<SignResponseModel> signInBySocialNetworks(SignInWithSocialNetworkRequestModel model);

  Single<SignResponseModel> anonymousAuth(AnonymousAuthRequestModel model);
}
