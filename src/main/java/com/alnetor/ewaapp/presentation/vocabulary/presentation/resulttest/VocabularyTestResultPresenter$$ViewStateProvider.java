/*
 * Each call returns a new VocabularyTestResultView$$State, where Moxy keeps and replays the result
 * view commands.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class VocabularyTestResultPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState getViewState() {
    return new VocabularyTestResultView$$State();
  }
}
