/*
 * Gives Moxy a new UserStatisticsView$$State on each getViewState call. That state then backs the
 * statistics presenter's view commands.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class UserStatisticsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState getViewState() {
    return new UserStatisticsView$$State();
  }
}
