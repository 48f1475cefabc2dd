/*
 * Supplies the LoginPresenter binding and holds one provider for each of the seven dependencies of
 * LoginModule.provideLoginPresenter. get() resolves all seven at the moment it is called, in the
 * module method's parameter order. It passes them, together with the module, to the static helper,
 * which calls the module and rejects a null result. The static helper also lets a caller build a
 * presenter from objects it has already resolved, without any providers.
 */
package com.alnetor.ewaapp.prelogin.login.di;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.prelogin.LoginRepository;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.auth.AuthController;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.prelogin.login.presentation.LoginPresenter;
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  /**
   * Module instance whose provideLoginPresenter does the actual construction; it is only read here
   * and never replaced.
   */
  private final LoginModule module;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SessionController> sessionControllerProvider;

  /**
   * Resolves to whatever the AuthController binding yields, which in the login module is the
   * shared AuthControllerImpl.
   */
  private final Provider<AuthController> authControllerProvider;

  private final Provider<AppStateInteractor> appStateInteractorProvider;

  private final Provider<LanguageInteractorFacade> languageInteractorProvider;

  public LoginModule_ProvideLoginPresenterFactory(
      LoginModule module,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<AppStateInteractor> appStateInteractorProvider,
      Provider<LanguageInteractorFacade> languageInteractorProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.authControllerProvider = authControllerProvider;
    this.appStateInteractorProvider = appStateInteractorProvider;
    this.languageInteractorProvider = languageInteractorProvider;
  }

  @Override
  public LoginPresenter get() {
    // Every call resolves every provider afresh, so an unscoped provider yields new objects for
    // each presenter that is built.
    return provideLoginPresenter(
        module,
        loginRepositoryProvider.get(),
        preferencesManagerProvider.get(),
        errorHandlerProvider.get(),
        sessionControllerProvider.get(),
        authControllerProvider.get(),
        appStateInteractorProvider.get(),
        languageInteractorProvider.get());
  }

  public static LoginModule_ProvideLoginPresenterFactory create(
      LoginModule module,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<AppStateInteractor> appStateInteractorProvider,
      Provider<LanguageInteractorFacade> languageInteractorProvider) {
    return new LoginModule_ProvideLoginPresenterFactory(
        module,
        loginRepositoryProvider,
        preferencesManagerProvider,
        errorHandlerProvider,
        sessionControllerProvider,
        authControllerProvider,
        appStateInteractorProvider,
        languageInteractorProvider);
  }

  /**
   * Argument order here must match provideLoginPresenter, with the app state interactor before the
   * language facade; the module then swaps these two for the presenter constructor.
   */
  public static LoginPresenter provideLoginPresenter(
      LoginModule instance,
      LoginRepository loginRepository,
      PreferencesManager prefManager,
      ErrorHandler errorHandler,
      SessionController sessionController,
      AuthController authController,
      AppStateInteractor appStateInteractor,
      LanguageInteractorFacade languageInteractorFacade) {
    // The module method is declared non-nullable, so a null return becomes an exception with this
    // message at injection time.
    return Preconditions.checkNotNull(
        instance.provideLoginPresenter(
            loginRepository,
            prefManager,
            errorHandler,
            sessionController,
            authController,
            appStateInteractor,
            languageInteractorFacade),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
