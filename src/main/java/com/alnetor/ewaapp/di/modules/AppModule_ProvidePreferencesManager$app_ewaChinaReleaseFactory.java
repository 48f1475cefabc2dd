/*
 * Supplies a PreferencesManager by passing a Context from its provider to the held AppModule's
 * providePreferencesManager$app_ewaChinaRelease. The $app_ewaChinaRelease suffix is part of the
 * module method's name, so this factory and its static method must use the same spelling, or the
 * call will not compile.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesManager$app_ewaChinaReleaseFactory implements Factory<PreferencesManager> {
  private final AppModule module;

  /**
   * Holds the Context supplier; it is read on each get(), not in the constructor.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferencesManager$app_ewaChinaReleaseFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesManager get() {
    // Each call fetches the Context again and asks the module for a PreferencesManager.
    return providePreferencesManager$app_ewaChinaRelease(module, contextProvider.get());
  }

  public static AppModule_ProvidePreferencesManager$app_ewaChinaReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferencesManager$app_ewaChinaReleaseFactory(module, contextProvider);
  }

  public static PreferencesManager providePreferencesManager$app_ewaChinaRelease(AppModule instance,
      Context context) {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providePreferencesManager$app_ewaChinaRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
