/*
 * Dagger factory for the Flipper network plugin. It holds only the module, because
 * FlipperModule.provideNetworkFlipperPlugin takes no arguments.
 */
package com.alnetor.ewaapp.di.modules;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlipperModule_ProvideNetworkFlipperPluginFactory implements Factory<NetworkFlipperPlugin> {
  private final FlipperModule module;

  public FlipperModule_ProvideNetworkFlipperPluginFactory(FlipperModule module) {
    this.module = module;
  }

  @Override
  public NetworkFlipperPlugin get() {
    // Each call asks the module again; DaggerFlipperComponent wraps this factory in DoubleCheck to
    // keep one instance.
    return provideNetworkFlipperPlugin(module);
  }

  public static FlipperModule_ProvideNetworkFlipperPluginFactory create(FlipperModule module) {
    return new FlipperModule_ProvideNetworkFlipperPluginFactory(module);
  }

  public static NetworkFlipperPlugin provideNetworkFlipperPlugin(FlipperModule instance) {
    // A null plugin throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNetworkFlipperPlugin(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
