/*
 * Commands the choice-words presenter sends to its screen. The word list and the done button's
 * enabled state keep only their latest call and are replayed to a re-attached view. Progress,
 * errors, close and goToNextPage wait for a view if none is attached, then run once.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * First step of the vocabulary test: the user picks the words they know.
 */
public interface VocabularyTestChoiceWordsView extends MvpView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void toggleProgress(boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateTestWords(List<TestWordViewItem> words);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void toggleButtonDone(boolean enable);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void close();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToNextPage();
}
