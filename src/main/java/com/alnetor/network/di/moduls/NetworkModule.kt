/*
 * Gives Dagger the app's OkHttpClient and a Retrofit built on it. The client is scoped per
 * component and first creates a 5 MiB disk cache in the app cache directory and empties it. It
 * then chains the injected interceptors, a cache-statistics logger and BrotliInterceptor ahead of
 * OkHttp's cache layer, and Retrofit reuses that client.
 */
package com.alnetor.network.di.moduls

import android.content.Context
import com.alnetor.network.interceptor.BrotliInterceptor
import dagger.Module
import dagger.Provides
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun providesOkHttpClient(context: Context,
                             @Named("flipper") flipperInterceptor: Interceptor,
                             @Named("endpoint") endpointInterceptor: Interceptor,
                             @Named("headers") headersInterceptor: Interceptor,
                             @Named("logging") loggingInterceptor: Interceptor,
                             @Named("errors") errorsInterceptor: Interceptor): OkHttpClient {

        // The HTTP cache is cleared on every client creation
        val cache = try {
            // 5L * 1024 * 1024 = 5,242,880 bytes, and the Long literal keeps the product in Long
            // arithmetic.
            Cache(context.cacheDir, 5L * 1024 * 1024)
                .apply { evictAll() }
        } catch (e: IOException) {
            Timber.e(e, "Error when init and clear okhttp cache")
            // Used when eviction throws: a new Cache over the same directory, left with its old
            // contents.
            Cache(context.cacheDir, 5L * 1024 * 1024)
        }

        // Application interceptors run in the order added, each seeing the request as changed by
        // those before it, and OkHttp's cache is consulted only after all of them.
        return OkHttpClient.Builder()
            .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
            .addInterceptor(endpointInterceptor)
            .addInterceptor(headersInterceptor)
            .addInterceptor(flipperInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(errorsInterceptor)
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // The counters are read before this request reaches the cache, so they reflect
                    // earlier requests only.
                    Timber.d("Network cache statistic. Request count: ${cache.requestCount()}, networkCount: ${cache.networkCount()}, hit count: ${cache.hitCount()}, Max size: ${cache.maxSize()}, size: ${cache.size()}")
                    return chain.proceed(chain.request())
                }
            })
            .addInterceptor(BrotliInterceptor)
            .cache(cache)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Unscoped, so each injection builds a new Retrofit, though all of them share the singleton
     * client.
     */
    @Provides
    internal fun provideRetrofit2(okHttpClient: OkHttpClient,
                                  converterFactory: Converter.Factory,
                                  callAdapterFactory: CallAdapter.Factory): Retrofit {
        // Retrofit tries converter factories in order, so String and primitive bodies go to the
        // scalars converter before the injected factory sees them.
        return Retrofit.Builder()
            .baseUrl("http://fakeurl.xxx/")
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .build()
    }
}
