/*
 * Builds PronunciationPlayerManager instances for Dagger from a Speaker provider, reaching the
 * package-private constructor through newInstance. get() creates a new manager on every call, so
 * single-instance behavior depends on scoping applied outside this class.
 */
package com.alnetor.ewaapp.managers;

import com.alnetor.ewaapp.utils.speaking.Speaker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PronunciationPlayerManager_Factory implements Factory<PronunciationPlayerManager> {
  private final Provider<Speaker> speakerProvider;

  public PronunciationPlayerManager_Factory(Provider<Speaker> speakerProvider) {
    this.speakerProvider = speakerProvider;
  }

  @Override
  public PronunciationPlayerManager get() {
    return newInstance(speakerProvider.get());
  }

  public static PronunciationPlayerManager_Factory create(Provider<Speaker> speakerProvider) {
    return new PronunciationPlayerManager_Factory(speakerProvider);
  }

  public static PronunciationPlayerManager newInstance(Speaker speaker) {
    return new PronunciationPlayerManager(speaker);
  }
}
