/*
 * Binds CommonApi to a CommonApiClient. Because the binding is singleton-scoped, one client is
 * created per component.
 */
package com.alnetor.di

import com.alnetor.commonapi.domain.CommonApi
import com.alnetor.data.CommonApiClient
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class CommonApiModule {

    @Provides
    @Singleton
    fun provideCommonApiClient(retrofit: Retrofit): CommonApi = CommonApiClient(retrofit)
}
