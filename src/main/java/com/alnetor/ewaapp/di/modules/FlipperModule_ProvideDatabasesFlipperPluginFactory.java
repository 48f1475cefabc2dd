/*
 * Dagger factory for the Flipper databases plugin. get takes a Context from its provider and
 * passes it with the module to the static method, which calls
 * FlipperModule.provideDatabasesFlipperPlugin and rejects a null result.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.facebook.flipper.plugins.databases.DatabasesFlipperPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlipperModule_ProvideDatabasesFlipperPluginFactory implements Factory<DatabasesFlipperPlugin> {
  private final FlipperModule module;

  private final Provider<Context> contextProvider;

  public FlipperModule_ProvideDatabasesFlipperPluginFactory(FlipperModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabasesFlipperPlugin get() {
    // Builds anew on every call. DaggerFlipperComponent wraps this factory in DoubleCheck, which
    // makes it run only once there.
    return provideDatabasesFlipperPlugin(module, contextProvider.get());
  }

  public static FlipperModule_ProvideDatabasesFlipperPluginFactory create(FlipperModule module,
      Provider<Context> contextProvider) {
    return new FlipperModule_ProvideDatabasesFlipperPluginFactory(module, contextProvider);
  }

  public static DatabasesFlipperPlugin provideDatabasesFlipperPlugin(FlipperModule instance, Context context) {
    // A null plugin from the module ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDatabasesFlipperPlugin(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
