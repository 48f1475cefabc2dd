/*
 * Supplies the RemoteConfigUseCase from three outside dependencies. The Builder collects the
 * dependencies and build checks that all are set. The constructor then runs initialize once to
 * chain the providers. Context and common API come through adapters that query their dependency
 * objects on each request, and the config type is a fixed instance. The RemoteProperties factory
 * is wrapped in DoubleCheck, so provideRemoteConfigUseCase hands out one shared object.
 */
package com.alnetor.apiconfig.di;

import android.content.Context;
import com.alnetor.apiconfig.data.RemoteProperties;
import com.alnetor.apiconfig.data.RemoteProperties_Factory;
import com.alnetor.commonapi.domain.CommonApi;
import com.alnetor.di.CommonApiProvider;
import com.alnetor.ewa_core.di.ContextProvider;
import com.alnetor.ewa_core.remoteconfig.ConfigType;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApiConfigComponent implements ApiConfigComponent {
  private Provider<Context> provideContextProvider;

  private Provider<ConfigType> configTypeProvider;

  private Provider<CommonApi> provideCommonApiProvider;

  private Provider<RemoteProperties> remotePropertiesProvider;

  private Provider<RemoteConfigUseCase> bindRemoteConfigUseCaseProvider;

  private DaggerApiConfigComponent(CommonApiProvider commonApiProviderParam,
      ConfigType configTypeParam, ContextProvider contextProviderParam) {
    initialize(commonApiProviderParam, configTypeParam, contextProviderParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CommonApiProvider commonApiProviderParam,
      final ConfigType configTypeParam, final ContextProvider contextProviderParam) {
    this.provideContextProvider = new ProvideContextProvider(contextProviderParam);
    this.configTypeProvider = InstanceFactory.create(configTypeParam);
    this.provideCommonApiProvider = new ProvideCommonApiProvider(commonApiProviderParam);
    // Needs the three providers above to be assigned first, because create only stores what it
    // receives, and a null here would fail on the first get().
    this.remotePropertiesProvider = RemoteProperties_Factory.create(provideContextProvider, configTypeProvider, provideCommonApiProvider);
    // DoubleCheck builds RemoteProperties on the first get() and returns that same object
    // afterwards, which is how the singleton binding holds; the raw cast lets that provider fill
    // the use-case field.
    this.bindRemoteConfigUseCaseProvider = DoubleCheck.provider((Provider) remotePropertiesProvider);
  }

  @Override
  public RemoteConfigUseCase provideRemoteConfigUseCase() {
    // Each component returns one instance, while two components built separately each hold their
    // own.
    return bindRemoteConfigUseCaseProvider.get();
  }

  public static final class Builder {
    private CommonApiProvider commonApiProvider;

    private ConfigType configType;

    private ContextProvider contextProvider;

    private Builder() {
    }

    /**
     * Passing null throws NullPointerException at once, and every setter returns this for
     * chaining.
     */
    public Builder commonApiProvider(CommonApiProvider commonApiProvider) {
      this.commonApiProvider = Preconditions.checkNotNull(commonApiProvider);
      return this;
    }

    public Builder configType(ConfigType configType) {
      this.configType = Preconditions.checkNotNull(configType);
      return this;
    }

    public Builder contextProvider(ContextProvider contextProvider) {
      this.contextProvider = Preconditions.checkNotNull(contextProvider);
      return this;
    }

    public ApiConfigComponent build() {
      // Throws IllegalStateException naming the missing type if any setter was skipped.
      Preconditions.checkBuilderRequirement(commonApiProvider, CommonApiProvider.class);
      Preconditions.checkBuilderRequirement(configType, ConfigType.class);
      Preconditions.checkBuilderRequirement(contextProvider, ContextProvider.class);
      return new DaggerApiConfigComponent(commonApiProvider, configType, contextProvider);
    }
  }

  private static class ProvideCommonApiProvider implements Provider<CommonApi> {
    private final CommonApiProvider commonApiProvider;

    ProvideCommonApiProvider(CommonApiProvider commonApiProvider) {
      this.commonApiProvider = commonApiProvider;
    }

    @Override
    public CommonApi get() {
      // Asks the dependency again on each get(); a null result throws NullPointerException with
      // this message before reaching RemoteProperties.
      return Preconditions.checkNotNull(commonApiProvider.provideCommonApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideContextProvider implements Provider<Context> {
    private final ContextProvider contextProvider;

    ProvideContextProvider(ContextProvider contextProvider) {
      this.contextProvider = contextProvider;
    }

    @Override
    public Context get() {
      // Same rule as the common API adapter: each request asks the dependency again, and null
      // fails here.
      return Preconditions.checkNotNull(contextProvider.provideContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
