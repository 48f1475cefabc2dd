/*
 * Keeps one injector that builds the duels subcomponent from the app component on the first
 * getComponent call and reuses it, so callers share its scoped objects until clear runs.
 */
package com.alnetor.ewaapp.duelsgame.di

import com.alnetor.ewaapp.EwaApp

class DuelsGameInjector private constructor() {

    private var component: DuelsGameComponent? = null

    fun getComponent(): DuelsGameComponent {
        return component ?: run {
            val new = EwaApp
                .getInstance()
                .appComponent
                .makeDuelsGameComponent(DuelsGameModule())
            component = new
            new
        }
    }

    companion object {

        private var instance: DuelsGameInjector? = null

        fun getInstance(): DuelsGameInjector {
            return instance ?: run {
                val new = DuelsGameInjector()
                instance = new
                new
            }
        }

        /**
         * Drops the cached component and the injector, so later calls build fresh ones; it does
         * nothing when no injector exists yet.
         */
        fun clear() {
            instance?.let {
                it.component = null
                instance = null
            }
        }
    }
}
