package com.alnetor.ewaapp.games.memento.di

import javax.inject.Scope

/**
 * Marks bindings created once per MementoComponent, not once per injection.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MementoScope
