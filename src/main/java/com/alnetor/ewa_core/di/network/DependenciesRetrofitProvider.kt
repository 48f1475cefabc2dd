/*
 * Supplies the Retrofit converter factory and call adapter factory as separate dependencies.
 */
package com.alnetor.ewa_core.di.network

import retrofit2.CallAdapter
import retrofit2.Converter

interface DependenciesRetrofitProvider {

    fun provideConverterFactory(): Converter.Factory

    fun callAdapterFactory(): CallAdapter.Factory
}
