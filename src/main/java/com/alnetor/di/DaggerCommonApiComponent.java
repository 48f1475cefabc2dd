/*
 * Dagger component that turns an OkHttpProvider's Retrofit into one shared CommonApi. The Builder
 * takes an optional CommonApiModule and the required OkHttpProvider, and build creates the module
 * when none was given. initialize then links a provider that asks OkHttpProvider for Retrofit to
 * the module factory, wrapped so the client is created once and reused.
 */
package com.alnetor.di;

import com.alnetor.commonapi.domain.CommonApi;
import com.alnetor.ewa_core.di.network.OkHttpProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCommonApiComponent implements CommonApiComponent {
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<CommonApi> provideCommonApiClientProvider;

  private DaggerCommonApiComponent(CommonApiModule commonApiModuleParam,
      OkHttpProvider okHttpProviderParam) {
    initialize(commonApiModuleParam, okHttpProviderParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CommonApiModule commonApiModuleParam,
      final OkHttpProvider okHttpProviderParam) {
    this.provideRetrofitProvider = new ProvideRetrofitProvider(okHttpProviderParam);
    // DoubleCheck makes the first provideCommonApi call create the client and every later call
    // return that instance; the uncached Retrofit provider is therefore asked only when the client
    // is first created.
    this.provideCommonApiClientProvider = DoubleCheck.provider(CommonApiModule_ProvideCommonApiClientFactory.create(commonApiModuleParam, provideRetrofitProvider));
  }

  @Override
  public CommonApi provideCommonApi() {
    return provideCommonApiClientProvider.get();
  }

  public static final class Builder {
    private CommonApiModule commonApiModule;

    private OkHttpProvider okHttpProvider;

    private Builder() {
    }

    public Builder commonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder okHttpProvider(OkHttpProvider okHttpProvider) {
      this.okHttpProvider = Preconditions.checkNotNull(okHttpProvider);
      return this;
    }

    public CommonApiComponent build() {
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      // Throws, naming OkHttpProvider, if okHttpProvider was never called; only the module has a
      // default.
      Preconditions.checkBuilderRequirement(okHttpProvider, OkHttpProvider.class);
      return new DaggerCommonApiComponent(commonApiModule, okHttpProvider);
    }
  }

  private static class ProvideRetrofitProvider implements Provider<Retrofit> {
    private final OkHttpProvider okHttpProvider;

    ProvideRetrofitProvider(OkHttpProvider okHttpProvider) {
      this.okHttpProvider = okHttpProvider;
    }

    @Override
    public Retrofit get() {
      // A null Retrofit from the dependency throws here rather than reaching the module.
      return Preconditions.checkNotNull(okHttpProvider.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
