/*
 * Dagger subcomponent in MainSettingsScope that builds MainSettingsModule dependencies and injects
 * them into MainSettingsFragment.
 */
package com.alnetor.ewaapp.settings.di

import com.alnetor.ewaapp.settings.presentation.MainSettingsFragment
import dagger.Subcomponent

@MainSettingsScope
@Subcomponent(modules = [MainSettingsModule::class])
interface MainSettingsComponent {
    fun inject(mainSettingsFragment: MainSettingsFragment)
}
