package com.alnetor.ewaapp.presentation.courses.di

import javax.inject.Scope

/**
 * Ties a scoped binding's lifetime to one CoursesComponent instance.
 */
@Scope
annotation class CoursesScope
