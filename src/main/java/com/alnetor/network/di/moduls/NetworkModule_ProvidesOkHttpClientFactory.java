/*
 * Dagger Factory for OkHttpClient: each get pulls a Context and five Interceptors from their
 * providers and passes them to NetworkModule.providesOkHttpClient. The module instance is fixed
 * when the factory is built; the six dependencies are resolved again on every get. Since all five
 * interceptor providers share the type Provider<Interceptor>, only their position tells them
 * apart, so the constructor, create and get must keep the same order.
 */
package com.alnetor.network.di.moduls;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  // The module whose provide method builds the client; held as given, never replaced.
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  // First of five Provider<Interceptor> fields; the compiler cannot catch two of them swapped, so
  // each field must receive the argument of the same name.
  private final Provider<Interceptor> flipperInterceptorProvider;

  private final Provider<Interceptor> endpointInterceptorProvider;

  private final Provider<Interceptor> headersInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> errorsInterceptorProvider;

  // Arguments are stored by position: passing endpointInterceptorProvider where
  // flipperInterceptorProvider belongs compiles and hands the module the wrong interceptor.
  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<Interceptor> flipperInterceptorProvider,
      Provider<Interceptor> endpointInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> errorsInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.flipperInterceptorProvider = flipperInterceptorProvider;
    this.endpointInterceptorProvider = endpointInterceptorProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.errorsInterceptorProvider = errorsInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are called left to right, context first and errors interceptor last; if one
    // throws, the later ones and the module are not called.
    return providesOkHttpClient(module, contextProvider.get(), flipperInterceptorProvider.get(), endpointInterceptorProvider.get(), headersInterceptorProvider.get(), loggingInterceptorProvider.get(), errorsInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<Interceptor> flipperInterceptorProvider,
      Provider<Interceptor> endpointInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> errorsInterceptorProvider) {
    // Same argument order as the constructor, field for field.
    return new NetworkModule_ProvidesOkHttpClientFactory(module, contextProvider, flipperInterceptorProvider, endpointInterceptorProvider, headersInterceptorProvider, loggingInterceptorProvider, errorsInterceptorProvider);
  }

  // Shared by get and by callers that already hold the six dependencies.
  public static OkHttpClient providesOkHttpClient(NetworkModule instance, Context context,
      Interceptor flipperInterceptor, Interceptor endpointInterceptor,
      Interceptor headersInterceptor, Interceptor loggingInterceptor,
      Interceptor errorsInterceptor) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, as the method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.providesOkHttpClient(context, flipperInterceptor, endpointInterceptor, headersInterceptor, loggingInterceptor, errorsInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
