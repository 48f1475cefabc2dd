/*
 * Dagger factory that supplies an AudiobookControl by calling the module's provideAudiobookControl
 * with a player factory and a view control taken from their providers. get() resolves both
 * dependencies on each call and hands them to the static helper, which throws a
 * NullPointerException with a fixed message if the module returns null.
 */
package com.alnetor.ewaapp.audiobook.di;

import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.audiobook.domain.AudiobookViewControl;
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudiobookModule_ProvideAudiobookControlFactory implements Factory<AudiobookControl> {
  private final AudiobookModule module;

  private final Provider<AudiobookPlayerFactory> audiobookPlayerFactoryProvider;

  private final Provider<AudiobookViewControl> audiobookViewControlProvider;

  public AudiobookModule_ProvideAudiobookControlFactory(AudiobookModule module,
      Provider<AudiobookPlayerFactory> audiobookPlayerFactoryProvider,
      Provider<AudiobookViewControl> audiobookViewControlProvider) {
    this.module = module;
    this.audiobookPlayerFactoryProvider = audiobookPlayerFactoryProvider;
    this.audiobookViewControlProvider = audiobookViewControlProvider;
  }

  @Override
  public AudiobookControl get() {
    // This class caches nothing; each call pulls both dependencies again and goes back to the
    // module.
    return provideAudiobookControl(module, audiobookPlayerFactoryProvider.get(), audiobookViewControlProvider.get());
  }

  /**
   * Only stores the module and providers; nothing is resolved until get() runs.
   */
  public static AudiobookModule_ProvideAudiobookControlFactory create(AudiobookModule module,
      Provider<AudiobookPlayerFactory> audiobookPlayerFactoryProvider,
      Provider<AudiobookViewControl> audiobookViewControlProvider) {
    return new AudiobookModule_ProvideAudiobookControlFactory(module, audiobookPlayerFactoryProvider, audiobookViewControlProvider);
  }

  /**
   * Static form lets callers with ready dependencies skip the providers while keeping the same
   * null check.
   */
  public static AudiobookControl provideAudiobookControl(AudiobookModule instance,
      AudiobookPlayerFactory audiobookPlayerFactory, AudiobookViewControl audiobookViewControl) {
    // The module method is not marked nullable, so a null result throws here instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideAudiobookControl(audiobookPlayerFactory, audiobookViewControl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
