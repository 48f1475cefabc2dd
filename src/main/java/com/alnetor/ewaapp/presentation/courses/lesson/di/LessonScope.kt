package com.alnetor.ewaapp.presentation.courses.lesson.di

import javax.inject.Scope

/**
 * Ties a scoped binding's lifetime to one LessonComponent instance.
 */
@Scope
annotation class LessonScope
