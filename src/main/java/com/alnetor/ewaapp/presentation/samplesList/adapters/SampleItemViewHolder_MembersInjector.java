/*
 * Gives a SampleItemViewHolder its RxBus. The stored provider is asked once per injectMembers
 * call, and injectBus assigns the result to bus.
 */
package com.alnetor.ewaapp.presentation.samplesList.adapters;

import com.alnetor.ewaapp.rx.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SampleItemViewHolder_MembersInjector implements MembersInjector<SampleItemViewHolder> {
  private final Provider<RxBus> busProvider;

  public SampleItemViewHolder_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<SampleItemViewHolder> create(Provider<RxBus> busProvider) {
    return new SampleItemViewHolder_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(SampleItemViewHolder instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * Assigns the field directly, so bus must be visible to this package. A later call replaces the
   * earlier bus.
   */
  public static void injectBus(SampleItemViewHolder instance, RxBus bus) {
    instance.bus = bus;
  }
}
