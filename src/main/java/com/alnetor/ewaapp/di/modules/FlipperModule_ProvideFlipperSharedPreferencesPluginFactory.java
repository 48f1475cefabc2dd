/*
 * Dagger factory for the Flipper shared-preferences plugin. get reads a Context from its provider
 * and hands it with the module to the static method, which calls
 * FlipperModule.provideFlipperSharedPreferencesPlugin and refuses a null result.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.facebook.flipper.plugins.sharedpreferences.SharedPreferencesFlipperPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlipperModule_ProvideFlipperSharedPreferencesPluginFactory implements Factory<SharedPreferencesFlipperPlugin> {
  private final FlipperModule module;

  private final Provider<Context> contextProvider;

  public FlipperModule_ProvideFlipperSharedPreferencesPluginFactory(FlipperModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesFlipperPlugin get() {
    // No instance is kept here. Every call builds a new plugin unless the caller caches it, as
    // DaggerFlipperComponent does through DoubleCheck.
    return provideFlipperSharedPreferencesPlugin(module, contextProvider.get());
  }

  public static FlipperModule_ProvideFlipperSharedPreferencesPluginFactory create(FlipperModule module,
      Provider<Context> contextProvider) {
    return new FlipperModule_ProvideFlipperSharedPreferencesPluginFactory(module, contextProvider);
  }

  public static SharedPreferencesFlipperPlugin provideFlipperSharedPreferencesPlugin(FlipperModule instance, Context context) {
    // A null plugin from the module throws a NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideFlipperSharedPreferencesPlugin(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
