/*
 * Lazily creates one MainDashboardComponent from the application component on the first
 * getComponent call, and keeps it in a process-wide singleton. clear drops both the component and
 * the singleton, so the next getInstance builds a fresh component.
 */
package com.alnetor.ewaapp.presentation.dashboard.di

import com.alnetor.ewaapp.EwaApp

class MainDashboardInjector private constructor() {

    private var dashboardComponent: MainDashboardComponent? = null

    fun getComponent(): MainDashboardComponent {
        if (dashboardComponent == null) {
            dashboardComponent = EwaApp.instance?.appComponent
                ?.makeMainDashboardComponent(MainDashboardModule())
        }
        // If EwaApp.instance or its appComponent is null, nothing is assigned and this throws.
        return dashboardComponent!!
    }

    companion object {

        private var injectorInstance: MainDashboardInjector? = null

        fun getInstance(): MainDashboardInjector {
            if (injectorInstance == null) {
                injectorInstance = MainDashboardInjector()
            }
            return injectorInstance!!
        }

        fun clear() {
            injectorInstance?.dashboardComponent = null
            injectorInstance = null
        }

    }

}
