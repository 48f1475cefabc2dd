package com.alnetor.ewaapp.presentation.dashboard.di

import javax.inject.Scope

/**
 * Ties a scoped binding's lifetime to one MainDashboardComponent instance.
 */
@Scope
annotation class MainDashboardScope
