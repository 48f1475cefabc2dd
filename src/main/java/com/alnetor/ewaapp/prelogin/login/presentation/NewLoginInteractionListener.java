package com.alnetor.ewaapp.prelogin.login.presentation;

import com.alnetor.ewaapp.analytics.AnalyticEvent;

/**
 * Implemented by the login screen that hosts the sign in / sign up form.
 */
public interface NewLoginInteractionListener {

    void sendEvent(AnalyticEvent event);

    void signIn(String login, String password);

    void signUp(String login, String password);

    void userForgotPassword(String email);
}
