/*
 * Assembles the networking graph. A Builder gathers a ContextProvider, an InterceptorProvider, a
 * DependenciesRetrofitProvider and an optional NetworkModule, and the constructor wraps the first
 * two into per-dependency providers that feed one OkHttpClient factory. The client is cached per
 * component, so provideOkHttpClient and provideRetrofit share it. provideRetrofit is not cached:
 * each call asks the module to build a new Retrofit from that client, plus a converter factory and
 * a call adapter factory read fresh from the dependencies provider. Every value taken from an
 * outside provider is null-checked before use.
 */
package com.alnetor.network.di.components;

import android.content.Context;

import com.alnetor.ewa_core.di.ContextProvider;
import com.alnetor.ewa_core.di.network.DependenciesRetrofitProvider;
import com.alnetor.ewa_core.di.network.InterceptorProvider;
import com.alnetor.network.di.moduls.NetworkModule;
import com.alnetor.network.di.moduls.NetworkModule_ProvideRetrofit2$app_ewaChinaReleaseFactory;
import com.alnetor.network.di.moduls.NetworkModule_ProvidesOkHttpClientFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerNetworkComponent implements NetworkComponent {
  /**
   * Kept as a field, unlike the context and interceptor sources, because provideRetrofit reads its
   * converter and call adapter factories directly on every call rather than through a provider
   * built in initialize.
   */
  private final DependenciesRetrofitProvider dependenciesRetrofitProvider;

  /**
   * Held for provideRetrofit, which passes it to the module's static Retrofit method; it is also
   * handed to the client factory in initialize.
   */
  private final NetworkModule networkModule;

  /**
   * These wrappers are built once in initialize and call their source on every get, so the client
   * factory decides when they are read.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Interceptor> provideFlipperInterceptorProvider;

  private Provider<Interceptor> provideEndpointInterceptorProvider;

  private Provider<Interceptor> provideHeadersInterceptorProvider;

  private Provider<Interceptor> provideLoggingInterceptorProvider;

  private Provider<Interceptor> provideerrorsInterceptorProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the OkHttpClient and all later gets on this
   * component reuse it.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private DaggerNetworkComponent(NetworkModule networkModuleParam,
      ContextProvider contextProviderParam,
      InterceptorProvider interceptorProviderParam,
      DependenciesRetrofitProvider dependenciesRetrofitProviderParam) {
    this.dependenciesRetrofitProvider = dependenciesRetrofitProviderParam;
    this.networkModule = networkModuleParam;
    // Both fields are set before initialize runs, and initialize itself works only from its
    // parameters.
    initialize(networkModuleParam, contextProviderParam,interceptorProviderParam,dependenciesRetrofitProviderParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam,
      final ContextProvider contextProviderParam,
      final InterceptorProvider interceptorProviderParam,
      final DependenciesRetrofitProvider dependenciesRetrofitProviderParam) {
    this.provideContextProvider = new ProvideContextProvider(contextProviderParam);
    this.provideFlipperInterceptorProvider = new ProvideFlipperInterceptorProvider(interceptorProviderParam);
    this.provideEndpointInterceptorProvider = new ProvideEndpointInterceptorProvider(interceptorProviderParam);
    this.provideHeadersInterceptorProvider = new ProvideHeadersInterceptorProvider(interceptorProviderParam);
    this.provideLoggingInterceptorProvider = new ProvideLoggingInterceptorProvider(interceptorProviderParam);
    // Each wrapper calls a different method on the same InterceptorProvider, and the client
    // factory below takes them by position, so the pairing of fields to wrappers and the argument
    // order must match.
    this.provideerrorsInterceptorProvider = new ProvideErrorsInterceptorProvider(interceptorProviderParam);
    // Must run after the six wrappers above are assigned, because create captures the current
    // field values; placed earlier, it would receive null providers.
    this.providesOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(networkModuleParam, provideContextProvider, provideFlipperInterceptorProvider, provideEndpointInterceptorProvider, provideHeadersInterceptorProvider, provideLoggingInterceptorProvider, provideerrorsInterceptorProvider));
  }

  @Override
  public OkHttpClient provideOkHttpClient() {
    return providesOkHttpClientProvider.get();
  }

  @Override
  public Retrofit provideRetrofit() {
    // Builds a new Retrofit on every call from the shared client and the two factories fetched
    // now; a null converter or call adapter factory throws NullPointerException before the module
    // method runs.
    return NetworkModule_ProvideRetrofit2$app_ewaChinaReleaseFactory.provideRetrofit2$app_ewaChinaRelease(networkModule, providesOkHttpClientProvider.get(), Preconditions.checkNotNull(dependenciesRetrofitProvider.provideConverterFactory(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependenciesRetrofitProvider.callAdapterFactory(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    private DependenciesRetrofitProvider dependenciesRetrofitProvider;

    private NetworkModule networkModule;

    private ContextProvider contextProvider;

    private InterceptorProvider interceptorProvider;

    private Builder() {
    }

    public Builder dependenciesRetrofitProvider(
        DependenciesRetrofitProvider dependenciesRetrofitProvider) {
      this.dependenciesRetrofitProvider = Preconditions.checkNotNull(dependenciesRetrofitProvider);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder contextProvider(ContextProvider contextProvider) {
      this.contextProvider = Preconditions.checkNotNull(contextProvider);
      return this;
    }

    public Builder interceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = Preconditions.checkNotNull(interceptorProvider);
      return this;
    }

    /**
     * NetworkModule is the only optional input: when it is unset, a default one is created here,
     * and any of the other three left missing throws an IllegalStateException naming its type.
     */
    public NetworkComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(contextProvider, ContextProvider.class);
      Preconditions.checkBuilderRequirement(interceptorProvider, InterceptorProvider.class);
      Preconditions.checkBuilderRequirement(dependenciesRetrofitProvider, DependenciesRetrofitProvider.class);
      return new DaggerNetworkComponent(networkModule, contextProvider, interceptorProvider, dependenciesRetrofitProvider);
    }
  }

  private static class ProvideContextProvider implements Provider<Context> {
    private final ContextProvider contextProvider;

    ProvideContextProvider(ContextProvider contextProvider) {
      this.contextProvider = contextProvider;
    }

    @Override
    public Context get() {
      // A null Context from the outside provider throws NullPointerException with this message
      // instead of reaching the client factory.
      return Preconditions.checkNotNull(contextProvider.provideContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideFlipperInterceptorProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    ProvideFlipperInterceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      // Reads the interceptor afresh on each get; a null from the source throws rather than being
      // passed to the client factory.
      return Preconditions.checkNotNull(interceptorProvider.provideFlipperInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideEndpointInterceptorProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    ProvideEndpointInterceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      // Calls provideEndpointInterceptor on each get and rejects a null result in the same way.
      return Preconditions.checkNotNull(interceptorProvider.provideEndpointInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideHeadersInterceptorProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    ProvideHeadersInterceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNull(interceptorProvider.provideHeadersInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideLoggingInterceptorProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    ProvideLoggingInterceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNull(interceptorProvider.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideErrorsInterceptorProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    ProvideErrorsInterceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      // Follows the same pattern as the other wrappers but calls provideerrorsInterceptor, the
      // lower-case name that InterceptorProvider exposes.
      return Preconditions.checkNotNull(interceptorProvider.provideerrorsInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
