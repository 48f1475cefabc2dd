/*
 * Dagger subcomponent, scoped by MainScope and built from MainModule, that injects MainActivity.
 */
package com.alnetor.ewaapp.presentation.mainScreen.di

import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import dagger.Subcomponent

@MainScope
@Subcomponent(modules = [MainModule::class])
interface MainComponent{
    fun inject(mainActivity: MainActivity)
}
