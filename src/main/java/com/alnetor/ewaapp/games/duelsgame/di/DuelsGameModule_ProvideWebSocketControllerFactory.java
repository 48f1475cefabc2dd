/*
 * Supplies the DuelsNetworkController, which the module builds from a session controller, an
 * OkHttpClient, an EndpointProvider and Gson. The four dependencies stay behind providers until
 * get() runs. Each get() resolves them again and calls the module's provideWebSocketController
 * anew. The static method of the same name lets a caller with ready instances build the controller
 * directly.
 */
package com.alnetor.ewaapp.games.duelsgame.di;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.di.network.EndpointProvider;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsNetworkController;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DuelsGameModule_ProvideWebSocketControllerFactory implements Factory<DuelsNetworkController> {
  private final DuelsGameModule module;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * This holds a provider of EndpointProvider, not an endpoint value. Its get() yields the
   * EndpointProvider that is handed to the module as endpoint.
   */
  private final Provider<EndpointProvider> endpointProvider;

  private final Provider<Gson> gsonProvider;

  public DuelsGameModule_ProvideWebSocketControllerFactory(DuelsGameModule module,
      Provider<SessionController> sessionControllerProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<EndpointProvider> endpointProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.sessionControllerProvider = sessionControllerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.endpointProvider = endpointProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DuelsNetworkController get() {
    // Argument order must match the module method: session controller, client, endpoint provider,
    // Gson. All four are resolved before the module is called.
    return provideWebSocketController(module, sessionControllerProvider.get(), okHttpClientProvider.get(), endpointProvider.get(), gsonProvider.get());
  }

  public static DuelsGameModule_ProvideWebSocketControllerFactory create(DuelsGameModule module,
      Provider<SessionController> sessionControllerProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<EndpointProvider> endpointProvider,
      Provider<Gson> gsonProvider) {
    return new DuelsGameModule_ProvideWebSocketControllerFactory(module, sessionControllerProvider, okHttpClientProvider, endpointProvider, gsonProvider);
  }

  public static DuelsNetworkController provideWebSocketController(DuelsGameModule instance,
      SessionController sessionController, OkHttpClient okHttpClient, EndpointProvider endpoint,
      Gson gson) {
    // A null controller from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWebSocketController(sessionController, okHttpClient, endpoint, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
