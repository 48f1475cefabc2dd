/*
 * Gives a DashboardVideoFragment its DashboardVideoPresenter. injectMembers pulls one presenter
 * from the stored provider and writes it into the videoListPresenter field.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardVideoFragment_MembersInjector implements MembersInjector<DashboardVideoFragment> {
  private final Provider<DashboardVideoPresenter> videoListPresenterProvider;

  public DashboardVideoFragment_MembersInjector(Provider<DashboardVideoPresenter> videoListPresenterProvider) {
    this.videoListPresenterProvider = videoListPresenterProvider;
  }

  public static MembersInjector<DashboardVideoFragment> create(Provider<DashboardVideoPresenter> videoListPresenterProvider) {
    return new DashboardVideoFragment_MembersInjector(videoListPresenterProvider);
  }

  @Override
  public void injectMembers(DashboardVideoFragment instance) {
    // The provider is called on every injection. Whether that yields a shared presenter depends on
    // the binding's scope.
    injectVideoListPresenter(instance, videoListPresenterProvider.get());
  }

  public static void injectVideoListPresenter(DashboardVideoFragment instance, DashboardVideoPresenter videoListPresenter) {
    instance.videoListPresenter = videoListPresenter;
  }
}
