/*
 * Each call returns a new SelectAvatarView$$State, where Moxy keeps and replays the avatar view
 * commands.
 */
package com.alnetor.ewaapp.settings.presentation.avatar;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SelectAvatarPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState getViewState() {
    return new SelectAvatarView$$State();
  }
}
