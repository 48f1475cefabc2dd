/*
 * Exposes an OkHttp client and a Retrofit instance to code that needs them.
 */
package com.alnetor.ewa_core.di.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

interface OkHttpProvider {

    fun provideOkHttpClient(): OkHttpClient

    fun provideRetrofit(): Retrofit
}
