/*
 * Supplies ShakeDetector instances for dependency injection: get() pulls a Context from the stored
 * provider and passes it to newInstance, which builds a fresh detector.
 */
package com.alnetor.ewaapp.utils.sensors;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShakeDetector_Factory implements Factory<ShakeDetector> {
  private final Provider<Context> contextProvider;

  public ShakeDetector_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShakeDetector get() {
    // Nothing is cached here, so each call asks the provider for a Context again and returns a new
    // detector.
    return newInstance(contextProvider.get());
  }

  public static ShakeDetector_Factory create(Provider<Context> contextProvider) {
    return new ShakeDetector_Factory(contextProvider);
  }

  public static ShakeDetector newInstance(Context context) {
    return new ShakeDetector(context);
  }
}
