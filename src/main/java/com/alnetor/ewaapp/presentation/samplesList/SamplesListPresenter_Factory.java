/*
 * Creates a SamplesListPresenter from a VideoSamplesRepository provider. get() resolves the
 * repository on each call and passes it to newInstance, so every call returns a new presenter.
 */
package com.alnetor.ewaapp.presentation.samplesList;

import com.alnetor.ewaapp.data.VideoSamplesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SamplesListPresenter_Factory implements Factory<SamplesListPresenter> {
  private final Provider<VideoSamplesRepository> samplesRepositoryProvider;

  public SamplesListPresenter_Factory(
      Provider<VideoSamplesRepository> samplesRepositoryProvider) {
    this.samplesRepositoryProvider = samplesRepositoryProvider;
  }

  @Override
  public SamplesListPresenter get() {
    // The repository is fetched at this moment, not when the factory was built.
    return newInstance(samplesRepositoryProvider.get());
  }

  public static SamplesListPresenter_Factory create(
      Provider<VideoSamplesRepository> samplesRepositoryProvider) {
    return new SamplesListPresenter_Factory(samplesRepositoryProvider);
  }

  public static SamplesListPresenter newInstance(VideoSamplesRepository samplesRepository) {
    return new SamplesListPresenter(samplesRepository);
  }
}
