/*
 * Callbacks a login presenter uses to drive its screen: navigation targets, a progress indicator,
 * errors and messages given as text or resource ids, and the auth services to offer.
 */
package com.alnetor.ewaapp.prelogin.login.presentation;

import com.alnetor.ewa_core.auth.AuthServiceId;

import java.util.List;

public interface  NewLoginView {

    void goToOnBoarding();

    void goToMain();

    void showProgress();

    void hideProgress();

    void showError(String message);

    void showError(int messageId);

    void openAuth(List<AuthServiceId> services);

    void showMessage(int messageId);

    void openLoginByEmail();

}
