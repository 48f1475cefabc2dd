/*
 * Commands the result presenter sends to its screen. The known-words data and the share button's
 * enabled and visible states keep their latest call for replay. Progress and errors are delivered
 * once, waiting for a view if none is attached.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Last step of the vocabulary test: the known words count and the language level.
 */
public interface VocabularyTestResultView extends MvpView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void toggleProgress(boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void toggleEnableButtonShare(boolean enable);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void toggleVisibleButtonShare(boolean visible);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(String errorMessage);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateKnownData(int known, String languageLevel);

    /**
     * Under SkipStrategy, close and sharing run only on an attached view and are dropped
     * otherwise.
     */
    @StateStrategyType(SkipStrategy.class)
    void close();

    @StateStrategyType(SkipStrategy.class)
    void shareKnownWords(int known);
}
