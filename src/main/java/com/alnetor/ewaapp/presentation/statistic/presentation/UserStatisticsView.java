/*
 * Declares the commands the statistics presenter sends to its screen, each with a Moxy strategy.
 * The progress toggle and error commands use OneExecutionStateStrategy, so they run once and are
 * not replayed to a reattached view. Every other command uses AddToEndSingleStrategy, which keeps
 * only the latest call per method. A recreated view therefore gets the current totals, tabs,
 * graph, expand state and search replayed.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation;

import com.alnetor.ewa_core.domain.model.UserProgressPeriod;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Statistics screen: word counts per period, the words graph and the word search below it.
 */
public interface UserStatisticsView extends MvpView {

    /**
     * Not replayed after reattach. A view recreated during loading receives no spinner command
     * from the queue.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void toggleProgress(boolean show);

    /**
     * An error shown before a rotation is not shown again afterwards.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(String errorMessage);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateTotalWords(int totalWords);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void initTabsPeriods(List<UserProgressPeriod> periods, UserProgressPeriod selected);

    /**
     * Only the latest map is kept, so each call must carry the counts for every period to be
     * shown.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateCountWordsOnPeriods(Map<UserProgressPeriod, Integer> periodWithCountWords);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateGraphHeader(Pair<Date, Date> dateRange, UserProgressPeriod period,
                           boolean availablePrevious, boolean availableNext);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateGraphGoals(List<Pair<Date, Integer>> wordsOnDays);

    /**
     * Kept under AddToEndSingle, so a reattached view scrolls again using the last expand state
     * passed here.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void scrollDown(SearchWordsExpandState expandState);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateExpandState(SearchWordsExpandState expandState);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void search(String query, String wordType);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void initTabsWordTypes(List<String> wordTypes, String selected);
}
