/*
 * Moxy view state for LessonActivityView. Each view method wraps its arguments in a command
 * object, hands it to viewCommands.beforeApply, calls the same method on every attached view, then
 * calls afterApply. All commands use OneExecutionStateStrategy. A command issued while no view is
 * attached therefore stays queued and runs once on the next attach, while one delivered to live
 * views is removed in afterApply and not replayed later. The presenter in this package reaches
 * these methods through getViewState().
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation;

import com.alnetor.ewaapp.presentation.courses.lesson.data.model.DialogSection;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExplainSection;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * views and viewCommands are inherited from MvpViewState: views holds the currently attached views
 * and viewCommands the pending command queue.
 */
public class LessonActivityView$$State extends MvpViewState<com.alnetor.ewaapp.presentation.courses.lesson.presentation.LessonActivityView> implements com.alnetor.ewaapp.presentation.courses.lesson.presentation.LessonActivityView {

    @Override
    public void showExerciseFragment(Exercise exercise) {
        // The command is built even when no view is attached, because the queue needs it to replay
        // the call later.
        ShowExerciseFragmentCommand command = new ShowExerciseFragmentCommand(exercise);
        // beforeApply has to run before the view check, since under OneExecutionStateStrategy this
        // is where the command enters the queue.
        viewCommands.beforeApply(command);

        // With no attached view the method stops here, leaving the command queued for the next
        // attach instead of dropping it.
        if (hasNotView()) return;

        // Every attached view receives the same call with the same argument.
        for (LessonActivityView view : views) {
            view.showExerciseFragment(exercise);
        }

        // afterApply runs only after delivery; under OneExecutionStateStrategy it removes the
        // command, so a view that attaches later does not receive it a second time.
        viewCommands.afterApply(command);
    }

