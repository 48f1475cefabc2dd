/*
 * Moxy hook that gives DevSettingsPresenter a new DevSettingsView$$State as its view state.
 */
package com.alnetor.ewaapp.devsettings.settings;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DevSettingsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState getViewState() {
    return new DevSettingsView$$State();
  }
}
