/*
 * Exposes a Retrofit Converter.Factory and CallAdapter.Factory backed by a single
 * DependenciesRetrofitModule. initialize wraps the converter path in DoubleCheck, so the first
 * provideConverterFactory call creates the factory and later calls return that same object.
 * callAdapterFactory instead calls the module directly on each call, with no caching in this
 * class. Instances come from create or Builder.build, and both fall back to a new module when none
 * was supplied.
 */
package com.alnetor.ewaapp.di.components;

import com.alnetor.ewaapp.di.modules.DependenciesRetrofitModule;
import com.alnetor.ewaapp.di.modules.DependenciesRetrofitModule_ProvideCallAdapterFactory2$app_ewaChinaReleaseFactory;
import com.alnetor.ewaapp.di.modules.DependenciesRetrofitModule_ProvideConverterFactory2$app_ewaChinaReleaseFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.CallAdapter;
import retrofit2.Converter;

@SuppressWarnings("unchecked")
public final class DaggerDependenciesRetrofitComponent implements DependenciesRetrofitComponent {
  private Provider<Converter.Factory> provideConverterFactoryProvider;

  /**
   * Kept because callAdapterFactory calls the module on every request, while the converter path
   * reaches the module only through the provider built in initialize.
   */
  private final DependenciesRetrofitModule dependenciesRetrofitModule;

  private DaggerDependenciesRetrofitComponent(
      DependenciesRetrofitModule dependenciesRetrofitModuleParam) {
    this.dependenciesRetrofitModule = dependenciesRetrofitModuleParam;
    // Must run in the constructor: provideConverterFactory reads provideConverterFactoryProvider
    // and would hit a null field otherwise.
    initialize(dependenciesRetrofitModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static DependenciesRetrofitComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DependenciesRetrofitModule dependenciesRetrofitModuleParam) {
    this.provideConverterFactoryProvider = DoubleCheck.provider(DependenciesRetrofitModule_ProvideConverterFactory2$app_ewaChinaReleaseFactory.create(dependenciesRetrofitModuleParam));
  }

  @Override
  public Converter.Factory provideConverterFactory() {
    return provideConverterFactoryProvider.get();
  }

  @Override
  public CallAdapter.Factory callAdapterFactory() {
    // Not cached here, so whether repeated calls get the same CallAdapter.Factory depends only on
    // what the module method returns.
    return DependenciesRetrofitModule_ProvideCallAdapterFactory2$app_ewaChinaReleaseFactory.provideCallAdapterFactory2$app_ewaChinaRelease(dependenciesRetrofitModule);
  }

  public static final class Builder {
    private DependenciesRetrofitModule dependenciesRetrofitModule;

    private Builder() {
    }

    public Builder dependenciesRetrofitModule(
        DependenciesRetrofitModule dependenciesRetrofitModule) {
      // Rejecting null here means build never treats an explicit null as a request for the default
      // module.
      this.dependenciesRetrofitModule = Preconditions.checkNotNull(dependenciesRetrofitModule);
      return this;
    }

    public DependenciesRetrofitComponent build() {
      // A module left unset is replaced with a new default instance, so builder().build() and
      // create() behave the same.
      if (dependenciesRetrofitModule == null) {
        this.dependenciesRetrofitModule = new DependenciesRetrofitModule();
      }
      return new DaggerDependenciesRetrofitComponent(dependenciesRetrofitModule);
    }
  }
}
