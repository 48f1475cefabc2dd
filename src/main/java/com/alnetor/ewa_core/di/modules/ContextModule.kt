/*
 * Dagger module serving the Application it is built with as both Context and Application, one
 * object for both bindings.
 */
package com.alnetor.ewa_core.di.modules

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ContextModule(private val app: Application) {

    @Provides
    @Singleton
    fun provideContext(): Context = app

    @Provides
    @Singleton
    fun provideApplication(): Application = app
}
