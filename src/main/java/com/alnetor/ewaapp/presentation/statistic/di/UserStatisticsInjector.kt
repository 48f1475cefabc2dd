/*
 * Lazily creates one UserStatisticsComponent from the app component and caches it in a
 * process-wide singleton holder. Callers get the holder with getInstance, then call getComponent.
 * clear discards both the cached component and the holder, so the next use builds them again.
 */
package com.alnetor.ewaapp.presentation.statistic.di

import com.alnetor.ewaapp.EwaApp

class UserStatisticsInjector private constructor() {

    private var component: UserStatisticsComponent? = null

    fun getComponent(): UserStatisticsComponent {
        if (component == null) {
            component = EwaApp.getInstance()?.appComponent?.makeUserStatisticComponent(
                UserStatisticsModule()
            )
        }
        // Unlike MainInjector, this getter is non-null. It throws NullPointerException when the
        // app instance or its component is missing, because the safe-call chain then yields null.
        return component!!
    }

    companion object {
        private var instance: UserStatisticsInjector? = null

        fun getInstance(): UserStatisticsInjector {
            if (instance == null) {
                instance = UserStatisticsInjector()
            }
            return instance!!
        }

        fun clear() {
            instance?.let {
                it.component = null
            }
            instance = null
        }
    }

}
