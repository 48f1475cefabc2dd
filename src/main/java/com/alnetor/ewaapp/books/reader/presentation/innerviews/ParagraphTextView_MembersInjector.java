/*
 * Sets the mAudiobookControl field of ParagraphTextView from a single Dagger provider, which is
 * resolved only when injectMembers runs and written through the static setter.
 */
package com.alnetor.ewaapp.books.reader.presentation.innerviews;

import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Generated-form members injector of ParagraphTextView.
 */
public final class ParagraphTextView_MembersInjector implements MembersInjector<ParagraphTextView> {
  private final Provider<AudiobookControl> mAudiobookControlProvider;

  public ParagraphTextView_MembersInjector(Provider<AudiobookControl> mAudiobookControlProvider) {
    this.mAudiobookControlProvider = mAudiobookControlProvider;
  }

  public static MembersInjector<ParagraphTextView> create(Provider<AudiobookControl> mAudiobookControlProvider) {
    return new ParagraphTextView_MembersInjector(mAudiobookControlProvider);
  }

  @Override
  public void injectMembers(ParagraphTextView instance) {
    injectMAudiobookControl(instance, mAudiobookControlProvider.get());
  }

  /**
   * A direct field write: the field must be visible in this package, and a null argument is stored
   * as it is.
   */
  public static void injectMAudiobookControl(ParagraphTextView instance, AudiobookControl mAudiobookControl) {
    instance.mAudiobookControl = mAudiobookControl;
  }

}
