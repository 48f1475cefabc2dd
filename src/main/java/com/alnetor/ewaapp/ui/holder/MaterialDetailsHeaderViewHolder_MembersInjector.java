/*
 * Gives MaterialDetailsHeaderViewHolder its RxBus. injectMembers takes one value from the provider
 * and writes it straight into the holder's bus field.
 */
package com.alnetor.ewaapp.ui.holder;

import com.alnetor.ewaapp.rx.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialDetailsHeaderViewHolder_MembersInjector implements MembersInjector<MaterialDetailsHeaderViewHolder> {
  private final Provider<RxBus> busProvider;

  public MaterialDetailsHeaderViewHolder_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<MaterialDetailsHeaderViewHolder> create(Provider<RxBus> busProvider) {
    return new MaterialDetailsHeaderViewHolder_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(MaterialDetailsHeaderViewHolder instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * Can be used alone to set the bus on a holder without a provider. Each call overwrites the
   * field.
   */
  public static void injectBus(MaterialDetailsHeaderViewHolder instance, RxBus bus) {
    instance.bus = bus;
  }
}
