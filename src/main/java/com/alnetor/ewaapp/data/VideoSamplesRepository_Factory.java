/*
 * Dagger factory for VideoSamplesRepository, whose only dependency is an ApiService. get() reads
 * the provider on every call and builds a new repository each time, while newInstance takes an
 * ApiService that is already built.
 */
package com.alnetor.ewaapp.data;

import com.alnetor.ewaapp.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoSamplesRepository_Factory implements Factory<VideoSamplesRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public VideoSamplesRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VideoSamplesRepository get() {
    return new VideoSamplesRepository(apiServiceProvider.get());
  }

  public static VideoSamplesRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new VideoSamplesRepository_Factory(apiServiceProvider);
  }

  public static VideoSamplesRepository newInstance(ApiService apiService) {
    return new VideoSamplesRepository(apiService);
  }
}
