/*
 * Fills the languageInteractor and remoteConfigUseCase fields of a LangToolbar. injectMembers
 * takes one value from each stored provider and passes it to the matching static setter, which
 * assigns the field directly. The two providers are kept from construction and queried again on
 * every injectMembers call.
 */
package com.alnetor.ewaapp.ui;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LangToolbar_MembersInjector implements MembersInjector<LangToolbar> {
  private final Provider<LanguageInteractorFacade> languageInteractorProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public LangToolbar_MembersInjector(
      Provider<LanguageInteractorFacade> languageInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.languageInteractorProvider = languageInteractorProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  public static MembersInjector<LangToolbar> create(
      Provider<LanguageInteractorFacade> languageInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new LangToolbar_MembersInjector(languageInteractorProvider, remoteConfigUseCaseProvider);
  }

  /**
   * languageInteractor is set first, so if its provider throws, remoteConfigUseCase stays unset.
   */
  @Override
  public void injectMembers(LangToolbar instance) {
    injectLanguageInteractor(instance, languageInteractorProvider.get());
    injectRemoteConfigUseCase(instance, remoteConfigUseCaseProvider.get());
  }

  public static void injectLanguageInteractor(LangToolbar instance,
      LanguageInteractorFacade languageInteractor) {
    instance.languageInteractor = languageInteractor;
  }

  /**
   * Writes the field with no null check, so the LangToolbar field must not be private.
   */
  public static void injectRemoteConfigUseCase(LangToolbar instance,
      RemoteConfigUseCase remoteConfigUseCase) {
    instance.remoteConfigUseCase = remoteConfigUseCase;
  }
}
