/*
 * Supplies an L10nResourcesProvider that AppModule derives from a Context. Each get() resolves the
 * Context provider and passes the result with the stored module to the static method, which asks
 * the module and rejects null with a NullPointerException. The factory holds only the two
 * references given at construction.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideL10nResourcesProvider$app_ewaChinaReleaseFactory implements Factory<L10nResourcesProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideL10nResourcesProvider$app_ewaChinaReleaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public L10nResourcesProvider get() {
    return provideL10nResourcesProvider$app_ewaChinaRelease(module, contextProvider.get());
  }

  public static AppModule_ProvideL10nResourcesProvider$app_ewaChinaReleaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideL10nResourcesProvider$app_ewaChinaReleaseFactory(module, contextProvider);
  }

  public static L10nResourcesProvider provideL10nResourcesProvider$app_ewaChinaRelease(AppModule instance,
      Context context) {
    // A null from the module throws here instead of reaching whatever depends on this binding.
    return Preconditions.checkNotNull(instance.provideL10nResourcesProvider$app_ewaChinaRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
