/*
 * Runs the block-composing exercise shared by its text and video subclasses. A subclass injects
 * mBlocksParser and calls setUpComposeViews from onViewCreated, which builds the answer model and
 * shuffled variants and binds them to a flex grid. Clicks and hints are judged by the answer model
 * and mark variants, and the exercise hears of a mistake once. Finishing credits the exercise,
 * then moves on at once or after the answer's voice ends or fails; a voice cut off by onStop is
 * replayed on the next onStart.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.ItemClickListener;
import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.BlocksParser;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeAnswerComplexModel;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeByTypeVariantModel;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeTypeExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.StringUtils;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.ExoPlayerListener;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter.ComposeByTypeVariantAdapter;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Compose an answer from blocks: the blocks of the correct answer plus the extra blocks, shuffled.
 * Blocks must be picked in the answer's order; each right pick fills the next gap of the shown
 * text. A wrong pick or the hint counts as one mistake. When every gap is filled, the answer's
 * audio plays if there is one, then the next exercise opens.
 */
public abstract class ComposeByTypeFragment<E extends Exercise> extends BaseExerciseFragment<E>
        implements ItemClickListener<ComposeByTypeVariantModel>, ExoPlayerListener.StateChangeCallback {

    /**
     * Colour of the gap markers in the shown answer.
     */
    private static final String BLUE = "#48c6ff";

    protected TextView mComposeResultTextView;
    protected RecyclerView mItemsRecyclerView;
    /**
     * Built from the correct answer; it judges each pick and supplies the text with its gaps.
     */
    protected ComposeAnswerComplexModel mComposeModel;
    /**
     * The same list is handed to the adapter, and notifyVariantChanged uses positions in it as
     * adapter positions.
     */
    protected List<ComposeByTypeVariantModel> mVariants;
    protected ComposeByTypeVariantAdapter mAdapter;

    @Inject
    BlocksParser mBlocksParser;

    /**
     * Set on the first mistake or hint and never cleared, so it survives view recreation and
     * decides the credit at the end.
     */
    private boolean mHasChosenIncorrectVariant;
    /**
     * True from completion on; it blocks clicks and hints while the voice plays.
     */
    private boolean mIsFinishingExercise;
    /**
     * True from play until the voice ends or fails; unlike mPlayer it survives onStop, so onStart
     * can replay the voice.
     */
    private boolean mIsVoicePending;
    private ExoPlayerListener mPlayerListener;
    private SimpleExoPlayer mPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One listener per fragment, reused by every voice player this fragment creates and
        // cleared in onDestroy.
        mPlayerListener = new ExoPlayerListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated view accepts input again.
        mIsFinishingExercise = false;
    }

    @Override
    public void onDestroyView() {
        if (mHintButton != null) {
            onDestroyHintViews();
        }
        if (mItemsRecyclerView != null) {
            // Detaching the adapter before dropping the reference unbinds it from the old
            // RecyclerView.
            mItemsRecyclerView.setAdapter(null);
        }
        mItemsRecyclerView = null;
        mComposeResultTextView = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A voice stopped by onStop leaves mIsVoicePending set and mPlayer null, so it starts
        // again from the beginning; a voice that already ended or failed is not replayed.
        if (mIsVoicePending && mPlayer == null) {
            play(findVoiceUrl());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // releasePlayer removes the listener first, so a stopped screen gets no further end or
        // error events.
        releasePlayer();
    }

    @Override
    public void onDestroy() {
        mPlayerListener.clear();
        super.onDestroy();
    }

    /**
     * Shared set-up for the phrase screens: hint, result text and the blocks in a centred flex
     * grid.
     */
    protected final void setUpComposeViews(View view) {
        onHintViewsCreated(view);
        mHintTextView.setText(mExercise.getHint());
        mComposeResultTextView = view.findViewById(R.id.compose_result_text_view);
        mItemsRecyclerView = view.findViewById(R.id.compose_items_recycler_view);

        // makeVariants must come before updateShowingText and the adapter, which read
        // mComposeModel and mVariants, and mBlocksParser must already be injected.
        makeVariants();
        updateShowingText();

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        mItemsRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ComposeByTypeVariantAdapter(mVariants, this);
        mItemsRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds the answer model from the correct answer and the variants from its blocks plus the
     * extra blocks. Ids keep the original order; the display order is random.
     */
    protected void makeVariants() {
        // The answer model parses the correct answer with the injected parser and uses
        // BlocksParser.SPACE as its gap marker.
        mComposeModel = new ComposeAnswerComplexModel(mBlocksParser, mExercise.getCorrect(), BlocksParser.SPACE);
        mVariants = new ArrayList<>();
        // Ids count across both lists: an answer of three blocks plus two extra blocks gives ids 0
        // to 2 to the answer and 3 and 4 to the extras, before the shuffle mixes their positions.
        int id = 0;
        for (String block : mComposeModel.getCorrectAnswersList()) {
            mVariants.add(new ComposeByTypeVariantModel(block, id++));
        }
        for (String block : mBlocksParser.parseStringToBlocksList(getExtraBlocks())) {
            mVariants.add(new ComposeByTypeVariantModel(block, id++));
        }
        Collections.shuffle(mVariants);
    }

    protected String getExtraBlocks() {
        // This cast needs a ComposeTypeExercise; subclasses with another exercise type must
        // override it or makeVariants.
        return ((ComposeTypeExercise) mExercise).getExtraBlocks();
    }

    /**
     * Shows the answer composed so far, with the gaps still to fill in blue.
     */
    protected void updateShowingText() {
        String text = mComposeModel.getShowingText();
        SpannableString spannable = new SpannableString(text);
        // Every occurrence of the marker is coloured: with a marker of length L found at 4 and
        // then at 10, spans cover 4 to 4+L and 10 to 10+L, and each search resumes at the end of
        // the last match, so matches never overlap.
        int start = text.indexOf(BlocksParser.SPACE);
        while (start >= 0) {
            int end = start + BlocksParser.SPACE.length();
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor(BLUE)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(BlocksParser.SPACE, end);
        }
        mComposeResultTextView.setText(spannable);
    }

    @Override
    public void onItemClick(ComposeByTypeVariantModel item) {
        // Only variants still in the not-clicked state react, so a second tap on a picked block
        // neither counts twice nor adds a mistake.
        if (mIsFinishingExercise || item.getState() != ComposeByTypeVariantModel.WAS_NOT_CLICKED) {
            return;
        }
        // A right pick refreshes the gaps and may complete the answer; a wrong pick only marks the
        // block and records the mistake.
        if (mComposeModel.isCorrectAnswer(item.getText())) {
            item.setState(ComposeByTypeVariantModel.WAS_CLICKED_AND_WAS_RIGHT);
            updateShowingText();
            notifyVariantChanged(item);
            if (mComposeModel.isAllCorrect()) {
                onAllBlocksComposed();
            }
        } else {
            item.setState(ComposeByTypeVariantModel.WAS_CLICKED_AND_WAS_WRONG);
            notifyVariantChanged(item);
            onIncorrectVariantChosen();
        }
    }

    @Override
    protected void onHintButtonClicked() {
        if (mIsFinishingExercise) {
            return;
        }
        // Flashes the next block to pick; the hint counts as a mistake.
        for (ComposeByTypeVariantModel variant : mVariants) {
            // The first untouched variant that checkIfCorrectAnswer accepts is flashed; when none
            // is left, the hint does nothing and counts no mistake.
            if (variant.getState() == ComposeByTypeVariantModel.WAS_NOT_CLICKED
                    && mComposeModel.checkIfCorrectAnswer(variant.getText())) {
                onIncorrectVariantChosen();
                variant.setState(ComposeByTypeVariantModel.WAS_HINT_PRESSED);
                notifyVariantChanged(variant);
                break;
            }
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Other playback states are ignored; only the end of the voice moves on.
        if (playbackState == Player.STATE_ENDED) {
            mIsVoicePending = false;
            goToNextExercise();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // A voice that fails to load or play moves on just as its end does, so the learner is
        // never stuck on a finished exercise.
        mIsVoicePending = false;
        goToNextExercise();
    }

    @Override
    public void skipExercise() {
    }

    private void notifyVariantChanged(ComposeByTypeVariantModel variant) {
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(mVariants.indexOf(variant));
        }
    }

    private void onAllBlocksComposed() {
        // Set before any credit so clicks or hints arriving while the voice plays cannot finish or
        // count again.
        mIsFinishingExercise = true;
        // The last exercise of a section is always completed and counted, clearing its coins
        // after a mistake; other exercises credit progress and coins only without a mistake.
        if (isExerciseLastInSection()) {
            if (mHasChosenIncorrectVariant) {
                mExercise.clearCoinsCount();
            } else {
                incrementCoinsCount(mExercise.getCoinsEarned());
            }
            incrementProgress();
            mExercise.complete();
        } else if (!mHasChosenIncorrectVariant) {
            mExercise.complete();
            incrementProgress();
            incrementCoinsCount(mExercise.getCoinsEarned());
        }
        String voiceUrl = findVoiceUrl();
        // Without a voice the next exercise opens at once; otherwise it opens from the player
        // callbacks below.
        if (StringUtils.isEmpty(voiceUrl)) {
            goToNextExercise();
        } else {
            play(voiceUrl);
        }
    }

    /**
     * The voice is looked up by the answer without its braces, ignoring case.
     */
    private String findVoiceUrl() {
        Map<String, String> voices = mExercise.getVoicesMap();
        if (voices == null || voices.isEmpty() || mExercise.getCorrect() == null) {
            return null;
        }
        // For a correct answer of {Good} {morning} the key is good morning: only the braces go,
        // while spaces and punctuation stay.
        String phrase = mExercise.getCorrect().replace("{", "").replace("}", "");
        String url = makeLowCaseMap(voices).get(phrase.toLowerCase());
        // An empty or missing match falls back to getUrlOtherWay with the phrase in its original
        // case.
        return StringUtils.isEmpty(url) ? getUrlOtherWay(voices, phrase) : url;
    }

    private void play(String url) {
        // Any earlier player is dropped first, so at most one voice plays and only its events
        // reach the listener.
        releasePlayer();
        // Marked pending before playback, so a stop during loading is replayed on the next start.
        mIsVoicePending = true;
        mPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), new DefaultTrackSelector());
        DefaultHttpDataSourceFactory factory = new DefaultHttpDataSourceFactory(Util.getUserAgent(getContext(), getString(R.string.app_name)));
        MediaSource source = new ExtractorMediaSource.Factory(factory).createMediaSource(Uri.parse(url));
        mPlayer.prepare(source);
        mPlayer.addListener(mPlayerListener);
        mPlayer.setPlayWhenReady(true);
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.removeListener(mPlayerListener);
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void onIncorrectVariantChosen() {
        // Reported to the exercise once, however many mistakes follow.
        if (!mHasChosenIncorrectVariant) {
            mExercise.onIncorrectAnswerChosen();
            mHasChosenIncorrectVariant = true;
        }
    }
}
