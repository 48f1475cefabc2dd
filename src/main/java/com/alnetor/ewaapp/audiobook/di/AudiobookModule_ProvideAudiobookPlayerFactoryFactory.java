/*
 * Dagger factory that supplies an AudiobookPlayerFactory by passing a Context from its provider
 * into the module's provideAudiobookPlayerFactory. Each get() call goes to the module again, and a
 * null result throws a NullPointerException.
 */
package com.alnetor.ewaapp.audiobook.di;

import android.content.Context;

import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudiobookModule_ProvideAudiobookPlayerFactoryFactory implements Factory<AudiobookPlayerFactory> {
  private final AudiobookModule module;

  private final Provider<Context> contextProvider;

  public AudiobookModule_ProvideAudiobookPlayerFactoryFactory(AudiobookModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudiobookPlayerFactory get() {
    // The Context is fetched only when get() runs, not at construction.
    return provideAudiobookPlayerFactory(module, contextProvider.get());
  }

  public static AudiobookModule_ProvideAudiobookPlayerFactoryFactory create(AudiobookModule module,
      Provider<Context> contextProvider) {
    return new AudiobookModule_ProvideAudiobookPlayerFactoryFactory(module, contextProvider);
  }

  public static AudiobookPlayerFactory provideAudiobookPlayerFactory(AudiobookModule instance,
      Context context) {
    // The module method is not marked nullable, so a null result throws here instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideAudiobookPlayerFactory(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
