package com.alnetor.ewaapp.leaveemail.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Lifetime is one LeaveEmailComponent, which LeaveEmailInjector holds until the presenter is
 * destroyed.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LeaveEmailDialogScope
