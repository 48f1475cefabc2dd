/*
 * Dagger component for the developer settings fragments, built on AppComponent's bindings plus
 * DevSettingsModule under two scopes.
 */
package com.alnetor.ewaapp.devsettings.di

import com.alnetor.ewaapp.devsettings.notifications.DevNotificationsListFragment
import com.alnetor.ewaapp.devsettings.settings.DevSettingsFragment
import com.alnetor.ewaapp.di.components.AppComponent
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentScope

import dagger.Component

@DevSettingsScope
@PaymentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [DevSettingsModule::class]
)
interface DevSettingsComponent {

    /**
     * Each inject fills the given fragment's injected members and must run before they are used.
     */
    fun inject(fragment: DevSettingsFragment)
    fun inject(fragment: DevNotificationsListFragment)

    @Component.Factory
    interface Factory {

        // Takes the app-level component instance.
        fun create(appComponent: AppComponent): DevSettingsComponent
    }

}
