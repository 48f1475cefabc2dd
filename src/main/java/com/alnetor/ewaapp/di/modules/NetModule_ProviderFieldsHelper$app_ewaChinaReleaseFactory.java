/*
 * Supplies a FieldsHelper by calling NetModule.providerFieldsHelper$app_ewaChinaRelease, which
 * takes no dependencies, so the factory holds only the module.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.fields.FieldsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProviderFieldsHelper$app_ewaChinaReleaseFactory implements Factory<FieldsHelper> {
  private final NetModule module;

  public NetModule_ProviderFieldsHelper$app_ewaChinaReleaseFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public FieldsHelper get() {
    return providerFieldsHelper$app_ewaChinaRelease(module);
  }

  public static NetModule_ProviderFieldsHelper$app_ewaChinaReleaseFactory create(NetModule module) {
    return new NetModule_ProviderFieldsHelper$app_ewaChinaReleaseFactory(module);
  }

  public static FieldsHelper providerFieldsHelper$app_ewaChinaRelease(NetModule instance) {
    // Every call asks the module again; a null return makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providerFieldsHelper$app_ewaChinaRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
