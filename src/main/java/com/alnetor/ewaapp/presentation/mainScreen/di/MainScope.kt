/*
 * Dagger scope annotation that ties a binding to the lifetime of one MainComponent instance.
 */
package com.alnetor.ewaapp.presentation.mainScreen.di

import javax.inject.Scope

@Scope
annotation class MainScope
