/*
 * Dagger subcomponent for the login flow, built from LoginModule under LoginScope, that fills the
 * injected fields of the login activity and its main fragment.
 */
package com.alnetor.ewaapp.prelogin.login.di;

import com.alnetor.ewaapp.prelogin.login.presentation.NewLoginActivity;
import com.alnetor.ewaapp.prelogin.login.presentation.NewLoginMainFragment;

import dagger.Subcomponent;

@LoginScope
@Subcomponent(modules = LoginModule.class)
public interface LoginComponent {
    void inject(NewLoginActivity loginActivity);
    void inject(NewLoginMainFragment newLoginMainFragment);
}
