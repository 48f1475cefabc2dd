/*
 * Supplies a KnockerSaleInteractor by combining a SaleInteractor, a KnockerInteractor and a
 * UserInteractor through SubscriptionRootModule. The three inputs arrive as providers, so the
 * objects they depend on are built only when get() runs, not when this factory is created. get()
 * forwards the resolved values to the static provideKnockerSaleInteractor, which can also be
 * called directly with ready objects. The result goes through a null check before it is returned.
 */
package com.alnetor.ewaapp.subscription.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.sales.domain.KnockerInteractor;
import com.alnetor.ewaapp.sales.domain.KnockerSaleInteractor;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionRootModule_ProvideKnockerSaleInteractorFactory implements Factory<KnockerSaleInteractor> {
  private final SubscriptionRootModule module;

  private final Provider<SaleInteractor> saleInteractorProvider;

  /**
   * Held as a provider, so a KnockerInteractor is requested anew, through whatever binding the
   * graph supplies, on each get().
   */
  private final Provider<KnockerInteractor> knockerInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public SubscriptionRootModule_ProvideKnockerSaleInteractorFactory(
      SubscriptionRootModule module, Provider<SaleInteractor> saleInteractorProvider,
      Provider<KnockerInteractor> knockerInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.saleInteractorProvider = saleInteractorProvider;
    this.knockerInteractorProvider = knockerInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public KnockerSaleInteractor get() {
    // The providers are resolved in argument order (sale, knocker, user), and the module is called
    // again on every invocation; this class does no caching.
    return provideKnockerSaleInteractor(module, saleInteractorProvider.get(), knockerInteractorProvider.get(), userInteractorProvider.get());
  }

  public static SubscriptionRootModule_ProvideKnockerSaleInteractorFactory create(
      SubscriptionRootModule module, Provider<SaleInteractor> saleInteractorProvider,
      Provider<KnockerInteractor> knockerInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new SubscriptionRootModule_ProvideKnockerSaleInteractorFactory(module, saleInteractorProvider, knockerInteractorProvider, userInteractorProvider);
  }

  public static KnockerSaleInteractor provideKnockerSaleInteractor(
      SubscriptionRootModule module, SaleInteractor saleInteractor,
      KnockerInteractor knockerInteractor, UserInteractor userInteractor) {
    // A null from the module is turned into a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(module.provideKnockerSaleInteractor(saleInteractor, knockerInteractor, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
