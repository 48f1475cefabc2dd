/*
 * Supplies a SubscriptionActivityPresenter by calling
 * SubsActivityModule.provideSubscriptionActivityPresenter. That method takes no dependencies, so
 * the factory holds only the module. Each get calls the module method again, and a null result is
 * rejected.
 */
package com.alnetor.ewaapp.subscription.di.subsactivitydi;

import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubsActivityModule_ProvideSubscriptionActivityPresenterFactory implements Factory<SubscriptionActivityPresenter> {
  private final SubsActivityModule module;

  public SubsActivityModule_ProvideSubscriptionActivityPresenterFactory(
      SubsActivityModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionActivityPresenter get() {
    return provideSubscriptionActivityPresenter(module);
  }

  public static SubsActivityModule_ProvideSubscriptionActivityPresenterFactory create(
      SubsActivityModule module) {
    return new SubsActivityModule_ProvideSubscriptionActivityPresenterFactory(module);
  }

  public static SubscriptionActivityPresenter provideSubscriptionActivityPresenter(
      SubsActivityModule instance) {
    // A null return becomes a NullPointerException with this message, not a null presenter.
    return Preconditions.checkNotNull(instance.provideSubscriptionActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
