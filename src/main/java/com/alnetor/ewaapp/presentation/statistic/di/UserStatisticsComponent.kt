/*
 * Dagger subcomponent, scoped by UserStatisticsScope and built from UserStatisticsModule, that
 * injects dependencies into UserStatisticsFragment.
 */
package com.alnetor.ewaapp.presentation.statistic.di

import com.alnetor.ewaapp.presentation.statistic.presentation.UserStatisticsFragment
import dagger.Subcomponent

@UserStatisticsScope
@Subcomponent(modules = [UserStatisticsModule::class])
interface UserStatisticsComponent {
    fun inject(userStatisticsFragment: UserStatisticsFragment)
}
