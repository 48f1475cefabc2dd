/*
 * Holds one lazily created login subcomponent in a process-wide singleton, so the activity and the
 * fragment share the same login-scoped objects. clear() drops both the component and the
 * singleton, so the next access builds a fresh component from the app component.
 */
package com.alnetor.ewaapp.prelogin.login.di;

import com.alnetor.ewaapp.EwaApp;

public final class LoginInjector {

    private LoginComponent mLoginComponent;

    private static LoginInjector sInstance;

    public static LoginInjector getInstance() {
        if (sInstance == null) {
            sInstance = new LoginInjector();
        }
        return sInstance;
    }

    private LoginInjector() {
    }

    public LoginComponent getLoginComponent() {
        if (mLoginComponent == null) {
            mLoginComponent = EwaApp.getInstance().getAppComponent().makeLoginComponent(new LoginModule());
        }
        return mLoginComponent;
    }

    public static void clear() {
        if (sInstance != null) {
            sInstance.mLoginComponent = null;
            sInstance = null;
        }
    }
}
