/*
 * Builds VideoPlayerPresenter objects from two providers, one for a video samples repository and
 * one for a dictionary interactor. get() resolves both on every call, repository first, and
 * forwards them to newInstance, which calls the constructor. create is a static alternative to the
 * constructor.
 */
package com.alnetor.ewaapp.presentation.videoPlayer;

import com.alnetor.ewaapp.data.VideoSamplesRepository;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayerPresenter_Factory implements Factory<VideoPlayerPresenter> {
  private final Provider<VideoSamplesRepository> samplesRepositoryProvider;

  private final Provider<DictionaryInteractor> dictionaryInterractorProvider;

  public VideoPlayerPresenter_Factory(
      Provider<VideoSamplesRepository> samplesRepositoryProvider,
      Provider<DictionaryInteractor> dictionaryInterractorProvider) {
    this.samplesRepositoryProvider = samplesRepositoryProvider;
    this.dictionaryInterractorProvider = dictionaryInterractorProvider;
  }

  @Override
  public VideoPlayerPresenter get() {
    // Arguments follow the presenter constructor's order, repository then interactor, and both are
    // resolved again for each new presenter.
    return newInstance(samplesRepositoryProvider.get(), dictionaryInterractorProvider.get());
  }

  public static VideoPlayerPresenter_Factory create(
      Provider<VideoSamplesRepository> samplesRepositoryProvider,
      Provider<DictionaryInteractor> dictionaryInterractorProvider) {
    return new VideoPlayerPresenter_Factory(samplesRepositoryProvider, dictionaryInterractorProvider);
  }

  public static VideoPlayerPresenter newInstance(VideoSamplesRepository samplesRepository,
      DictionaryInteractor dictionaryInterractor) {
    return new VideoPlayerPresenter(samplesRepository, dictionaryInterractor);
  }
}
