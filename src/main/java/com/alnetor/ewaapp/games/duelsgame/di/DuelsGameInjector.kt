/*
 * Holds one lazily created DuelsGameInjector for the process, and on first read of component
 * builds the duel subcomponent from the application component; clear drops both, so the next read
 * builds a fresh subcomponent with new scoped objects.
 */
package com.alnetor.ewaapp.games.duelsgame.di

import com.alnetor.ewaapp.EwaApp

class DuelsGameInjector private constructor() {

    companion object {
        private var injector: DuelsGameInjector? = null

        val instance: DuelsGameInjector
            get() {
                if (injector == null) {
                    injector = DuelsGameInjector()
                }
                return injector!!
            }

        fun clear() {
            injector?.componentInstance = null
            injector = null
        }
    }

    private var componentInstance: DuelsGameComponent? = null
    val component: DuelsGameComponent
        get() {
            if (componentInstance == null) {
                // EwaApp.instance and its appComponent must be set before the first read,
                // otherwise the !! below throws.
                componentInstance = EwaApp.instance?.appComponent?.makeDuelsGameComponent(DuelsGameModule())
            }
            return componentInstance!!
        }
}
