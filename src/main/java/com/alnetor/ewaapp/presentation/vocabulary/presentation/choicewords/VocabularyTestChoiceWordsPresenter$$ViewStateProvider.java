/*
 * Each call returns a new VocabularyTestChoiceWordsView$$State, in which Moxy keeps and replays
 * the choice-words view commands.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class VocabularyTestChoiceWordsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState getViewState() {
    return new VocabularyTestChoiceWordsView$$State();
  }
}
