/*
 * Hands dependent components the application Context and the Application itself.
 */
package com.alnetor.ewa_core.di

import android.app.Application
import android.content.Context

interface ContextProvider {

    fun provideContext(): Context

    fun provideApplication(): Application
}
