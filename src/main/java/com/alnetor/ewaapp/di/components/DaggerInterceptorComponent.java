/*
 * Supplies the app's OkHttp interceptors and the app version string from an InterceptorModule, an
 * AppModule, a ContextProvider and a FlipperProvider. initialize only wires providers together, so
 * nothing is created until a component method calls get(). Context feeds PreferencesManager, which
 * in turn feeds the endpoint provider, device info and the errors interceptor; the headers
 * interceptor combines app version, context, device info and preferences. Every binding except
 * Context and the Flipper plugin is wrapped in DoubleCheck, so it is created on first use and the
 * same object is returned afterwards.
 */
package com.alnetor.ewaapp.di.components;

import android.content.Context;

import com.alnetor.ewa_core.di.ContextProvider;
import com.alnetor.ewa_core.di.network.EndpointProvider;
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider;
import com.alnetor.ewaapp.di.modules.AppModule;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideDeviceInfoProviderFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvidePreferencesManager$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.InterceptorModule;
import com.alnetor.ewaapp.di.modules.InterceptorModule_ProvideAppVersion$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.InterceptorModule_ProvideEndpointInterceptorFactory;
import com.alnetor.ewaapp.di.modules.InterceptorModule_ProvideErrorsInterceptorFactory;
import com.alnetor.ewaapp.di.modules.InterceptorModule_ProvideFlipperOkhttpInterceptor$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.InterceptorModule_ProvideLoggingInterceptorFactory;
import com.alnetor.ewaapp.di.modules.InterceptorModule_ProvidesHeadersInterceptor$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.NetModule;
import com.alnetor.ewaapp.di.providers.FlipperProvider;
import com.alnetor.ewaapp.di.providers.endpoint.MainEndpointProvider;
import com.alnetor.ewaapp.di.providers.endpoint.MainEndpointProvider_Factory;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerInterceptorComponent implements InterceptorComponent {
  // Reads straight from FlipperProvider with no caching; its only consumer in initialize is the
  // cached Flipper interceptor, which calls it once.
  private Provider<NetworkFlipperPlugin> provideNetworkFlipperPluginProvider;

  private Provider<Interceptor> provideFlipperOkHttpInterceptorProvider;

  // Uncached view of ContextProvider, shared by the preferences manager, app version, device info
  // and headers interceptor.
  private Provider<Context> provideContextProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  // Unscoped factory that is reached only through provideMainEndpointProvider, which caches its
  // result.
  private Provider<MainEndpointProvider> mainEndpointProvider;

  private Provider<EndpointProvider> provideMainEndpointProvider;

  private Provider<Interceptor> provideEndpointInterceptorProvider;

  private Provider<String> provideAppVersionProvider;

  private Provider<DeviceInfoProvider> provideDeviceInfoProvider;

  private Provider<Interceptor> providesHeadersInterceptorProvider;

  private Provider<Interceptor> provideLoggingInterceptorProvider;

  private Provider<Interceptor> provideErrorsInterceptorProvider;

  private DaggerInterceptorComponent(InterceptorModule interceptorModuleParam,
      AppModule appModuleParam, ContextProvider contextProviderParam,
      FlipperProvider flipperProviderParam) {
    // The module and provider parameters are not stored in fields; the factories built in
    // initialize capture them.
    initialize(interceptorModuleParam, appModuleParam, contextProviderParam, flipperProviderParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final InterceptorModule interceptorModuleParam,
      final AppModule appModuleParam, final ContextProvider contextProviderParam,
      final FlipperProvider flipperProviderParam) {
    // Order matters: each provider must be assigned before a later line passes it on, e.g.
    // providePreferencesManagerProvider is read on the next line and again for device info,
    // headers and errors, so moving it down would hand them null.
    this.provideNetworkFlipperPluginProvider = new com_alnetor_ewaapp_di_providers_FlipperProvider_provideNetworkFlipperPlugin(flipperProviderParam);
    this.provideFlipperOkHttpInterceptorProvider = DoubleCheck.provider(InterceptorModule_ProvideFlipperOkhttpInterceptor$app_ewaChinaReleaseFactory.create(interceptorModuleParam, provideNetworkFlipperPluginProvider));
    this.provideContextProvider = new com_alnetor_ewa_core_di_ContextProvider_provideContext(contextProviderParam);
    // Cached, so the endpoint provider, device info, headers and errors interceptors all share one
    // PreferencesManager.
    this.providePreferencesManagerProvider = DoubleCheck.provider(AppModule_ProvidePreferencesManager$app_ewaChinaReleaseFactory.create(appModuleParam, provideContextProvider));
    this.mainEndpointProvider = MainEndpointProvider_Factory.create(providePreferencesManagerProvider);
    // The raw cast lets the MainEndpointProvider factory be cached as a Provider of
    // EndpointProvider.
    this.provideMainEndpointProvider = DoubleCheck.provider((Provider) mainEndpointProvider);
    this.provideEndpointInterceptorProvider = DoubleCheck.provider(InterceptorModule_ProvideEndpointInterceptorFactory.create(interceptorModuleParam, provideMainEndpointProvider));
    this.provideAppVersionProvider = DoubleCheck.provider(InterceptorModule_ProvideAppVersion$app_ewaChinaReleaseFactory.create(interceptorModuleParam, provideContextProvider));
    this.provideDeviceInfoProvider = DoubleCheck.provider(AppModule_ProvideDeviceInfoProviderFactory.create(appModuleParam, provideContextProvider, providePreferencesManagerProvider));
    // Reuses the cached app version and device info providers, so the headers interceptor sees the
    // same objects that provideAppVersion and other consumers get.
    this.providesHeadersInterceptorProvider = DoubleCheck.provider(InterceptorModule_ProvidesHeadersInterceptor$app_ewaChinaReleaseFactory.create(interceptorModuleParam, provideAppVersionProvider, provideContextProvider, provideDeviceInfoProvider, providePreferencesManagerProvider));
    // The logging interceptor depends on the module alone, so it never triggers Context or
    // preferences creation.
    this.provideLoggingInterceptorProvider = DoubleCheck.provider(InterceptorModule_ProvideLoggingInterceptorFactory.create(interceptorModuleParam));
    this.provideErrorsInterceptorProvider = DoubleCheck.provider(InterceptorModule_ProvideErrorsInterceptorFactory.create(interceptorModuleParam, providePreferencesManagerProvider));
  }

  @Override
  public Interceptor provideFlipperInterceptor() {
    // The first call builds the interceptor and fetches the Flipper plugin; a null plugin fails
    // with a NullPointerException at that point.
    return provideFlipperOkHttpInterceptorProvider.get();
  }

  @Override
  public Interceptor provideEndpointInterceptor() {
    return provideEndpointInterceptorProvider.get();
  }

  @Override
  public Interceptor provideHeadersInterceptor() {
    return providesHeadersInterceptorProvider.get();
  }

  @Override
  public Interceptor provideLoggingInterceptor() {
    return provideLoggingInterceptorProvider.get();
  }

  @Override
  public Interceptor provideerrorsInterceptor() {
    return provideErrorsInterceptorProvider.get();
  }

  @Override
  public String provideAppVersion() {
    // Returns the same cached string that the headers interceptor was built with.
    return provideAppVersionProvider.get();
  }

  public static final class Builder {
    private InterceptorModule interceptorModule;

    private AppModule appModule;

    private ContextProvider contextProvider;

    private FlipperProvider flipperProvider;

    private Builder() {
    }

    public Builder interceptorModule(InterceptorModule interceptorModule) {
      this.interceptorModule = Preconditions.checkNotNull(interceptorModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Deprecated
    public Builder netModule(NetModule netModule) {
      Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder contextProvider(ContextProvider contextProvider) {
      this.contextProvider = Preconditions.checkNotNull(contextProvider);
      return this;
    }

    public Builder flipperProvider(FlipperProvider flipperProvider) {
      this.flipperProvider = Preconditions.checkNotNull(flipperProvider);
      return this;
    }

    public InterceptorComponent build() {
      // Only the two modules have defaults; contextProvider and flipperProvider must be set or
      // build fails.
      if (interceptorModule == null) {
        this.interceptorModule = new InterceptorModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming the missing class when the
      // value is null.
      Preconditions.checkBuilderRequirement(contextProvider, ContextProvider.class);
      Preconditions.checkBuilderRequirement(flipperProvider, FlipperProvider.class);
      return new DaggerInterceptorComponent(interceptorModule, appModule, contextProvider, flipperProvider);
    }
  }

  // Adapts FlipperProvider to javax.inject.Provider so the interceptor factory can request the
  // plugin lazily.
  private static class com_alnetor_ewaapp_di_providers_FlipperProvider_provideNetworkFlipperPlugin implements Provider<NetworkFlipperPlugin> {
    private final FlipperProvider flipperProvider;

    com_alnetor_ewaapp_di_providers_FlipperProvider_provideNetworkFlipperPlugin(
        FlipperProvider flipperProvider) {
      this.flipperProvider = flipperProvider;
    }

    @Override
    public NetworkFlipperPlugin get() {
      // Rejects a null plugin immediately, so the Flipper interceptor is never built around null.
      return Preconditions.checkNotNull(flipperProvider.provideNetworkFlipperPlugin(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Adapts ContextProvider to javax.inject.Provider, asking it for the Context on every get and
  // rejecting null the same way.
  private static class com_alnetor_ewa_core_di_ContextProvider_provideContext implements Provider<Context> {
    private final ContextProvider contextProvider;

    com_alnetor_ewa_core_di_ContextProvider_provideContext(ContextProvider contextProvider) {
      this.contextProvider = contextProvider;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(contextProvider.provideContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
