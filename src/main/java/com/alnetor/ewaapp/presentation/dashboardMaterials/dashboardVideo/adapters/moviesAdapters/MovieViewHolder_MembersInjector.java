/*
 * Sets a MovieViewHolder's bus and prefManager fields for Dagger. The constructor keeps one
 * provider for each. injectMembers asks both once per call and assigns the results in order, bus
 * first and preferences second, through the two static setters.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.moviesAdapters;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.rx.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieViewHolder_MembersInjector implements MembersInjector<MovieViewHolder> {
  private final Provider<RxBus> busProvider;

  private final Provider<PreferencesManager> prefManagerProvider;

  public MovieViewHolder_MembersInjector(Provider<RxBus> busProvider, Provider<PreferencesManager> prefManagerProvider) {
    this.busProvider = busProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<MovieViewHolder> create(Provider<RxBus> busProvider, Provider<PreferencesManager> prefManagerProvider) {
    return new MovieViewHolder_MembersInjector(busProvider, prefManagerProvider);
  }

  @Override
  public void injectMembers(MovieViewHolder instance) {
    // A fresh get() on each provider runs on every injection. The setters write the fields
    // directly, so both must be visible to this package.
    injectBus(instance, busProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
  }

  public static void injectBus(MovieViewHolder instance, RxBus bus) {
    instance.bus = bus;
  }

  /**
   * Replaces any PreferencesManager assigned by an earlier injection.
   */
  public static void injectPrefManager(MovieViewHolder instance, PreferencesManager prefManager) {
    instance.prefManager = prefManager;
  }
}
