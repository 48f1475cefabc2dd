/*
 * Runs a word-composition exercise: the user taps letters on a custom on-screen keyboard, and a
 * ComposeWordComplexModel built from the exercise's correct answer, text and extra blocks tracks
 * the typed input and the letters still available. Every key press goes through the model and then
 * updateUiAfterKeyPressed, which redraws the colored text, the Check button state and the keyboard
 * highlights. Pressing Check grades the input against the model, records coins and progress for a
 * correct answer and marks a wrong one. If a voice recording exists, the answer is then played
 * with ExoPlayer, and the exercise advances only when playback ends or fails.
 * mFinishPlaybackPending carries that pending playback across lifecycle stops and restarts.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.TransitionDrawable;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.BlocksParser;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeWordComplexModel;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeWordTypeExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.StringUtils;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.CustomKeyboardActionListener;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.CustomKeyboardView;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.ExoPlayerListener;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public abstract class ComposeWordTypeExerciseFragment<T extends Exercise> extends BaseExerciseFragment<T> implements CustomKeyboardActionListener.OnKeyPressedCallback, ExoPlayerListener.StateChangeCallback {

    /**
     * Color strings passed to Color.parseColor; TRANSPARENT uses the #AARRGGBB form with zero
     * alpha.
     */
    private static final String TRANSPARENT = "#00FFFFFF";
    private static final String BLUE = "#48c6ff";
    private static final String RED = "#ff9c9c";
    private static final String GREEN = "#79ed9c";

    private ComposeWordComplexModel mComplexModel;
    private Keyboard mKeyboard;
    private CustomKeyboardActionListener mKeyboardListener;
    private ExoPlayerListener mPlayerListener;
    private TextView mComposeTextView;
    private CustomKeyboardView mKeyboardView;
    private Button mCheckButton;
    /**
     * Set by the first wrong check or hint use and never reset, so one mistake removes the coin
     * reward for the whole exercise.
     */
    private boolean mHasChosenIncorrectVariant;
    private SimpleExoPlayer mPlayer;
    /**
     * True while the final answer playback is expected to finish the exercise; releasePlayer
     * leaves it set, so onStart or onResume can replay that audio after the player was torn down.
     */
    private boolean mFinishPlaybackPending;

    @Inject
    BlocksParser mBlocksParser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the model is created here rather than with the view, typed input survives view
        // recreation; mExercise and the injected mBlocksParser must be ready once super.onCreate
        // returns.
        mComplexModel = new ComposeWordComplexModel(mExercise.getCorrect(), getText(), getExtraBlocks(), mBlocksParser);
        mKeyboardListener = new CustomKeyboardActionListener(this);
        mPlayerListener = new ExoPlayerListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.onHintViewsCreated(view);
        mComposeTextView = view.findViewById(R.id.compose_result_text_view);
        mKeyboardView = view.findViewById(R.id.keyboard_view);
        mCheckButton = view.findViewById(R.id.check_button);
        Typeface typeface = ResourcesCompat.getFont(view.getContext(), R.font.roboto_medium);
        mCheckButton.setTypeface(typeface, Typeface.NORMAL);
        mCheckButton.setOnClickListener(v -> onCheckPressed());
        mHintTextView.setText(mExercise.getHint());
        mKeyboard = new Keyboard(getContext(), R.xml.keyboard);
        mKeyboardView.setKeyboard(mKeyboard);
        mKeyboardView.setEnabled(true);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(mKeyboardListener);
        // Renders the model's current state once, which leaves Check disabled until the input
        // reaches the model's limit.
        updateUiAfterKeyPressed();
    }

    @Override
    public void onDestroyView() {
        // Stops any playback when the view goes away, before the view references below are
        // dropped.
        releasePlayer();
        mKeyboardView.setOnKeyboardActionListener(null);
        mKeyboardView = null;
        mComposeTextView = null;
        mCheckButton.setOnClickListener(null);
        mCheckButton = null;
        super.onDestroyHintViews();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mKeyboardListener.clearCallBack();
        mKeyboardListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On API 23 and below the player is released in onPause and rebuilt here; on newer
        // versions the pair is onStop and onStart, since a paused fragment can still be visible in
        // multi-window mode there. A pending finish restarts the answer audio from the beginning
        // with the completion listener attached.
        if (Util.SDK_INT <= 23 && mFinishPlaybackPending) play(false, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23 && mFinishPlaybackPending) play(false, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) releasePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) releasePlayer();
    }

    @Override
    public void onBackSpacePressed(int keyCode) {
        // The lookup only confirms that the code belongs to a key on the layout; an unknown code
        // leaves the input unchanged.
        Keyboard.Key key = findKey(mKeyboard, keyCode);
        if (key != null) {
            mComplexModel.removeLastCharacter();
            updateUiAfterKeyPressed();
        }
    }

    @Override
    public void onCharacterPressed(int keyCode) {
        // Once input reaches the model's limit, further letters are ignored; a letter is accepted
        // only while the model still lists it among the remaining letters, so a used-up key does
        // nothing.
        if (!mComplexModel.userInputMetLimit()) {
            Keyboard.Key key = findKey(mKeyboard, keyCode);
            if (key != null && mComplexModel.getRemainingLetters().contains(key.label)) {
                mComplexModel.addNewChar(key.label.toString());
                mKeyboardView.animateItem(key);
                updateUiAfterKeyPressed();
            }
        }
    }

    @Override
    public void skipExercise() {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only the end of playback advances; buffering and other state changes are ignored.
        if (playbackState == Player.STATE_ENDED) {
            mFinishPlaybackPending = false;
            goToNextExercise();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // A failed playback still advances, so the exercise does not stay stuck waiting for audio
        // that will never finish.
        mFinishPlaybackPending = false;
        goToNextExercise();
    }

    protected String getText() {
        return mExercise.getText();
    }

    protected String getExtraBlocks() {
        // The cast requires mExercise to be a ComposeWordTypeExercise unless a subclass overrides
        // this method; otherwise onCreate fails with a ClassCastException.
        return ((ComposeWordTypeExercise) mExercise).getExtraBlocks();
    }

    @Override
    protected void onHintButtonClicked() {
        // Using a hint counts as a wrong answer. The hint is shown in green for one second before
        // the normal text returns, and the null check covers the view being destroyed during that
        // delay.
        onIncorrectVariantChosen();
        showText(mComplexModel.getHint(), GREEN);
        mComposeTextView.postDelayed(() -> {
            if (mComposeTextView != null) showText();
        }, 1_000);
    }

    protected boolean canPlay() {
        Map<String, String> voicesMap = mExercise.getVoicesMap();
        String correct = mExercise.getCorrect().toLowerCase();
        boolean hasVoicesMap = voicesMap != null && !voicesMap.isEmpty();
        if (hasVoicesMap) voicesMap = makeLowCaseMap(voicesMap);
        // Playback is allowed when the lower-cased map is non-empty and either has the lower-cased
        // answer as a key, passes containsPart, or has exactly one entry; for example, a one-entry
        // map enables playback whatever its key.
        return hasVoicesMap && (voicesMap.containsKey(correct) || containsPart(voicesMap, correct) || voicesMap.size() == 1);
    }

    protected void play(boolean slowSpeed) {
        play(slowSpeed, false);
    }

    // region private methods
    private void finishExercise() {
        // With a voice available, onPlayerStateChanged or onPlayerError advances after the audio;
        // without one, the exercise advances at once.
        if (canPlay()) {
            mFinishPlaybackPending = true;
            play(false, true);
        } else {
            goToNextExercise();
        }
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.removeListener(mPlayerListener);
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void play(boolean slowSpeed, boolean listen) {
        // Each call discards the previous player, so repeated taps restart the audio instead of
        // overlapping it.
        releasePlayer();
        mPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), new DefaultTrackSelector());
        // The exact lower-cased answer is looked up first; an empty result falls back to
        // getUrlOtherWay.
        String voiceUrl = makeLowCaseMap(mExercise.getVoicesMap()).get(mExercise.getCorrect().toLowerCase(Locale.ENGLISH));
        String urlToPlay = StringUtils.isEmpty(voiceUrl) ? getUrlOtherWay(mExercise.getVoicesMap(), mExercise.getCorrect()) : voiceUrl;
        DefaultHttpDataSourceFactory factory = new DefaultHttpDataSourceFactory(Util.getUserAgent(getContext(), getString(R.string.app_name)));
        ExtractorMediaSource pressSource = new ExtractorMediaSource.Factory(factory).createMediaSource(Uri.parse(urlToPlay));
        mPlayer.prepare(pressSource);
        // A slow request plays at half speed (0.5) with pitch kept at 1.
        mPlayer.setPlaybackParameters(new PlaybackParameters(slowSpeed ? 0.5f : 1, 1));
        // Only the finishing playback attaches the listener, so replays through play(boolean)
        // never advance the exercise.
        if (listen) mPlayer.addListener(mPlayerListener);
        mPlayer.setPlayWhenReady(true);
    }

    private void showText() {
        showText(mComplexModel.getShowingText(), BLUE);
    }

    private void showText(String text, String colorHex) {
        Spannable result = new SpannableString(text);
        // Only the range given by the model's correct points is colored, and both points must lie
        // within text for setSpan to accept them.
        Pair<Integer, Integer> coloredPoints = mComplexModel.getCorrectPoints();
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(colorHex));
        result.setSpan(span, coloredPoints.first, coloredPoints.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mComposeTextView.setText(result);
    }

    private void onLastExerciseInSectionCorrectVariantClicked() {
        // On the last exercise of a section, completion and progress are recorded even after a
        // mistake, but coins are then cleared instead of awarded.
        if (mHasChosenIncorrectVariant) {
            mExercise.clearCoinsCount();
        } else {
            incrementCoinsCount(mExercise.getCoinsEarned());
        }
        incrementProgress();
        mExercise.complete();
    }

    private void updateUiAfterKeyPressed() {
        showText();
        boolean metLimit = mComplexModel.userInputMetLimit();
        // Check is enabled only once the input meets the model's limit: white with blue text when
        // enabled, transparent with gray text otherwise.
        mCheckButton.setEnabled(metLimit);
        mCheckButton.setBackground(getResources().getDrawable(R.drawable.variant_original_state));
        mCheckButton.setBackgroundColor(metLimit ? Color.WHITE : Color.parseColor(TRANSPARENT));
        mCheckButton.setTextColor(metLimit ? Color.parseColor(BLUE) : Color.GRAY);
        mKeyboardView.setSearchingText(mComplexModel.getRemainingLetters());
        mKeyboardView.invalidate();
    }

    private Keyboard.Key findKey(Keyboard keyboard, int keyCode) {
        List<Keyboard.Key> keyList = keyboard.getKeys();
        for (Keyboard.Key key : keyList) {
            // Only each key's first code is compared; null is returned when no key carries the
            // code.
            if (key.codes[0] == (keyCode)) {
                return key;
            }
        }
        return null;
    }

    private void onIncorrectVariantChosen() {
        // This guard limits onIncorrectAnswerChosen to one call per exercise, however many wrong
        // checks or hints follow.
        if (!mHasChosenIncorrectVariant) {
            mExercise.onIncorrectAnswerChosen();
            mHasChosenIncorrectVariant = true;
        }
    }

    private void onCheckPressed() {
        // A correct answer on a non-last exercise after an earlier mistake records nothing: no
        // completion, progress or coins.
        if (mComplexModel.checkAnswer()) {
            if (isExerciseLastInSection()) {
                onLastExerciseInSectionCorrectVariantClicked();
            } else if (!mHasChosenIncorrectVariant) {
                mExercise.complete();
                incrementProgress();
                incrementCoinsCount(mExercise.getCoinsEarned());
            }
            mCheckButton.setEnabled(false);
            // These backgrounds must be TransitionDrawable resources, or the cast below throws;
            // disabling the button first prevents a second check of the same answer.
            mCheckButton.setBackground(getResources().getDrawable(R.drawable.correct_variant_background));
            mCheckButton.setTextColor(Color.WHITE);
            showText(mComplexModel.getShowingText(), GREEN);
            ((TransitionDrawable) mCheckButton.getBackground()).startTransition(400);
            finishExercise();
        } else {
            // Check stays enabled after a wrong answer, so the user can edit the input and check
            // again.
            onIncorrectVariantChosen();
            showText(mComplexModel.getShowingText(), RED);
            mCheckButton.setBackground(getResources().getDrawable(R.drawable.incorrect_variant_background));
            TransitionDrawable background = (TransitionDrawable) mCheckButton.getBackground();
            background.startTransition(400);
            background.reverseTransition(400);
        }
    }
    // endregion
}
