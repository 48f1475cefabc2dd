/*
 * Supplies an OkHttp Interceptor produced by InterceptorModule.provideErrorsInterceptor from a
 * PreferencesManager. get() resolves the preferences provider and delegates to the static method,
 * which calls the module and rejects a null result. create() only stores the module and the
 * provider.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvideErrorsInterceptorFactory implements Factory<Interceptor> {
  private final InterceptorModule module;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public InterceptorModule_ProvideErrorsInterceptorFactory(InterceptorModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public Interceptor get() {
    // The PreferencesManager is resolved again on every call and a new module call is made,
    // because the factory keeps no interceptor.
    return provideErrorsInterceptor(module, preferencesManagerProvider.get());
  }

  public static InterceptorModule_ProvideErrorsInterceptorFactory create(InterceptorModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new InterceptorModule_ProvideErrorsInterceptorFactory(module, preferencesManagerProvider);
  }

  public static Interceptor provideErrorsInterceptor(InterceptorModule instance,
      PreferencesManager preferencesManager) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module method
    // returns null.
    return Preconditions.checkNotNull(instance.provideErrorsInterceptor(preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
