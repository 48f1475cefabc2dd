/*
 * Gives Moxy a new MainDashboardView$$State on each getViewState call. That state then backs the
 * presenter's view commands.
 */
package com.alnetor.ewaapp.presentation.dashboard.presentation;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MainDashboardPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState getViewState() {
    return new MainDashboardView$$State();
  }
}
