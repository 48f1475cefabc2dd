/*
 * Dagger factory that supplies an AudiobookViewControl by passing a Context from its provider into
 * the module's provideAudiobookViewControl. Each get() call goes to the module again, and a null
 * result throws a NullPointerException.
 */
package com.alnetor.ewaapp.audiobook.di;

import android.content.Context;

import com.alnetor.ewaapp.audiobook.domain.AudiobookViewControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudiobookModule_ProvideAudiobookViewControlFactory implements Factory<AudiobookViewControl> {
  private final AudiobookModule module;

  private final Provider<Context> contextProvider;

  public AudiobookModule_ProvideAudiobookViewControlFactory(AudiobookModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudiobookViewControl get() {
    // The Context is fetched only when get() runs, not at construction.
    return provideAudiobookViewControl(module, contextProvider.get());
  }

  public static AudiobookModule_ProvideAudiobookViewControlFactory create(AudiobookModule module,
      Provider<Context> contextProvider) {
    return new AudiobookModule_ProvideAudiobookViewControlFactory(module, contextProvider);
  }

  public static AudiobookViewControl provideAudiobookViewControl(AudiobookModule instance,
      Context context) {
    // The module method is not marked nullable, so a null result throws here instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideAudiobookViewControl(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
