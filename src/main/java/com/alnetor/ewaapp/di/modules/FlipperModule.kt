/*
 * Supplies single instances of the Flipper inspector, shared preferences, network and database
 * plugins. All but the network plugin are built from the application Context.
 */
package com.alnetor.ewaapp.di.modules

import android.content.Context
import com.facebook.flipper.plugins.databases.DatabasesFlipperPlugin
import com.facebook.flipper.plugins.inspector.DescriptorMapping
import com.facebook.flipper.plugins.inspector.InspectorFlipperPlugin
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.facebook.flipper.plugins.sharedpreferences.SharedPreferencesFlipperPlugin
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class FlipperModule {

    @Provides
    @Singleton
    fun provideFlipperInspectorPlugin(context: Context) =
            InspectorFlipperPlugin(context,  DescriptorMapping.withDefaults())

    @Provides
    @Singleton
    fun provideFlipperSharedPreferencesPlugin(context: Context) =
            SharedPreferencesFlipperPlugin(context)

    @Provides
    @Singleton
    fun provideNetworkFlipperPlugin() =
            NetworkFlipperPlugin()

    @Provides
    @Singleton
    fun provideDatabasesFlipperPlugin(context: Context) =
            DatabasesFlipperPlugin(context)

}
