/*
 * Supplies Moxy with a new LeaveEmailView$$State whenever it asks for this presenter's view state.
 */
package com.alnetor.ewaapp.leaveemail.ui;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LeaveEmailPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState getViewState() {
    return new LeaveEmailView$$State();
  }
}
