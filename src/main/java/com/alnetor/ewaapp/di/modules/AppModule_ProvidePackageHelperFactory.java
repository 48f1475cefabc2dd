/*
 * Supplies a PackageAnalyser by passing a Context from its provider to the held AppModule's
 * providePackageHelper. The factory and method names say PackageHelper, but the value produced and
 * checked is a PackageAnalyser.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePackageHelperFactory implements Factory<PackageAnalyser> {
  private final AppModule module;

  /**
   * Read only inside get(), so the Context is taken at request time, not when the factory is
   * built.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePackageHelperFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageAnalyser get() {
    // Each call fetches the Context and reaches the module again.
    return providePackageHelper(module, contextProvider.get());
  }

  public static AppModule_ProvidePackageHelperFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidePackageHelperFactory(module, contextProvider);
  }

  public static PackageAnalyser providePackageHelper(AppModule instance, Context context) {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // returning it.
    return Preconditions.checkNotNull(
        instance.providePackageHelper(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
