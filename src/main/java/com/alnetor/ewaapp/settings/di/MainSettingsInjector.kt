/*
 * Holds one lazily created process-wide injector that builds the settings subcomponent from the
 * application component once and caches it. clear() drops both the component and the injector, so
 * the next getComponent() builds a fresh subcomponent with new MainSettingsScope instances.
 */
package com.alnetor.ewaapp.settings.di

import com.alnetor.ewaapp.EwaApp

class MainSettingsInjector private constructor() {
    private var cachedComponent: MainSettingsComponent? = null

    fun getComponent(): MainSettingsComponent {
        if (cachedComponent == null) {
            val app = EwaApp.instance
            cachedComponent = app?.appComponent?.makeMainSettingsComponent(MainSettingsModule())
        }
        // Throws NullPointerException if EwaApp.instance or its appComponent was null, because
        // cachedComponent then stays null.
        return cachedComponent!!
    }

    companion object {
        private var injector: MainSettingsInjector? = null

        val instance: MainSettingsInjector
            get() {
                if (injector == null) {
                    injector = MainSettingsInjector()
                }
                return injector!!
            }

        fun clear() {
            injector?.cachedComponent = null
            injector = null
        }
    }
}
