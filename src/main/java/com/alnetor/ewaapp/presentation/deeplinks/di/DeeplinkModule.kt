/*
 * Provides NavigationDeeplinkValidation built from the injected PreferencesManager, and
 * DeeplinkScope makes it one shared instance per DeeplinkComponent.
 */
package com.alnetor.ewaapp.presentation.deeplinks.di

import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.presentation.deeplinks.NavigationDeeplinkValidation
import dagger.Module
import dagger.Provides

@Module
class DeeplinkModule {

    @DeeplinkScope
    @Provides
    fun provideNavigationDeeplinkValidation(preferencesManager: PreferencesManager): NavigationDeeplinkValidation {
        return NavigationDeeplinkValidation(preferencesManager)
    }

}
