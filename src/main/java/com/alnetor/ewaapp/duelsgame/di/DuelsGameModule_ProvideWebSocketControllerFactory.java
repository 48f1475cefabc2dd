/*
 * Supplies a DuelsNetworkController through DuelsGameModule.provideWebSocketController, feeding it
 * an OkHttpClient, an EndpointProvider and a Gson instance taken from three providers. The factory
 * is built with create or the constructor and then asked for instances with get. The static
 * provideWebSocketController can be used on its own when those three objects are already at hand.
 */
package com.alnetor.ewaapp.duelsgame.di;

import com.alnetor.ewaapp.di.modules.EndpointProvider;
import com.alnetor.ewaapp.duelsgame.domain.DuelsNetworkController;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DuelsGameModule_ProvideWebSocketControllerFactory implements Factory<DuelsNetworkController> {
  private final DuelsGameModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Unlike the other provider fields, this one lacks the Provider suffix, yet it holds a Provider
   * of EndpointProvider, not an EndpointProvider itself.
   */
  private final Provider<EndpointProvider> endpointProvider;

  private final Provider<Gson> gsonProvider;

  public DuelsGameModule_ProvideWebSocketControllerFactory(DuelsGameModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<EndpointProvider> endpointProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.endpointProvider = endpointProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DuelsNetworkController get() {
    // Each call asks all three providers again, in argument order, and checks the module's result
    // for null again.
    return provideWebSocketController(module, okHttpClientProvider.get(), endpointProvider.get(), gsonProvider.get());
  }

  public static DuelsGameModule_ProvideWebSocketControllerFactory create(DuelsGameModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<EndpointProvider> endpointProvider,
      Provider<Gson> gsonProvider) {
    return new DuelsGameModule_ProvideWebSocketControllerFactory(module, okHttpClientProvider, endpointProvider, gsonProvider);
  }

  public static DuelsNetworkController provideWebSocketController(DuelsGameModule instance,
      OkHttpClient okHttpClient, EndpointProvider endpointProvider, Gson gson) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideWebSocketController(okHttpClient, endpointProvider, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
