/*
 * Dagger Factory that supplies SubscriptionActivityPresenter by calling the module's provider
 * method. Both get and the static helper go through checkNotNull, so a null result fails with the
 * given message rather than being injected.
 */
package com.alnetor.ewaapp.subscription.di;

import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppSubscriptionsModule_ProvideNewSubscriptionActivityPresenterFactory implements Factory<SubscriptionActivityPresenter> {
  private final AppSubscriptionsModule module;

  public AppSubscriptionsModule_ProvideNewSubscriptionActivityPresenterFactory(
      AppSubscriptionsModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionActivityPresenter get() {
    return provideNewSubscriptionActivityPresenter(module);
  }

  public static AppSubscriptionsModule_ProvideNewSubscriptionActivityPresenterFactory create(
      AppSubscriptionsModule module) {
    return new AppSubscriptionsModule_ProvideNewSubscriptionActivityPresenterFactory(module);
  }

  /**
   * Static entry that builds the object from a module instance alone, without creating a factory
   * object.
   */
  public static SubscriptionActivityPresenter provideNewSubscriptionActivityPresenter(
      AppSubscriptionsModule instance) {
    return Preconditions.checkNotNull(instance.provideNewSubscriptionActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
