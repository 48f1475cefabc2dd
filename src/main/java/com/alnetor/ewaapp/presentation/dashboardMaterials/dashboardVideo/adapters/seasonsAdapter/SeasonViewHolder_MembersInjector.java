/*
 * Gives a SeasonViewHolder its RxBus. injectMembers asks the stored provider for one bus per call
 * and writes it to the holder's bus field through injectBus.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.seasonsAdapter;

import com.alnetor.ewaapp.rx.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonViewHolder_MembersInjector implements MembersInjector<SeasonViewHolder> {
  private final Provider<RxBus> busProvider;

  public SeasonViewHolder_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<SeasonViewHolder> create(Provider<RxBus> busProvider) {
    return new SeasonViewHolder_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(SeasonViewHolder instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * Writes the field directly, so bus must be visible to this package. A later call overwrites it.
   */
  public static void injectBus(SeasonViewHolder instance, RxBus bus) {
    instance.bus = bus;
  }
}
