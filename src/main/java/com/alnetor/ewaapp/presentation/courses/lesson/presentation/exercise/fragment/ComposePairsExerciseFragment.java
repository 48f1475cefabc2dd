/*
 * Drives the pair-matching screen as a view over ComposePairsComplexModel, which is built from the
 * exercise's queue and UI data and calls back through DataCallback to change item states, report
 * mistakes, play audio and finish. Clicks from both column adapters and hint presses go straight
 * to the model. finishExercise runs once per view: it is called by the model, or when the last
 * pair's audio ends, fails or is cut off by onStop. It credits the exercise and opens the next
 * one.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposePairItemState;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposePairVisibleItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposePairsComplexModel;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposePairsExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.ExoPlayerListener;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter.ComposePairAdapter;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/**
 * Match words (left column) with their translations (right column). The pairing rules live in
 * ComposePairsComplexModel; this screen shows its states, plays each matched word and finishes
 * after the last pair. A wrong pair or a hint counts as one mistake.
 */
public final class ComposePairsExerciseFragment extends BaseExerciseFragment<ComposePairsExercise>
        implements ComposePairsComplexModel.DataCallback, ExoPlayerListener.StateChangeCallback {

    private RecyclerView mLeftRecyclerView;
    private RecyclerView mRightRecyclerView;
    /**
     * Created only after the first layout, so they stay null until then and setState skips updates
     * meanwhile.
     */
    private ComposePairAdapter mLeftAdapter;
    private ComposePairAdapter mRightAdapter;
    private ComposePairsComplexModel mModel;
    private ExoPlayerListener mPlayerListener;
    private SimpleExoPlayer mPlayer;
    /**
     * Set on the first mistake and never cleared, so it survives view recreation and decides the
     * credit at the end.
     */
    private boolean mHasMadeMistake;
    /**
     * True while the current player holds the last pair's audio; its end, its error or an onStop
     * then finishes the exercise.
     */
    private boolean mIsLastAudio;
    /**
     * Guards finishExercise against a second run; reset when a new view is created.
     */
    private boolean mIsFinished;

    public static ComposePairsExerciseFragment newInstance(ComposePairsExercise exercise) {
        ComposePairsExerciseFragment fragment = new ComposePairsExerciseFragment();
        fragment.setArguments(getArguments(exercise));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One listener for every audio player this fragment creates, cleared in onDestroy.
        mPlayerListener = new ExoPlayerListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onHintViewsCreated(view);
        mHintTextView.setText(mExercise.getHint());
        mLeftRecyclerView = view.findViewById(R.id.left_recycler_view);
        mRightRecyclerView = view.findViewById(R.id.right_recycler_view);
        mLeftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The model reads the exercise's showing queue and UI data and reports back through this
        // fragment as its DataCallback.
        mModel = new ComposePairsComplexModel(mExercise.getShowingQueueList(), mExercise.getUiDataList(), this);

        // The cards share the column height, so the adapters wait for the first layout.
        ViewTreeObserver observer = mLeftRecyclerView.getViewTreeObserver();
        // A dead observer cannot take listeners, and then no adapters are set for this view.
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The callback can arrive after onDestroyView cleared the view, and then it
                    // does nothing.
                    if (mLeftRecyclerView != null) {
                        // Removed at once so the adapters are built on the first layout only, not
                        // on every later one.
                        mLeftRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Both adapters receive the left column's height, and clicks from either
                        // column go to the same mModel.onItemClicked.
                        int height = mLeftRecyclerView.getHeight();
                        mLeftAdapter = new ComposePairAdapter(height, mModel.getLeftList(), item -> mModel.onItemClicked(item));
                        mRightAdapter = new ComposePairAdapter(height, mModel.getRightList(), item -> mModel.onItemClicked(item));
                        mLeftRecyclerView.setAdapter(mLeftAdapter);
                        mRightRecyclerView.setAdapter(mRightAdapter);
                    }
                }
            });
        }
        // Reset so a recreated view can finish again; the mistake flag is left as it was.
        mIsFinished = false;
    }

    @Override
    public void onDestroyView() {
        onDestroyHintViews();
        mLeftRecyclerView.setAdapter(null);
        mRightRecyclerView.setAdapter(null);
        mLeftRecyclerView = null;
        mRightRecyclerView = null;
        mLeftAdapter = null;
        mRightAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
        // A word still playing when the screen stops would never report its end.
        if (mIsLastAudio) {
            // Cleared first, as in the player callbacks, so this path runs once for each last
            // audio.
            mIsLastAudio = false;
            finishExercise();
        }
    }

    @Override
    public void onDestroy() {
        mPlayerListener.clear();
        super.onDestroy();
    }

    @Override
    protected void onHintButtonClicked() {
        // Hints are ignored before the model exists and after the exercise has finished.
        if (mModel != null && !mIsFinished) {
            mModel.onHintClicked();
        }
    }

    @Override
    public void setState(ComposePairVisibleItem item, @ComposePairItemState int type) {
        // An item's left flag picks the adapter of its column.
        ComposePairAdapter adapter = item.getLeft() ? mLeftAdapter : mRightAdapter;
        if (adapter != null) {
            adapter.updateState(item, type);
        }
    }

    @Override
    public void makeMistake() {
        // Reported to the exercise once, however many mistakes follow.
        if (!mHasMadeMistake) {
            mHasMadeMistake = true;
            mExercise.onIncorrectAnswerChosen();
        }
    }

    @Override
    public void playAudio(String url, boolean isLast) {
        // Any earlier word is released first, so at most one player exists and only the newest
        // word reports events.
        releasePlayer();
        mIsLastAudio = isLast;
        mPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), new DefaultTrackSelector());
        DefaultHttpDataSourceFactory factory = new DefaultHttpDataSourceFactory(Util.getUserAgent(getContext(), getString(R.string.app_name)));
        MediaSource source = new ExtractorMediaSource.Factory(factory).createMediaSource(Uri.parse(url));
        mPlayer.prepare(source);
        mPlayer.addListener(mPlayerListener);
        mPlayer.setPlayWhenReady(true);
    }

    @Override
    public void finishExercise() {
        // The model, the audio callbacks and onStop can all reach this; only the first call
        // credits and moves on.
        if (mIsFinished) {
            return;
        }
        mIsFinished = true;
        // The last exercise of a section is always completed and counted, clearing its coins
        // after a mistake; other exercises credit progress and coins only without a mistake.
        if (isExerciseLastInSection()) {
            if (mHasMadeMistake) {
                mExercise.clearCoinsCount();
            } else {
                incrementCoinsCount(mExercise.getCoinsEarned());
            }
            incrementProgress();
            mExercise.complete();
        } else if (!mHasMadeMistake) {
            mExercise.complete();
            incrementProgress();
            incrementCoinsCount(mExercise.getCoinsEarned());
        }
        // Runs in every case, so an exercise with a mistake still leads to the next one.
        goToNextExercise();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only the word of the last pair ends the exercise.
        if (playbackState == Player.STATE_ENDED && mIsLastAudio) {
            mIsLastAudio = false;
            finishExercise();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // A failed last word is treated as ended, so the exercise still finishes when that word
        // cannot be played.
        if (mIsLastAudio) {
            mIsLastAudio = false;
            finishExercise();
        }
    }

    @Override
    public void skipExercise() {
    }

    @Override
    protected int getLayout() {
        return R.layout.compose_pairs_exercise_fragment;
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            // Detached before release so the released player no longer reports to this fragment.
            mPlayer.removeListener(mPlayerListener);
            mPlayer.release();
            mPlayer = null;
        }
    }
}
