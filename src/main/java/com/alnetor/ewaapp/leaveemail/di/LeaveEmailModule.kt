/*
 * Binds LeaveEmailRepository to LeaveEmailRepositoryImpl for the leave-email subcomponent.
 */
package com.alnetor.ewaapp.leaveemail.di

import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.leaveemail.data.LeaveEmailRepositoryImpl
import com.alnetor.ewaapp.leaveemail.domain.LeaveEmailRepository

import dagger.Module
import dagger.Provides

@Module
class LeaveEmailModule {
    /**
     * The scope gives one repository per component instance, shared by every injection from that
     * component.
     */
    @LeaveEmailDialogScope
    @Provides
    fun provideLeaveEmailRepository(apiService: ApiService): LeaveEmailRepository {
        return LeaveEmailRepositoryImpl(apiService)
    }
}
