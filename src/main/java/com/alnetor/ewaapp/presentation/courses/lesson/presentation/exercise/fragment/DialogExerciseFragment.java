/*
 * Runs a scripted chat exercise in which each message supplies a question, a correct answer,
 * optional wrong answers and a hint, and the learner picks the answer from a shuffled list under
 * the chat. A correct pick writes the answer into the chat, plays its voice clip and moves to the
 * next message. The final correct pick completes the exercise, awards progress and coins, and
 * advances once that clip ends. All audio goes through one SimpleExoPlayer with a one-slot queue
 * (mNextItem) and a busy flag that also blocks variant clicks while a clip plays. Lifecycle hooks
 * release the player and use mWasInterrupted to resume the queued clip or finish on return.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.AnswersItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.MessageItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ChooseByTypeVariantModel;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.DialogExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.ExoPlayerListener;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter.ChooseByTypeVariantsAdapter;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter.DialogItemsRecyclerViewAdapter;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DialogExerciseFragment extends BaseExerciseFragment<DialogExercise> implements ExoPlayerListener.StateChangeCallback {

    public static DialogExerciseFragment newInstance(DialogExercise exercise) {
        DialogExerciseFragment fragment = new DialogExerciseFragment();
        fragment.setArguments(getArguments(exercise));
        return fragment;
    }

    /**
     * Messages of the exercise, indexed by mCurrentQuestionPosition; each message drives one
     * question-and-answer round.
     */
    private List<MessageItem> mMessages;

    private int mCurrentQuestionPosition;

    private RecyclerView mDialogRecyclerView;
    private ListView mVariantsListView;
    private List<ChooseByTypeVariantModel> mVariants;
    /**
     * Measured height of the variants list, used to give each variant row a third of it.
     */
    private int mVariantsContainerHeight;
    private DialogItemsRecyclerViewAdapter mDialogAdapter;

    private SimpleExoPlayer mSimplePlayer;
    private ExoPlayerListener mSimplePlayerListener;

    /**
     * URL waiting for the current clip to end. A later playUrl during playback overwrites it, so
     * at most one clip waits.
     */
    private String mNextItem;
    /**
     * True from the start of a clip until it ends, fails or the player is released. While it is
     * true, variant clicks are ignored and new URLs are queued.
     */
    private boolean mIsPlayerBusy;
    /**
     * Set when the final answer's clip starts, so that its end, its error or a resume after
     * interruption moves on to the next exercise.
     */
    private boolean mIsLastOne;
    /**
     * True when the player was released while still busy, so playback can carry on at resume.
     */
    private boolean mWasInterrupted;

    /**
     * Ensures a wrong answer is reported to the exercise at most once, whether it comes from a
     * wrong pick or from the hint button.
     */
    private boolean mHasChosenIncorrectVariant;

    @Override
    protected int getLayout() {
        return R.layout.dialog_exercise_fragment;
    }

    /**
     * Does nothing for this exercise type.
     */
    @Override
    public void skipExercise() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The round always restarts at the first message; savedInstanceState is not consulted.
        mMessages = ((DialogExercise) mExercise).getMessages();
        mCurrentQuestionPosition = 0;
        mSimplePlayerListener = new ExoPlayerListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.onHintViewsCreated(view);
        mDialogRecyclerView = view.findViewById(R.id.dialog_recycler_view);
        mVariantsListView = view.findViewById(R.id.variants_list_view);
        makeDialogAdapter();
        mDialogRecyclerView.setAdapter(mDialogAdapter);
        // The first question is added and its audio requested here, while the variants list is
        // filled later by the layout listener below.
        addNewQuestion();
        updateHintText();

        //The variant adapter is built once the list has a non-zero height
        ViewTreeObserver observer = mVariantsListView.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int listViewHeight = mVariantsListView.getHeight();
                    // Early layout passes can report a height of 0, and row height is derived from
                    // this value, so the adapter is built only once a real height exists. The
                    // listener then removes itself so later layouts do not reshuffle the variants.
                    if (listViewHeight != 0) {
                        mVariantsContainerHeight = listViewHeight;
                        mVariantsListView.setAdapter(makeVariantAdapter());
                        mVariantsListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
        // Clicks are dropped while audio plays, so the learner cannot answer over a clip.
        mVariantsListView.setOnItemClickListener((view1, view2, position, l) -> {
            if (!mIsPlayerBusy) {
                onItemClicked(mVariants.get(position), position);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyHintViews();
        mDialogRecyclerView = null;
        // The click listener is detached before the reference is dropped, because its lambda
        // captures this fragment.
        mVariantsListView.setOnItemClickListener(null);
        mVariantsListView = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and lower the player is released here and restarted in onResume; newer
        // versions use the onStop/onStart pair instead. Each version therefore releases and
        // restarts once per cycle.
        if (Util.SDK_INT <= 23) {
            releaseSimplePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Util.SDK_INT <= 23) {
            continueAfterRelease();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            continueAfterRelease();
        }
    }

    /**
     * A clip that was playing at release is not replayed. On return, the exercise advances if that
     * clip was the final answer; otherwise only a clip queued in mNextItem is played.
     */
    private void continueAfterRelease() {
        if (mWasInterrupted) {
            mWasInterrupted = false;
            if (mIsLastOne) {
                goToNextExercise();
            } else if (mNextItem != null) {
                playUrl(mNextItem);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releaseSimplePlayer();
        }
    }

    @Override
    protected void onHintButtonClicked() {
        // Using the hint counts as a wrong answer (once) and then animates the row of the correct
        // variant.
        onIncorrectVariantChosen();
        viewAnimation(getCorrectVariantPosition(), mVariantsListView, null);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only the end state matters here: it frees the player and then either finishes (final
        // answer) or plays the clip queued during playback.
        if (playbackState == Player.STATE_ENDED) {
            mIsPlayerBusy = false;
            if (mIsLastOne) {
                goToNextExercise();
            } else {
                if (mNextItem != null) {
                    playUrl(mNextItem);
                }
            }
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // After an error a queued clip is left unplayed; only the final-answer case moves on.
        mIsPlayerBusy = false;
        if (mIsLastOne) {
            goToNextExercise();
        }
    }

    private void updateHintText() {
        mHintTextView.setText(getHint());
    }

    private String getHint() {
        return mMessages.get(mCurrentQuestionPosition).getMessageAnswers().getHintItem();
    }

    private void updateVariantsList() {
        if (mVariantsListView != null) {
            mVariantsListView.setAdapter(makeVariantAdapter());
        }
    }

    private void makeDialogAdapter() {
        mDialogAdapter = new DialogItemsRecyclerViewAdapter(mExercise.getAvatarsItem());
    }

    /**
     * If the final answer has no voice clip, the exercise advances at once. Otherwise it waits for
     * onPlayerStateChanged or onPlayerError to advance.
     */
    private void finishExercise(String currentAnswer) {
        if (canPlayAudio(currentAnswer)) {
            mIsLastOne = true;
            playAudio(currentAnswer);
        } else {
            goToNextExercise();
        }
    }

    private void onItemClicked(ChooseByTypeVariantModel currentItem, int position) {
        boolean result = currentItem.isCorrect();
        viewAnimation(position, mVariantsListView, result);
        if (result) {
            String currentAnswer = currentItem.getText();
            updateCurrentAnswer(currentAnswer);
            // Completion, progress and coins are recorded before the final clip plays, so they are
            // counted even if the exercise ends by error.
            if (isLastItemInList()) {
                mExercise.complete();
                incrementProgress();
                incrementCoinsCount(mExercise.getCoinsEarned());
                finishExercise(currentAnswer);
            } else {
                // The answer clip is requested before goToNextQuestion requests the next
                // question's clip. Because the player is then busy, the question's URL waits in
                // mNextItem and plays after the answer. If the answer has no clip, the question
                // plays at once.
                playAudio(currentAnswer);
                goToNextQuestion();
            }
        } else {
            onIncorrectVariantChosen();
        }
    }

    private boolean isLastItemInList() {
        // For 3 messages, positions 0 and 1 continue and position 2 is the last.
        return mCurrentQuestionPosition >= mMessages.size() - 1;
    }

    private void goToNextQuestion() {
        mCurrentQuestionPosition++;
        updateHintText();
        // The variants for the new question are rebuilt 400 ms later on the main thread.
        // updateVariantsList skips the rebuild if the view is gone by then.
        new Handler().postDelayed(this::updateVariantsList, 400);
        addNewQuestion();
    }

    private void updateCurrentAnswer(String currentAnswer) {
        mDialogAdapter.updateLastItem(currentAnswer);
        // Scrolls to the newest item so the answer is visible.
        mDialogRecyclerView.scrollToPosition(mDialogAdapter.getItemCount() - 1);
    }

    private void addNewQuestion() {
        AnswersItem nextQuestion = mMessages.get(mCurrentQuestionPosition).getMessageAnswers();
        playAudio(nextQuestion.getQuestionItem());
        mDialogAdapter.addDialogItem(nextQuestion);
        // A typing-indicator item is appended 400 ms after the question. updateCurrentAnswer later
        // updates the last item with the chosen answer.
        AnswersItem typing = new AnswersItem("", null, null, ". . .", null);
        mDialogRecyclerView.postDelayed(() -> {
            // The view may be destroyed within the 400 ms delay, so both references are checked
            // before use.
            if (mDialogAdapter != null && mDialogRecyclerView != null) {
                mDialogAdapter.addDialogItem(typing);
                mDialogRecyclerView.scrollToPosition(mDialogAdapter.getItemCount() - 1);
            }
        }, 400);
    }

    private ListAdapter makeVariantAdapter() {
        makeVariants();
        // Each row is a third of the list height; for example, a 600 px list gives 200 px rows.
        return new ChooseByTypeVariantsAdapter(requireContext(), mVariants, mVariantsContainerHeight / 3);
    }

    private void makeVariants() {
        mVariants = new ArrayList<>();
        AnswersItem answers = mMessages.get(mCurrentQuestionPosition).getMessageAnswers();
        // The correct answer is added first and then shuffled away from position 0.
        // getCorrectVariantPosition finds it again afterwards.
        mVariants.add(new ChooseByTypeVariantModel(true, answers.getCorrect()));
        // A missing list of wrong answers yields a single variant, the correct one.
        final List<String> incorrectVariants = answers.getIncorrect() == null ? Collections.emptyList() : answers.getIncorrect();
        for (final String incorrectVariant : incorrectVariants) {
            mVariants.add(new ChooseByTypeVariantModel(incorrectVariant));
        }
        Collections.shuffle(mVariants);
    }

    private void onIncorrectVariantChosen() {
        if (!mHasChosenIncorrectVariant) {
            mExercise.onIncorrectAnswerChosen();
            mHasChosenIncorrectVariant = true;
        }
    }

    private int getCorrectVariantPosition() {
        ChooseByTypeVariantModel currentVariant;
        for (int i = 0; i < mVariants.size(); i++) {
            currentVariant = mVariants.get(i);
            if (currentVariant.isCorrect()) {
                return i;
            }
        }
        // Not reached for lists from makeVariants, which always contain one correct variant.
        return 0;
    }

    private void playAudio(String question) {
        if (canPlayAudio(question)) {
            // The lookup ignores case: the text is lowercased and the map passes through
            // makeLowCaseMap before use.
            playUrl(getVoiceMap().get(question.toLowerCase()));
        }
    }

    private boolean canPlayAudio(String question) {
        return getVoiceMap().containsKey(question.toLowerCase());
    }

    private Map<String, String> getVoiceMap() {
        return makeLowCaseMap(((DialogExercise) mExercise).getVoicesMap());
    }

    private void playUrl(String url) {
        // While a clip plays, the URL is only queued. onPlayerStateChanged plays it when the
        // current clip ends.
        if (mIsPlayerBusy) {
            mNextItem = url;
        } else {
            mNextItem = null;
            // Every clip gets a new player instance. mIsPlayerBusy is false here, so
            // releaseSimplePlayer leaves mWasInterrupted false and no resume is triggered.
            releaseSimplePlayer();
            mSimplePlayer = ExoPlayerFactory.newSimpleInstance(getContext(), new DefaultTrackSelector());
            String userAgent = Util.getUserAgent(getContext(), getString(R.string.app_name));
            ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(new DefaultHttpDataSourceFactory(userAgent)).createMediaSource(Uri.parse(url));
            mSimplePlayer.prepare(mediaSource);
            mSimplePlayer.addListener(mSimplePlayerListener);
            mSimplePlayer.setPlayWhenReady(true);
            mIsPlayerBusy = true;
        }
    }

    private void releaseSimplePlayer() {
        if (mSimplePlayer != null) {
            mSimplePlayer.removeListener(mSimplePlayerListener);
            mSimplePlayer.release();
            mSimplePlayer = null;
            // Records whether a clip was cut off, so that continueAfterRelease can resume the
            // flow.
            mWasInterrupted = mIsPlayerBusy;
            mIsPlayerBusy = false;
        }
    }

}
