/*
 * Adapts OnBoardingModule.provideChooseLanguagePresenter to Dagger's Factory interface. It holds
 * the module instance plus providers for the interactor, the preferences manager and the error
 * handler. get() resolves the three providers and passes the values through the static helper,
 * which calls the module method and rejects a null result. get() keeps no cached value, so each
 * call reaches the module method again.
 */
package com.alnetor.ewaapp.prelogin.onboarding.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.language.domain.LanguagesInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.ChooseLanguagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnBoardingModule_ProvideChooseLanguagePresenterFactory implements
    Factory<ChooseLanguagePresenter> {
  /**
   * The module object is kept because provideChooseLanguagePresenter is an instance method on it,
   * not a static one.
   */
  private final OnBoardingModule module;

  private final Provider<LanguagesInteractor> interactorProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public OnBoardingModule_ProvideChooseLanguagePresenterFactory(OnBoardingModule module,
      Provider<LanguagesInteractor> interactorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ChooseLanguagePresenter get() {
    // Providers are resolved left to right in the module method's parameter order: interactor,
    // preferences manager, error handler.
    return provideChooseLanguagePresenter(module, interactorProvider.get(), preferencesManagerProvider.get(), errorHandlerProvider.get());
  }

  public static OnBoardingModule_ProvideChooseLanguagePresenterFactory create(
      OnBoardingModule module, Provider<LanguagesInteractor> interactorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new OnBoardingModule_ProvideChooseLanguagePresenterFactory(module, interactorProvider, preferencesManagerProvider, errorHandlerProvider);
  }

  /**
   * Usable without a factory by callers that already hold the module and all three dependencies.
   */
  public static ChooseLanguagePresenter provideChooseLanguagePresenter(OnBoardingModule instance,
      LanguagesInteractor interactor, PreferencesManager preferencesManager,
      ErrorHandler errorHandler) {
    // If the module returns null, checkNotNull throws NullPointerException with this message,
    // because the binding is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideChooseLanguagePresenter(interactor, preferencesManager, errorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
