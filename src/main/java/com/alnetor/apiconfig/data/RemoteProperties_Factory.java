/*
 * Builds RemoteProperties from three providers, reading the context, config type and common API at
 * each get() and passing them to the constructor through newInstance. The constructor and create
 * only store the providers, so nothing is resolved until get() runs.
 */
package com.alnetor.apiconfig.data;

import android.content.Context;
import com.alnetor.commonapi.domain.CommonApi;
import com.alnetor.ewa_core.remoteconfig.ConfigType;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteProperties_Factory implements Factory<RemoteProperties> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigType> configTypeProvider;

  private final Provider<CommonApi> commonApiProvider;

  public RemoteProperties_Factory(Provider<Context> contextProvider,
      Provider<ConfigType> configTypeProvider, Provider<CommonApi> commonApiProvider) {
    this.contextProvider = contextProvider;
    this.configTypeProvider = configTypeProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public RemoteProperties get() {
    // Every call constructs a new RemoteProperties, so any sharing of one instance has to come
    // from whoever wraps this factory.
    return newInstance(contextProvider.get(), configTypeProvider.get(), commonApiProvider.get());
  }

  public static RemoteProperties_Factory create(Provider<Context> contextProvider,
      Provider<ConfigType> configTypeProvider, Provider<CommonApi> commonApiProvider) {
    return new RemoteProperties_Factory(contextProvider, configTypeProvider, commonApiProvider);
  }

  // Lets callers that already hold the three values skip the providers.
  public static RemoteProperties newInstance(Context context, ConfigType configType,
      CommonApi commonApi) {
    return new RemoteProperties(context, configType, commonApi);
  }
}
