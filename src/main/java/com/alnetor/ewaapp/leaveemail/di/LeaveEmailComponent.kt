/*
 * Dagger subcomponent, scoped to the leave-email dialog, that fills LeaveEmailBottomDialog's
 * injected fields.
 */
package com.alnetor.ewaapp.leaveemail.di

import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailBottomDialog

import dagger.Subcomponent

@LeaveEmailDialogScope
@Subcomponent(modules = [LeaveEmailModule::class])
interface LeaveEmailComponent {
    fun inject(fragment: LeaveEmailBottomDialog)
}
