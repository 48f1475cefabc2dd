/*
 * Dagger module that builds the dashboard's MainDashboardInteractor from the shared UserInteractor
 * and UserRepository. @MainDashboardScope makes each component reuse one instance.
 */
package com.alnetor.ewaapp.presentation.dashboard.di

import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.ewaapp.presentation.dashboard.domain.MainDashboardInteractor
import dagger.Module
import dagger.Provides

@Module
class MainDashboardModule {

    @Provides
    @MainDashboardScope
    fun provideMainDashboardInteractor(
        userInteractor: UserInteractor,
        userRepository: UserRepository,
    ): MainDashboardInteractor =
        MainDashboardInteractor(userInteractor, userRepository)

}
