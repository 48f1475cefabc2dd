/*
 * Builds a SaleManager from three dependencies: a KnockerInteractor, a SaleActivityStarter and a
 * UserInteractor. It fetches each of them from its Provider and passes all three to the held
 * AppModule's provideTestCounter. The method is named for a test counter, but its checked result
 * is a SaleManager. Because all three providers are read inside get(), none of the three
 * dependencies is created before a SaleManager is requested.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.sales.SaleActivityStarter;
import com.alnetor.ewaapp.sales.SaleManager;
import com.alnetor.ewaapp.sales.domain.KnockerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTestCounterFactory implements Factory<SaleManager> {
  private final AppModule module;

  private final Provider<KnockerInteractor> knockerInteractorProvider;

  private final Provider<SaleActivityStarter> saleActivityStarterProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Stores the module and the three providers in the order create passes them; swapping two
   * providers of the same type would not compile, because each field has a distinct type.
   */
  public AppModule_ProvideTestCounterFactory(
      AppModule module,
      Provider<KnockerInteractor> knockerInteractorProvider,
      Provider<SaleActivityStarter> saleActivityStarterProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.knockerInteractorProvider = knockerInteractorProvider;
    this.saleActivityStarterProvider = saleActivityStarterProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public SaleManager get() {
    // Java evaluates the arguments from left to right, so the knocker, sale-starter and user
    // providers are queried in that order on every call. This matters only if one provider's get()
    // has side effects that another depends on.
    return provideTestCounter(
        module,
        knockerInteractorProvider.get(),
        saleActivityStarterProvider.get(),
        userInteractorProvider.get());
  }

  public static AppModule_ProvideTestCounterFactory create(
      AppModule module,
      Provider<KnockerInteractor> knockerInteractorProvider,
      Provider<SaleActivityStarter> saleActivityStarterProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new AppModule_ProvideTestCounterFactory(
        module, knockerInteractorProvider, saleActivityStarterProvider, userInteractorProvider);
  }

  public static SaleManager provideTestCounter(
      AppModule instance,
      KnockerInteractor knockerInteractor,
      SaleActivityStarter saleActivityStarter,
      UserInteractor userInteractor) {
    // A null from the module is turned into a NullPointerException with this message, so a caller
    // never gets a null SaleManager.
    return Preconditions.checkNotNull(
        instance.provideTestCounter(knockerInteractor, saleActivityStarter, userInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
