/*
 * Dagger scope: bindings marked with it are made once per component carrying it.
 */
package com.alnetor.ewaapp.games.duelsgame.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DuelsGameScope
