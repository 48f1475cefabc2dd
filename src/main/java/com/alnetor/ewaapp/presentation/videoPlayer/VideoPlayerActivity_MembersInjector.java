/*
 * Sets a VideoPlayerActivity's VideoPlayerPresenter and RxBus for Dagger. Both providers are
 * stored at construction. injectMembers asks each once per call, presenter first, and assigns the
 * results through the static setters. The RxBus here is the type from the utils.rx.bus package,
 * not the rx package used by the holder injectors.
 */
package com.alnetor.ewaapp.presentation.videoPlayer;

import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final Provider<VideoPlayerPresenter> videoPlayerPresenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public VideoPlayerActivity_MembersInjector(Provider<VideoPlayerPresenter> videoPlayerPresenterProvider, Provider<RxBus> rxBusProvider) {
    this.videoPlayerPresenterProvider = videoPlayerPresenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(Provider<VideoPlayerPresenter> videoPlayerPresenterProvider, Provider<RxBus> rxBusProvider) {
    return new VideoPlayerActivity_MembersInjector(videoPlayerPresenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // Both providers are asked on every injection. Both fields are written directly and must be
    // visible to this package.
    injectVideoPlayerPresenter(instance, videoPlayerPresenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  public static void injectVideoPlayerPresenter(VideoPlayerActivity instance, VideoPlayerPresenter videoPlayerPresenter) {
    instance.videoPlayerPresenter = videoPlayerPresenter;
  }

  public static void injectRxBus(VideoPlayerActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
