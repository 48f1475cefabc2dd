/*
 * Supplies a Speaker built from a Context. Each get() resolves the context provider and passes the
 * context to VoiceModule's static provideSpeaker, so no module instance is held. A null result
 * raises a NullPointerException with the given message.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.utils.speaking.Speaker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceModule_ProvideSpeakerFactory implements Factory<Speaker> {
  private final Provider<Context> contextProvider;

  public VoiceModule_ProvideSpeakerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Speaker get() {
    return provideSpeaker(contextProvider.get());
  }

  public static VoiceModule_ProvideSpeakerFactory create(Provider<Context> contextProvider) {
    return new VoiceModule_ProvideSpeakerFactory(contextProvider);
  }

  public static Speaker provideSpeaker(Context context) {
    return Preconditions.checkNotNull(VoiceModule.provideSpeaker(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
