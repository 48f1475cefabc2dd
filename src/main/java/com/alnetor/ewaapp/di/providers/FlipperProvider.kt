/*
 * Contract that hands out the four Flipper plugins the app uses, one accessor each. None takes
 * arguments, so an implementer must supply the context and any caching itself.
 */
package com.alnetor.ewaapp.di.providers

import com.facebook.flipper.plugins.databases.DatabasesFlipperPlugin
import com.facebook.flipper.plugins.inspector.InspectorFlipperPlugin
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.facebook.flipper.plugins.sharedpreferences.SharedPreferencesFlipperPlugin

/**
 * The Flipper debugging plugins the app registers.
 */
interface FlipperProvider {

    fun provideFlipperInspectorPlugin(): InspectorFlipperPlugin

    fun provideFlipperSharedPreferencesPlugin(): SharedPreferencesFlipperPlugin

    fun provideNetworkFlipperPlugin(): NetworkFlipperPlugin

    fun provideDatabasesFlipperPlugin(): DatabasesFlipperPlugin
}
