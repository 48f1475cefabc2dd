/*
 * Supplies RxTextToSpeech through Dagger's Factory interface by passing the provided Context to
 * VoiceModule's static provides method and rejecting a null result.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.utils.RxTextToSpeech;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceModule_ProvidesRxTextToSpeechFactory implements Factory<RxTextToSpeech> {
  private final Provider<Context> contextProvider;

  public VoiceModule_ProvidesRxTextToSpeechFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxTextToSpeech get() {
    // A Context is requested on every call, and no RxTextToSpeech is cached, so each get calls
    // VoiceModule again.
    return providesRxTextToSpeech(contextProvider.get());
  }

  public static VoiceModule_ProvidesRxTextToSpeechFactory create(
      Provider<Context> contextProvider) {
    return new VoiceModule_ProvidesRxTextToSpeechFactory(contextProvider);
  }

  public static RxTextToSpeech providesRxTextToSpeech(Context context) {
    // The provides method is static, so no module instance is held; a null result becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(VoiceModule.providesRxTextToSpeech(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
