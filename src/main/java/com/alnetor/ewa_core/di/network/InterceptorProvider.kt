/*
 * Exposes five OkHttp interceptors and an app version string. Each binding carries its own @Named
 * qualifier, so injection can tell the same-typed interceptors apart by name.
 */
package com.alnetor.ewa_core.di.network

import javax.inject.Named
import okhttp3.Interceptor

interface InterceptorProvider {

    @Named("flipper")
    fun provideFlipperInterceptor(): Interceptor

    @Named("endpoint")
    fun provideEndpointInterceptor(): Interceptor

    @Named("headers")
    fun provideHeadersInterceptor(): Interceptor

    @Named("logging")
    fun provideLoggingInterceptor(): Interceptor

    @Named("errors")
    fun provideerrorsInterceptor(): Interceptor

    @Named("appVersion")
    fun provideAppVersion(): String
}
