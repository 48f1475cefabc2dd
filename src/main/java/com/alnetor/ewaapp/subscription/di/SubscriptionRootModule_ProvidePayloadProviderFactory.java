/*
 * Supplies a PayloadProvider built by SubscriptionRootModule from a single PayloadCollector. The
 * collector comes through a provider, so it is resolved only when get() runs. get() forwards to
 * the static providePayloadProvider, which null-checks the module's result.
 */
package com.alnetor.ewaapp.subscription.di;

import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionRootModule_ProvidePayloadProviderFactory implements Factory<PayloadProvider> {
  private final SubscriptionRootModule module;

  private final Provider<PayloadCollector> payloadCollectorProvider;

  public SubscriptionRootModule_ProvidePayloadProviderFactory(
      SubscriptionRootModule module, Provider<PayloadCollector> payloadCollectorProvider) {
    this.module = module;
    this.payloadCollectorProvider = payloadCollectorProvider;
  }

  @Override
  public PayloadProvider get() {
    // Each call resolves the collector provider again and asks the module for a new
    // PayloadProvider; nothing is kept between calls.
    return providePayloadProvider(module, payloadCollectorProvider.get());
  }

  public static SubscriptionRootModule_ProvidePayloadProviderFactory create(
      SubscriptionRootModule module, Provider<PayloadCollector> payloadCollectorProvider) {
    return new SubscriptionRootModule_ProvidePayloadProviderFactory(module, payloadCollectorProvider);
  }

  public static PayloadProvider providePayloadProvider(SubscriptionRootModule module,
      PayloadCollector payloadCollector) {
    // A null result raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePayloadProvider(payloadCollector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
