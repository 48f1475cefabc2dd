package com.alnetor.ewaapp.presentation.videoPlayer.adapters;

import com.alnetor.ewaapp.rx.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubtitlesViewHolder_MembersInjector implements MembersInjector<SubtitlesViewHolder> {
  private final Provider<RxBus> busProvider;

  public SubtitlesViewHolder_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<SubtitlesViewHolder> create(Provider<RxBus> busProvider) {
    return new SubtitlesViewHolder_MembersInjector(busProvider);
  }

  /**
   * Gives a SubtitlesViewHolder its RxBus. The stored provider is asked once per call, and
   * injectBus assigns the result to bus.
   */
  @Override
  public void injectMembers(SubtitlesViewHolder instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * Direct field write, so bus must be visible to this package. A second call overwrites it.
   */
  public static void injectBus(SubtitlesViewHolder instance, RxBus bus) {
    instance.bus = bus;
  }
}
