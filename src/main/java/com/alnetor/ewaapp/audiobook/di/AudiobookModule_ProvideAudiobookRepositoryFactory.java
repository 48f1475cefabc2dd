/*
 * Dagger factory that supplies an AudiobookRepository by calling the module's
 * provideAudiobookRepository, which takes no dependencies. Each get() call goes to the module
 * again, and a null result throws a NullPointerException.
 */
package com.alnetor.ewaapp.audiobook.di;

import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudiobookModule_ProvideAudiobookRepositoryFactory implements Factory<AudiobookRepository> {
  private final AudiobookModule module;

  public AudiobookModule_ProvideAudiobookRepositoryFactory(AudiobookModule module) {
    this.module = module;
  }

  @Override
  public AudiobookRepository get() {
    return provideAudiobookRepository(module);
  }

  public static AudiobookModule_ProvideAudiobookRepositoryFactory create(AudiobookModule module) {
    return new AudiobookModule_ProvideAudiobookRepositoryFactory(module);
  }

  public static AudiobookRepository provideAudiobookRepository(AudiobookModule instance) {
    // The module method is not marked nullable, so a null result throws here instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideAudiobookRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
