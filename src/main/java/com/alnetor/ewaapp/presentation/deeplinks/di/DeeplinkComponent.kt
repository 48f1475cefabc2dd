/*
 * Dagger subcomponent using DeeplinkModule under DeeplinkScope, which fills the injected fields of
 * DeepLinkUrlNavigationActivity.
 */
package com.alnetor.ewaapp.presentation.deeplinks.di

import com.alnetor.ewaapp.presentation.deeplinks.DeepLinkUrlNavigationActivity
import dagger.Subcomponent

@Subcomponent(modules = [DeeplinkModule::class])
@DeeplinkScope
interface DeeplinkComponent {
    fun inject(deepLinkUrlNavigationActivity: DeepLinkUrlNavigationActivity)
}
