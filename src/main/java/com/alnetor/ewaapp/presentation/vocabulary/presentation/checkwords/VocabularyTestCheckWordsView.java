/*
 * Commands the check-words presenter sends to its screen. Progress, close and goToResult are
 * queued while no view is attached and are delivered once. Word progress, the current word and its
 * variants keep only their latest call, which Moxy replays to each view that attaches.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Second step of the vocabulary test: one word and its translation variants at a time.
 */
public interface VocabularyTestCheckWordsView extends MvpView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void toggleProgress(boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateWordProgress(float progress);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateTestWord(String testWort);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateTestVariants(List<TestVariantViewItem> variants, boolean changeSetAnimation);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void close();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToResult();
}
