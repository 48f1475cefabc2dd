/*
 * Fills the repository and audiobookControl fields of ReaderSettingsView from two Dagger
 * providers. The constructor and create just keep the providers. injectMembers resolves each one
 * once, repository first, and passes the values to the static setters. Those setters assign the
 * fields directly, so the fields must be visible within this package.
 */
package com.alnetor.ewaapp.books.reader.presentation;

import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.books.reader.domain.repository.BookReaderRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Generated-form members injector of ReaderSettingsView.
 */
public final class ReaderSettingsView_MembersInjector implements MembersInjector<ReaderSettingsView> {
  private final Provider<BookReaderRepository> repositoryProvider;

  private final Provider<AudiobookControl> audiobookControlProvider;

  public ReaderSettingsView_MembersInjector(Provider<BookReaderRepository> repositoryProvider, Provider<AudiobookControl> audiobookControlProvider) {
    this.repositoryProvider = repositoryProvider;
    this.audiobookControlProvider = audiobookControlProvider;
  }

  public static MembersInjector<ReaderSettingsView> create(Provider<BookReaderRepository> repositoryProvider, Provider<AudiobookControl> audiobookControlProvider) {
    return new ReaderSettingsView_MembersInjector(repositoryProvider, audiobookControlProvider);
  }

  @Override
  public void injectMembers(ReaderSettingsView instance) {
    // Calling injectMembers again replaces both fields with whatever the providers return at that
    // time.
    injectRepository(instance, repositoryProvider.get());
    injectAudiobookControl(instance, audiobookControlProvider.get());
  }

  public static void injectRepository(ReaderSettingsView instance, BookReaderRepository repository) {
    instance.repository = repository;
  }

  public static void injectAudiobookControl(ReaderSettingsView instance, AudiobookControl audiobookControl) {
    instance.audiobookControl = audiobookControl;
  }

}
