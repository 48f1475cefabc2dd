/*
 * Dagger module that provides a single UserStatisticsInteractor per UserStatisticsComponent, built
 * on the UserRepository that the parent graph supplies.
 */
package com.alnetor.ewaapp.presentation.statistic.di

import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.ewaapp.presentation.statistic.domain.UserStatisticsInteractor
import dagger.Module
import dagger.Provides

@Module
class UserStatisticsModule {

    @UserStatisticsScope
    @Provides
    fun provideUserStatisticsInteractor(
        userRepository: UserRepository,
    ): UserStatisticsInteractor {
        return UserStatisticsInteractor(userRepository)
    }

}
