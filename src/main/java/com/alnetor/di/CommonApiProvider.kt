/*
 * Exposes the CommonApi binding to components that depend on this one.
 */
package com.alnetor.di

import com.alnetor.commonapi.domain.CommonApi

interface CommonApiProvider {

    fun provideCommonApi(): CommonApi
}
