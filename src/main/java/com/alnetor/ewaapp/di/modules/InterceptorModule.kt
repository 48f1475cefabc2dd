/*
 * Dagger module that supplies the OkHttp interceptors and the app version string used to build
 * them. Every interceptor shares the type Interceptor, so each is told apart only by its @Named
 * qualifier: endpoint, logging, headers, errors and flipper. Consumers must ask for the matching
 * name, and the order in which the client adds them is decided where they are injected. The module
 * includes AppModule, NetModule and its nested abstract module, so their bindings are available
 * here.
 */
package com.alnetor.ewaapp.di.modules

import android.content.Context
import android.content.pm.PackageManager
import com.alnetor.ewa_core.di.network.EndpointProvider
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider
import com.alnetor.ewaapp.data.network.interceptors.SubstitutionEndpointInterceptor
import com.alnetor.ewaapp.di.providers.endpoint.MainEndpointProvider
import com.alnetor.ewaapp.managers.PreferencesManager
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

@Module(includes = [AppModule::class, NetModule::class, InterceptorModule.AbstractInterceptorModule::class])
class InterceptorModule {

    @Module
    interface AbstractInterceptorModule {
        @Binds
        @Singleton
        @Named("main_endpoint_provider")
        fun provideMainEndpointProvider(endpointProvider: MainEndpointProvider): EndpointProvider
    }

    @Provides
    @Singleton
    @Named("endpoint")
    fun provideEndpointInterceptor(
        @Named("main_endpoint_provider") endpointProvider: EndpointProvider
    ): Interceptor {
        return SubstitutionEndpointInterceptor(endpointProvider)
    }

    @Provides
    @Singleton
    @Named("logging")
    fun provideLoggingInterceptor(): Interceptor {
        // Sends each log line to Timber under the tag API.
        val logger = HttpLoggingInterceptor.Logger { message ->
            Timber.tag("API").d(message)
        }
        val loggingInterceptor = HttpLoggingInterceptor(logger)
        // At level NONE the interceptor passes traffic through and never calls the logger. Raising
        // the level is what turns the API log output on.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return loggingInterceptor
    }

    @Provides
    @Singleton
    @Named("headers")
    internal fun providesHeadersInterceptor(
        @Named("appVersion") appVersion: String,
        context: Context,
        deviceInfoProvider: DeviceInfoProvider,
        preferencesManager: PreferencesManager
    ): Interceptor {
        // Gets the app version from provideAppVersion through the appVersion qualifier.
        return HeadersInterceptor(
            appVersion,
            context,
            deviceInfoProvider,
            preferencesManager
        )
    }

    @Provides
    @Singleton
    @Named("errors")
    fun provideErrorsInterceptor(
        preferencesManager: PreferencesManager
    ): Interceptor {
        return ErrorsInterceptor(preferencesManager)
    }

    @Provides
    @Singleton
    @Named("appVersion")
    internal fun provideAppVersion(context: Context): String {
        // Reads versionName from the package manager for this app's own package. If the lookup
        // throws NameNotFoundException, it prints the trace and returns an empty string so that
        // building the graph does not fail.
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    @Provides
    @Singleton
    @Named("flipper")
    internal fun provideFlipperOkhttpInterceptor(
        plugin: NetworkFlipperPlugin
    ): Interceptor {
        return FlipperOkhttpInterceptor(plugin)
    }

}
