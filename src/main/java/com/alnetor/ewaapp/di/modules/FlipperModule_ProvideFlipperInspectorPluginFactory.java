/*
 * Dagger factory for the Flipper inspector plugin. Each get fetches a Context, then calls
 * FlipperModule.provideFlipperInspectorPlugin through the static method, which throws on a null
 * result.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.facebook.flipper.plugins.inspector.InspectorFlipperPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlipperModule_ProvideFlipperInspectorPluginFactory implements Factory<InspectorFlipperPlugin> {
  private final FlipperModule module;

  private final Provider<Context> contextProvider;

  public FlipperModule_ProvideFlipperInspectorPluginFactory(FlipperModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InspectorFlipperPlugin get() {
    // The context is read at get time, not at construction, so the factory can be created before
    // any context exists.
    return provideFlipperInspectorPlugin(module, contextProvider.get());
  }

  public static FlipperModule_ProvideFlipperInspectorPluginFactory create(FlipperModule module,
      Provider<Context> contextProvider) {
    // Called from DaggerFlipperComponent.initialize with its context provider, which must already
    // be assigned at that point.
    return new FlipperModule_ProvideFlipperInspectorPluginFactory(module, contextProvider);
  }

  public static InspectorFlipperPlugin provideFlipperInspectorPlugin(FlipperModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideFlipperInspectorPlugin(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
