/*
 * Each call returns a new MainSettingsView$$State, where Moxy keeps and replays the settings view
 * commands.
 */
package com.alnetor.ewaapp.settings.presentation;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MainSettingsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState getViewState() {
    return new MainSettingsView$$State();
  }
}
