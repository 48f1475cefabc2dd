/*
 * Gives a FavouriteMovieViewHolder its RxBus. The provider passed to the constructor or create is
 * asked once per injectMembers call, and injectBus stores the result in the holder's bus field.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.favouritesAdapter;

import com.alnetor.ewaapp.rx.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouriteMovieViewHolder_MembersInjector implements MembersInjector<FavouriteMovieViewHolder> {
  private final Provider<RxBus> busProvider;

  public FavouriteMovieViewHolder_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<FavouriteMovieViewHolder> create(Provider<RxBus> busProvider) {
    return new FavouriteMovieViewHolder_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(FavouriteMovieViewHolder instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * Being public and static, it can also set a bus already at hand. Each call overwrites the
   * previous value.
   */
  public static void injectBus(FavouriteMovieViewHolder instance, RxBus bus) {
    instance.bus = bus;
  }
}
