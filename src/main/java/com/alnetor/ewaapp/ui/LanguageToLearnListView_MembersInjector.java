/*
 * Fills the two injected fields of LanguageToLearnListView from providers. injectMembers takes one
 * value from each provider per call and assigns it through the static helpers, which can also set
 * a single field directly on an instance.
 */
package com.alnetor.ewaapp.ui;

import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Generated-form members injector of LanguageToLearnListView.
 */
public final class LanguageToLearnListView_MembersInjector implements MembersInjector<LanguageToLearnListView> {
  private final Provider<LanguageInteractorFacade> languageInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public LanguageToLearnListView_MembersInjector(Provider<LanguageInteractorFacade> languageInteractorProvider, Provider<UserInteractor> userInteractorProvider) {
    this.languageInteractorProvider = languageInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<LanguageToLearnListView> create(Provider<LanguageInteractorFacade> languageInteractorProvider, Provider<UserInteractor> userInteractorProvider) {
    return new LanguageToLearnListView_MembersInjector(languageInteractorProvider, userInteractorProvider);
  }

  /**
   * Each call asks the providers again, so whether instances are shared depends on how the
   * providers are bound.
   */
  @Override
  public void injectMembers(LanguageToLearnListView instance) {
    injectLanguageInteractor(instance, languageInteractorProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
  }

  public static void injectLanguageInteractor(LanguageToLearnListView instance, LanguageInteractorFacade languageInteractor) {
    // lateinit exposes the backing field with the property's public visibility, which is what
    // allows this direct assignment.
    instance.languageInteractor = languageInteractor;
  }

  public static void injectUserInteractor(LanguageToLearnListView instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

}
