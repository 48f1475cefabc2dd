package com.alnetor.ewaapp.presentation.statistic.di

import javax.inject.Scope

/**
 * Ties a scoped binding's lifetime to one UserStatisticsComponent instance.
 */
@Scope
annotation class UserStatisticsScope
