/*
 * Combines the context, HTTP client, interceptor, Retrofit, language and remote config provider
 * interfaces into one type, so a single object can satisfy all of them.
 */
package com.alnetor.ewa_core.di.network

import com.alnetor.ewa_core.di.ContextProvider
import com.alnetor.ewa_core.language.LanguageProvider
import com.alnetor.ewa_core.remoteconfig.RemoteConfigProvider

interface ApplicationProvider :
    ContextProvider,
    OkHttpProvider,
    InterceptorProvider,
    DependenciesRetrofitProvider,
    LanguageProvider,
    RemoteConfigProvider
