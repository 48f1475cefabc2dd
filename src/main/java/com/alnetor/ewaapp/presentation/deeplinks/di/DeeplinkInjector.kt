/*
 * Holds a lazily created, process-wide DeeplinkInjector whose component property builds and caches
 * a DeeplinkComponent from the application's app component.
 */
package com.alnetor.ewaapp.presentation.deeplinks.di

import com.alnetor.ewaapp.EwaApp

class DeeplinkInjector private constructor() {

    companion object {

        private var instance: DeeplinkInjector? = null

        fun getInstance(): DeeplinkInjector {
            if (instance == null) {
                DeeplinkInjector().let { instance = it }
            }

            return instance!!
        }

        /**
         * Drops the cached component before the instance, so the next getInstance call starts
         * without a component.
         */
        fun clear() {
            instance?.cachedComponent = null
            instance = null
        }

    }

    val component : DeeplinkComponent
        get() {
            if (cachedComponent == null) {
                val app = EwaApp.instance
                val appComponent = app?.appComponent

                cachedComponent = if (app != null && appComponent != null) {
                    appComponent.makeDeeplinkComponent(DeeplinkModule())
                } else {
                    null
                }
            }

            // Throws NullPointerException when EwaApp.instance or its appComponent is null; the
            // cache stays empty, so a later access tries again.
            return cachedComponent!!
        }

    private var cachedComponent : DeeplinkComponent? = null

}
