/*
 * Factory that produces a MainSettingsInteractor by handing a UserInteractor and a
 * LanguageInteractorFacade, each taken from its provider, to
 * MainSettingsModule.provideMainSettingsInteractor. The static create method wires the factory
 * from a module and two providers. The static provide method runs the module call with values
 * already resolved and rejects a null result.
 */
package com.alnetor.ewaapp.settings.di;

import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.settings.domain.MainSettingsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainSettingsModule_ProvideMainSettingsInteractorFactory implements Factory<MainSettingsInteractor> {
  private final MainSettingsModule module;
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<LanguageInteractorFacade> languageInteractorProvider;

  public MainSettingsModule_ProvideMainSettingsInteractorFactory(MainSettingsModule module,
      Provider<UserInteractor> userInteractorProvider,
      Provider<LanguageInteractorFacade> languageInteractorProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
    this.languageInteractorProvider = languageInteractorProvider;
  }

  @Override
  public MainSettingsInteractor get() {
    // The user interactor is resolved first, then the language facade, matching the order of the
    // module method's parameters; both are fetched anew on each get.
    return provideMainSettingsInteractor(module, userInteractorProvider.get(), languageInteractorProvider.get());
  }

  public static MainSettingsModule_ProvideMainSettingsInteractorFactory create(
      MainSettingsModule module, Provider<UserInteractor> userInteractorProvider,
      Provider<LanguageInteractorFacade> languageInteractorProvider) {
    return new MainSettingsModule_ProvideMainSettingsInteractorFactory(module, userInteractorProvider, languageInteractorProvider);
  }

  public static MainSettingsInteractor provideMainSettingsInteractor(MainSettingsModule instance,
      UserInteractor userInteractor, LanguageInteractorFacade languageInteractor) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than returning it.
    return Preconditions.checkNotNull(instance.provideMainSettingsInteractor(userInteractor, languageInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
