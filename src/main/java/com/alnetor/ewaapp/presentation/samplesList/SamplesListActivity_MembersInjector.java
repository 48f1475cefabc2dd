/*
 * Injects a SamplesListActivity with a SamplesListPresenter. The presenter is stored in the
 * activity's field named videoPlayerPresenter. injectMembers takes one presenter from the provider
 * per call.
 */
package com.alnetor.ewaapp.presentation.samplesList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SamplesListActivity_MembersInjector implements MembersInjector<SamplesListActivity> {
  private final Provider<SamplesListPresenter> videoPlayerPresenterProvider;

  public SamplesListActivity_MembersInjector(Provider<SamplesListPresenter> videoPlayerPresenterProvider) {
    this.videoPlayerPresenterProvider = videoPlayerPresenterProvider;
  }

  public static MembersInjector<SamplesListActivity> create(Provider<SamplesListPresenter> videoPlayerPresenterProvider) {
    return new SamplesListActivity_MembersInjector(videoPlayerPresenterProvider);
  }

  @Override
  public void injectMembers(SamplesListActivity instance) {
    // The provider is asked on every injection. Whether the activity gets a shared or new
    // presenter depends on the binding's scope.
    injectVideoPlayerPresenter(instance, videoPlayerPresenterProvider.get());
  }

  public static void injectVideoPlayerPresenter(SamplesListActivity instance, SamplesListPresenter videoPlayerPresenter) {
    instance.videoPlayerPresenter = videoPlayerPresenter;
  }
}
