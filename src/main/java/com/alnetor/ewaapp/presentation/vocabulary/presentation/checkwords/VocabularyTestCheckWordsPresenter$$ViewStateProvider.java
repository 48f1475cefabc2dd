/*
 * Each call returns a new VocabularyTestCheckWordsView$$State, the object in which Moxy keeps the
 * check-words view commands and from which it replays them.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class VocabularyTestCheckWordsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState getViewState() {
    return new VocabularyTestCheckWordsView$$State();
  }
}
