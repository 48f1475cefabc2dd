/*
 * Sets the Speaker field of a TranscriptionView from a provider. Each injectMembers call asks the
 * provider for one Speaker and assigns it through injectSpeaker.
 */
package com.alnetor.ewaapp.ui.views;

import com.alnetor.ewaapp.utils.speaking.Speaker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TranscriptionView_MembersInjector implements MembersInjector<TranscriptionView> {
  private final Provider<Speaker> speakerProvider;

  public TranscriptionView_MembersInjector(Provider<Speaker> speakerProvider) {
    this.speakerProvider = speakerProvider;
  }

  public static MembersInjector<TranscriptionView> create(Provider<Speaker> speakerProvider) {
    return new TranscriptionView_MembersInjector(speakerProvider);
  }

  @Override
  public void injectMembers(TranscriptionView instance) {
    injectSpeaker(instance, speakerProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why the injector sits in the view's
   * package.
   */
  public static void injectSpeaker(TranscriptionView instance, Speaker speaker) {
    instance.speaker = speaker;
  }
}
