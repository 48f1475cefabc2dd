/*
 * Declares the commands a Moxy presenter sends to the language screen, each tagged with how the
 * view state keeps it. AddToEndSingle commands keep only their last call and are replayed to a
 * view that attaches again, so the list, selection, title, button state and close survive
 * recreation. OneExecution commands, such as progress, errors and the attention prompt, run once
 * and are not replayed.
 */
package com.alnetor.ewaapp.chooselanguage.presentation;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Screen that lists the interface languages or the languages to learn and applies the chosen one.
 */
public interface ChooseLanguageView extends MvpView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void toggleProgress(boolean show);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(String errorMessage);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateLanguageItems(List<String> items);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateSelectItem(String selectItem);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void toggleAcceptButton(boolean enable);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setupTitle(String title);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showAttention();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void close();
}
