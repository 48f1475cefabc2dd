/*
 * Fills the mAudiobookControl field of a BookParagraphViewHolder: injectMembers takes an
 * AudiobookControl from the provider and assigns it through the static injectMAudiobookControl.
 * The field is written directly, so it must not be private, and injectMembers must run before the
 * holder uses the control.
 */
package com.alnetor.ewaapp.books.reader.presentation;

import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Generated-form members injector of BookParagraphViewHolder.
 */
public final class BookParagraphViewHolder_MembersInjector implements MembersInjector<BookParagraphViewHolder> {
  private final Provider<AudiobookControl> mAudiobookControlProvider;

  public BookParagraphViewHolder_MembersInjector(Provider<AudiobookControl> mAudiobookControlProvider) {
    this.mAudiobookControlProvider = mAudiobookControlProvider;
  }

  public static MembersInjector<BookParagraphViewHolder> create(Provider<AudiobookControl> mAudiobookControlProvider) {
    return new BookParagraphViewHolder_MembersInjector(mAudiobookControlProvider);
  }

  @Override
  public void injectMembers(BookParagraphViewHolder instance) {
    // The provider is asked on every call, so each injected holder gets whatever instance the
    // provider returns at that moment.
    injectMAudiobookControl(instance, mAudiobookControlProvider.get());
  }

  public static void injectMAudiobookControl(BookParagraphViewHolder instance, AudiobookControl mAudiobookControl) {
    instance.mAudiobookControl = mAudiobookControl;
  }

}
