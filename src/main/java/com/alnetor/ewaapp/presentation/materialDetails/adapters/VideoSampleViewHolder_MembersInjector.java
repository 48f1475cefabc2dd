/*
 * Gives a VideoSampleViewHolder its RxBus. injectMembers takes one bus from the stored provider
 * per call and assigns it to the holder's bus field.
 */
package com.alnetor.ewaapp.presentation.materialDetails.adapters;

import com.alnetor.ewaapp.rx.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoSampleViewHolder_MembersInjector implements MembersInjector<VideoSampleViewHolder> {
  private final Provider<RxBus> busProvider;

  public VideoSampleViewHolder_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<VideoSampleViewHolder> create(Provider<RxBus> busProvider) {
    return new VideoSampleViewHolder_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(VideoSampleViewHolder instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * Writes the field directly, so bus must be visible to this package. A repeated call overwrites
   * the value.
   */
  public static void injectBus(VideoSampleViewHolder instance, RxBus bus) {
    instance.bus = bus;
  }
}