    @Override
    public void showExplainFragment(ExplainSection explainSection) {
        // Same enqueue, deliver and dequeue sequence as showExerciseFragment, here carrying an
        // explanation section.
        ShowExplainFragmentCommand command = new ShowExplainFragmentCommand(explainSection);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LessonActivityView view : views) {
            view.showExplainFragment(explainSection);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDialogFragment(DialogSection dialogSection) {
        // Same sequence again, carrying a dialog section.
        ShowDialogFragmentCommand command = new ShowDialogFragmentCommand(dialogSection);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LessonActivityView view : views) {
            view.showDialogFragment(dialogSection);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setCoinsCount(String text) {
        // The coin count travels as the String the presenter received, with no parsing here.
        SetCoinsCountCommand command = new SetCoinsCountCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LessonActivityView view : views) {
            view.setCoinsCount(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setProgressMax(int max) {
        // Progress max and progress state are separate one-shot commands, so a view attached late
        // replays whichever of them were queued, in the order they were issued.
        SetProgressMaxCommand command = new SetProgressMaxCommand(max);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LessonActivityView view : views) {
            view.setProgressMax(max);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setProgressState(int progress) {
        SetProgressStateCommand command = new SetProgressStateCommand(progress);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LessonActivityView view : views) {
            view.setProgressState(progress);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String errorText) {
        // Text overload of showError, queued as a ShowErrorCommand.
        ShowErrorCommand command = new ShowErrorCommand(errorText);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LessonActivityView view : views) {
            view.showError(errorText);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(int errorResId) {
        // Resource-id overload, queued as a ShowError1Command, which shares the tag showError with
        // the text overload.
        ShowError1Command command = new ShowError1Command(errorResId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LessonActivityView view : views) {
            view.showError(errorResId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void startResultsActivity(String lessonId, int starsEarned) {
        // Both lessonId and starsEarned are captured in the command, so a delayed replay opens
        // results with the values from the moment of the call.
        StartResultsActivityCommand command = new StartResultsActivityCommand(lessonId, starsEarned);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LessonActivityView view : views) {
            view.startResultsActivity(lessonId, starsEarned);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgressBar() {
        // Show and hide are separate commands; if both are issued while detached, both replay in
        // issue order on attach, so the last one decides what is visible.
        ShowProgressBarCommand command = new ShowProgressBarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LessonActivityView view : views) {
            view.showProgressBar();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgressBar() {
        HideProgressBarCommand command = new HideProgressBarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LessonActivityView view : views) {
            view.hideProgressBar();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initRouter() {
        // Reached from the presenter's initAdsRouter.
        InitRouterCommand command = new InitRouterCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LessonActivityView view : views) {
            view.initRouter();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void skipInterstitialAds() {
        SkipInterstitialAdsCommand command = new SkipInterstitialAdsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LessonActivityView view : views) {
            view.skipInterstitialAds();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showInterstitialIfReady() {
        // Reached from lessonCompleted for users who are not premium.
        ShowInterstitialIfReadyCommand command = new ShowInterstitialIfReadyCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LessonActivityView view : views) {
            view.showInterstitialIfReady();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command keeps the call's arguments in public final fields. Its constructor passes the
     * command tag and the strategy class to ViewCommand, and apply repeats the original view call
     * on a view attached later.
     */
    public class ShowExerciseFragmentCommand extends ViewCommand<LessonActivityView> {

        public final Exercise exercise;

        ShowExerciseFragmentCommand(Exercise exercise) {
            super("showExerciseFragment", OneExecutionStateStrategy.class);
            this.exercise = exercise;
        }

        @Override
        public void apply(LessonActivityView mvpView) {
            mvpView.showExerciseFragment(exercise);
        }
    }

    public class ShowExplainFragmentCommand extends ViewCommand<LessonActivityView> {

        public final ExplainSection explainSection;

        ShowExplainFragmentCommand(ExplainSection explainSection) {
            super("showExplainFragment", OneExecutionStateStrategy.class);
            this.explainSection = explainSection;
        }

        @Override
        public void apply(LessonActivityView mvpView) {
            mvpView.showExplainFragment(explainSection);
        }
    }

    public class ShowDialogFragmentCommand extends ViewCommand<LessonActivityView> {

        public final DialogSection section;

        ShowDialogFragmentCommand(DialogSection section) {
            super("showDialogFragment", OneExecutionStateStrategy.class);
            this.section = section;
        }

        @Override
        public void apply(LessonActivityView mvpView) {
            mvpView.showDialogFragment(section);
        }
    }

    public class SetCoinsCountCommand extends ViewCommand<LessonActivityView> {

        public final String text;

        SetCoinsCountCommand(String text) {
            super("setCoinsCount", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(LessonActivityView mvpView) {
            mvpView.setCoinsCount(text);
        }
    }

    public class SetProgressMaxCommand extends ViewCommand<LessonActivityView> {

        public final int max;

        SetProgressMaxCommand(int max) {
            super("setProgressMax", OneExecutionStateStrategy.class);
            this.max = max;
        }

        @Override
        public void apply(LessonActivityView mvpView) {
            mvpView.setProgressMax(max);
        }
    }

    public class SetProgressStateCommand extends ViewCommand<LessonActivityView> {

        public final int progress;

        SetProgressStateCommand(int progress) {
            super("setProgressState", OneExecutionStateStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(LessonActivityView mvpView) {
            mvpView.setProgressState(progress);
        }
    }

    public class ShowErrorCommand extends ViewCommand<LessonActivityView> {

        public final String errorText;

        ShowErrorCommand(String errorText) {
            super("showError", OneExecutionStateStrategy.class);
            this.errorText = errorText;
        }

        @Override
        public void apply(LessonActivityView mvpView) {
            mvpView.showError(errorText);
        }
    }

    /**
     * Named with a 1 because ShowErrorCommand already serves the String overload; both register
     * the tag showError.
     */
    public class ShowError1Command extends ViewCommand<LessonActivityView> {

        public final int errorResId;

        ShowError1Command(int errorResId) {
            super("showError", OneExecutionStateStrategy.class);
            this.errorResId = errorResId;
        }

        @Override
        public void apply(LessonActivityView mvpView) {
            mvpView.showError(errorResId);
        }
    }

    /**
     * Holds two values, matching the two-argument view method, and apply passes them back in the
     * same order.
     */
    public class StartResultsActivityCommand extends ViewCommand<LessonActivityView> {

        public final String lessonId;
        public final int starsEarned;

        StartResultsActivityCommand(String lessonId, int starsEarned) {
            super("startResultsActivity", OneExecutionStateStrategy.class);
            this.lessonId = lessonId;
            this.starsEarned = starsEarned;
        }

        @Override
        public void apply(LessonActivityView mvpView) {
            mvpView.startResultsActivity(lessonId, starsEarned);
        }
    }

    /**
     * The no-argument commands from here on carry no fields; replaying one only repeats the call.
     */
    public class ShowProgressBarCommand extends ViewCommand<LessonActivityView> {

        ShowProgressBarCommand() {
            super("showProgressBar", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LessonActivityView mvpView) {
            mvpView.showProgressBar();
        }
    }

    public class HideProgressBarCommand extends ViewCommand<LessonActivityView> {

        HideProgressBarCommand() {
            super("hideProgressBar", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LessonActivityView mvpView) {
            mvpView.hideProgressBar();
        }
    }

    public class InitRouterCommand extends ViewCommand<LessonActivityView> {

        InitRouterCommand() {
            super("initRouter", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LessonActivityView mvpView) {
            mvpView.initRouter();
        }
    }

    public class SkipInterstitialAdsCommand extends ViewCommand<LessonActivityView> {

        SkipInterstitialAdsCommand() {
            super("skipInterstitialAds", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LessonActivityView mvpView) {
            mvpView.skipInterstitialAds();
        }
    }

    public class ShowInterstitialIfReadyCommand extends ViewCommand<LessonActivityView> {

        ShowInterstitialIfReadyCommand() {
            super("showInterstitialIfReady", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LessonActivityView mvpView) {
            mvpView.showInterstitialIfReady();
        }
    }

}
