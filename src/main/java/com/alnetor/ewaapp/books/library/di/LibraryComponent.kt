/*
 * Dagger subcomponent under LibraryScope that fills LibraryMainFragment from the bindings of
 * LibraryModule.
 */
package com.alnetor.ewaapp.books.library.di

import com.alnetor.ewaapp.books.library.presentation.LibraryMainFragment
import dagger.Subcomponent

/**
 * Graph of the library tab.
 */
@LibraryScope
@Subcomponent(modules = [LibraryModule::class])
interface LibraryComponent {

    fun inject(fragment: LibraryMainFragment)
}
