/*
 * Dagger subcomponent scoped to MainDashboardScope that builds MainDashboardModule's graph and
 * injects MainDashboardFragment.
 */
package com.alnetor.ewaapp.presentation.dashboard.di

import com.alnetor.ewaapp.presentation.dashboard.presentation.MainDashboardFragment
import dagger.Subcomponent

@MainDashboardScope
@Subcomponent(modules = [MainDashboardModule::class])
interface MainDashboardComponent {

    fun inject(dashboardFragment: MainDashboardFragment)

}
