package com.alnetor.ewaapp.di.scopes

import javax.inject.Scope

/**
 * Ties a scoped binding's lifetime to one component made for a single activity.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
