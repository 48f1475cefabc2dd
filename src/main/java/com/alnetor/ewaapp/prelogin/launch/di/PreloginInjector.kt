/*
 * Keeps one process-wide PreloginInjector whose PreloginComponent is built from the app component
 * on first read. clear drops both the component and the instance, so the next getInstance starts
 * fresh.
 */
package com.alnetor.ewaapp.prelogin.launch.di

import com.alnetor.ewaapp.EwaApp

class PreloginInjector private constructor() {

    var component : PreloginComponent? = null
        get() {
            if (field == null) {
                // Stays null while EwaApp.instance or its appComponent is null, and creation is
                // retried on the next read.
                field = EwaApp.instance?.appComponent?.makePreloginComponent(PreloginModule())
            }
            return field
        }

    companion object {
        private var instance : PreloginInjector? = null

        fun getInstance() : PreloginInjector {
            if (instance == null) {
                instance = PreloginInjector()
            }
            return instance!!
        }

        fun clear() {
            instance?.component = null
            instance = null
        }
    }
}
