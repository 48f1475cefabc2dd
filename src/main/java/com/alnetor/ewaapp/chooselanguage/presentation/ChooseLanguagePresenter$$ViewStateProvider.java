/*
 * Gives Moxy the view state for ChooseLanguagePresenter; each getViewState call builds a new
 * ChooseLanguageView$$State.
 */
package com.alnetor.ewaapp.chooselanguage.presentation;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ChooseLanguagePresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState getViewState() {
    return new ChooseLanguageView$$State();
  }
}
