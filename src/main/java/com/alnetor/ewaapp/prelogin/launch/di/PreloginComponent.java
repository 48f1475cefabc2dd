/*
 * Dagger subcomponent, in both the prelogin and payment scopes, that fills LaunchActivity's
 * injected members from PreloginModule's bindings.
 */
package com.alnetor.ewaapp.prelogin.launch.di;

import com.alnetor.ewaapp.prelogin.launch.presentation.LaunchActivity;
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentScope;

import dagger.Subcomponent;

@PreloginScope
@PaymentScope
@Subcomponent(
        modules = {
                PreloginModule.class
        }
)
public interface PreloginComponent {
    void inject(LaunchActivity launchActivity);
}
