/*
 * Dagger Factory that builds RxTextToSpeech objects from a Context supplied by a Provider.
 */
package com.alnetor.ewaapp.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxTextToSpeech_Factory implements Factory<RxTextToSpeech> {
  private final Provider<Context> contextProvider;

  public RxTextToSpeech_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxTextToSpeech get() {
    // Each call constructs a new instance with the provider's current Context; nothing is cached.
    return new RxTextToSpeech(contextProvider.get());
  }

  public static RxTextToSpeech_Factory create(Provider<Context> contextProvider) {
    return new RxTextToSpeech_Factory(contextProvider);
  }

  /**
   * Builds directly from a given Context, bypassing any Provider.
   */
  public static RxTextToSpeech newInstance(Context context) {
    return new RxTextToSpeech(context);
  }
}
