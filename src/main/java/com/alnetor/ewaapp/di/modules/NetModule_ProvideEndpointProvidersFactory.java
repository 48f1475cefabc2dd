/*
 * Supplies the EndpointProvider that NetModule builds from a PreferencesManager. get() resolves
 * the PreferencesManager on each call and passes it with the stored module to the static method,
 * which delegates and rejects null. The three interceptor factories in this package each take a
 * Provider<EndpointProvider>, the type this class implements as Factory<EndpointProvider>.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideEndpointProvidersFactory implements Factory<EndpointProvider> {
  private final NetModule module;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public NetModule_ProvideEndpointProvidersFactory(NetModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public EndpointProvider get() {
    // A new lookup of the PreferencesManager happens on every call; this class adds no caching of
    // either input or output.
    return provideEndpointProviders(module, preferencesManagerProvider.get());
  }

  public static NetModule_ProvideEndpointProvidersFactory create(NetModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new NetModule_ProvideEndpointProvidersFactory(module, preferencesManagerProvider);
  }

  public static EndpointProvider provideEndpointProviders(NetModule instance,
      PreferencesManager preferencesManager) {
    // If the module returns null, this throws, so the interceptor factories never receive a null
    // EndpointProvider from here.
    return Preconditions.checkNotNull(instance.provideEndpointProviders(preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
