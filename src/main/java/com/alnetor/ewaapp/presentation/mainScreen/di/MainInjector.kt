/*
 * Lazily builds one MainComponent from the application's app component and caches it in a
 * process-wide singleton holder. Callers get the holder through getInstance and then ask it for
 * the component. clear drops both the cached component and the holder, so the next getInstance
 * call starts from nothing.
 */
package com.alnetor.ewaapp.presentation.mainScreen.di

import com.alnetor.ewaapp.EwaApp

class MainInjector private constructor()  {
    private var component: MainComponent? = null

    fun getComponent(): MainComponent? {

        // If the app instance or its app component is not available, the safe calls leave
        // component null, and the next call tries again.
        if (component == null) {
            component =
                    EwaApp.getInstance()?.appComponent?.makeMainComponent(MainModule())
        }
        return component
    }

    companion object {
        private var instance : MainInjector? = null

        fun getInstance() : MainInjector {
            if (instance == null) {
                instance = MainInjector()
            }
            return instance!!
        }

        /**
         * After clear, a later getComponent call builds a new MainComponent, so any MainScope
         * objects come out new as well.
         */
        fun clear() {
            instance?.let {
                it.component = null
            }
            instance = null
        }
    }
}
