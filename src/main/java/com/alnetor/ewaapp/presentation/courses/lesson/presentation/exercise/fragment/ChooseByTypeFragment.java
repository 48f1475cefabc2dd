/*
 * Runs a multiple-choice exercise: one correct and several incorrect variants are shuffled into a
 * ListView whose rows each take a quarter of its height. A correct pick updates coins and
 * progress, then plays the matching voice clip if one can be found and advances once playback ends
 * or fails. Without a clip it advances straight away. One wrong pick or a hint use marks the
 * exercise as answered incorrectly, which withholds coins. mIsFinishingExercise blocks further
 * clicks once the answer is accepted. mIsAudioPending lets the player be rebuilt after the
 * lifecycle releases it.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ChooseByTypeVariantModel;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ChooseTypeExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.StringUtils;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.ExoPlayerListener;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter.ChooseByTypeVariantsAdapter;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class ChooseByTypeFragment<E extends ChooseTypeExercise> extends
    BaseExerciseFragment<E> implements ExoPlayerListener.StateChangeCallback {

  private ListView mVariantsListView;
  private List<ChooseByTypeVariantModel> mVariants;
  /**
   * Once true it stays true for this fragment instance, which withholds the coins for a correct
   * answer.
   */
  private boolean mHasChosenIncorrectVariant;
  private ExoPlayerListener mSimplePlayerListener;

  private SimpleExoPlayer mSimplePlayer;
  /**
   * Set when the correct variant is chosen, so later clicks and hint presses are ignored.
   */
  private boolean mIsFinishingExercise;
  /**
   * True from play() until playback ends or fails, so onStart or onResume can restart the clip
   * after the player was released.
   */
  private boolean mIsAudioPending;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // One listener is reused by every player instance that play() creates.
    mSimplePlayerListener = new ExoPlayerListener(this);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onHintViewsCreated(view);
    mHintTextView.setText(mExercise.getHint());

    mVariantsListView = view.findViewById(R.id.variants_list_view);
    final ViewTreeObserver observer = mVariantsListView.getViewTreeObserver();

    if (observer.isAlive()) {
      // The adapter needs the list's measured height, which exists only after layout. The listener
      // removes itself, so the adapter is built once.
      observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

          // Guards against the view being destroyed before the layout pass arrives.
          if (mVariantsListView != null) {
            mVariantsListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int height = mVariantsListView.getHeight();
            mVariantsListView.setAdapter(makeAdapter(height));
          }
        }
      });
    }

    mVariantsListView.setOnItemClickListener((adapterView, itemView, pos, l) -> {
      if (!mIsFinishingExercise) {
        ChooseByTypeVariantModel variantModel = mVariants.get(pos);
        onItemClicked(variantModel, pos);
      }
    });

    // Reset on each view creation, so a recreated view accepts clicks again.
    mIsFinishingExercise = false;
  }

  @Override
  public void onDestroyView() {
    onDestroyHintViews();
    mVariantsListView.setOnItemClickListener(null);
    mVariantsListView = null;
    super.onDestroyView();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Above API 23 the player lives between onStart and onStop; at API 23 and below it lives
    // between onResume and onPause. It is recreated only if a clip was still pending.
    if (Util.SDK_INT > 23 && mIsAudioPending && mSimplePlayer == null) {
      play();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (Util.SDK_INT <= 23 && mIsAudioPending && mSimplePlayer == null) {
      play();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (Util.SDK_INT <= 23) {
      releaseSimplePlayer();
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
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    // Only the ended state advances. Errors also advance, so the user is not left waiting on a
    // clip that fails to load.
    if (playbackState == Player.STATE_ENDED) {
      mIsAudioPending = false;
      goToNextExercise();
    }
  }

  @Override
  public void onPlayerError(ExoPlaybackException error) {
    mIsAudioPending = false;
    goToNextExercise();
  }

  @Override
  protected void onHintButtonClicked() {
    // Using the hint counts as a wrong answer and flashes the correct variant's button.
    if (!mIsFinishingExercise) {
      onIncorrectVariantChosen();
      viewAnimation(getCorrectVariantPosition(), mVariantsListView, null);
    }
  }

  private void finishExercise() {
    mIsFinishingExercise = true;
    if (canPlayAudio()) {
      play();
    } else {
      goToNextExercise();
    }
  }

  /**
   * True when the voices map is non-empty and has an exact lowercase key, a key containing the
   * answer, or only one entry. For example, answer "Cat" with the map {"cat_voice": url} matches
   * by substring.
   */
  private boolean canPlayAudio() {
    boolean canPlay = false;
    Map<String, String> map = mExercise.getVoicesMap();
    String target = mExercise.getCorrect().toLowerCase();
    boolean mapPresent = !(map == null || map.isEmpty());

    if (mapPresent) {
      map = makeLowCaseMap(map);
    }

    if (mapPresent && (map.containsKey(target) || containsPart(map, target)
        || map.size() == 1)) {
      canPlay = true;
    }
    return canPlay;
  }

  private void play() {

    releaseSimplePlayer();

    DefaultTrackSelector trackSelector = new DefaultTrackSelector();
    mSimplePlayer = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
    Map<String, String> map = makeLowCaseMap(mExercise.getVoicesMap());
    // An exact lowercase key is tried first. The fallback gets the original map because
    // getUrlOtherWay lowercases the keys itself.
    String presumedLocation = map.get(mExercise.getCorrect().toLowerCase());
    String location = StringUtils.isEmpty(presumedLocation)
        ? getUrlOtherWay(mExercise.getVoicesMap(), mExercise.getCorrect())
        : presumedLocation;

    String userAgent = Util.getUserAgent(getContext(), getString(R.string.app_name));
    DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);
    MediaSource audioSource = new ExtractorMediaSource.Factory(dataSourceFactory)
        .createMediaSource(Uri.parse(location));

    mSimplePlayer.prepare(audioSource);
    mSimplePlayer.addListener(mSimplePlayerListener);
    // Playback starts as soon as the source is buffered. The pending flag is set before the hook
    // runs.
    mSimplePlayer.setPlayWhenReady(true);
    mIsAudioPending = true;
    onAudioPlayerStarted();
  }

  /**
   * Hook that does nothing; subclasses override it to react when audio starts.
   */
  protected void onAudioPlayerStarted() {
  }

  private void releaseSimplePlayer() {
    if (mSimplePlayer != null) {
      // The listener is removed before release, so a released player sends no state callbacks.
      mSimplePlayer.removeListener(mSimplePlayerListener);
      mSimplePlayer.release();
      mSimplePlayer = null;
    }
  }

  private void onItemClicked(ChooseByTypeVariantModel variantModel, int pos) {
    boolean correct = variantModel.isCorrect();

    viewAnimation(pos, mVariantsListView, correct);

    // A correct answer always finishes the exercise, but coins and progress are credited only as
    // the branches below allow. A wrong answer only records the mistake.
    if (correct) {
      if (isExerciseLastInSection()) {
        onLastExerciseInSectionCorrectVariantClicked();
      } else {
        if (!mHasChosenIncorrectVariant) {
          mExercise.complete();
          incrementProgress();
          incrementCoinsCount(mExercise.getCoinsEarned());
        }
      }
      finishExercise();
    } else {
      onIncorrectVariantChosen();
    }
  }

  private void onLastExerciseInSectionCorrectVariantClicked() {
    // In the last exercise of a section, progress always advances, and a mistake clears the coins
    // instead of crediting them.
    if (mHasChosenIncorrectVariant) {
      mExercise.clearCoinsCount();
    } else {
      incrementCoinsCount(mExercise.getCoinsEarned());
    }
    incrementProgress();
    mExercise.complete();
  }

  private void onIncorrectVariantChosen() {
    // Reports the mistake to the exercise at most once per fragment instance.
    if (!mHasChosenIncorrectVariant) {
      mExercise.onIncorrectAnswerChosen();
      mHasChosenIncorrectVariant = true;
    }
  }

  private int getCorrectVariantPosition() {
    // Falls back to 0, although makeVariants always adds exactly one correct variant.
    int correctPos = 0;
    for (int i = 0; i < mVariants.size(); i++) {
      if (mVariants.get(i).isCorrect()) {
        correctPos = i;
        break;
      }
    }
    return correctPos;
  }

  private ListAdapter makeAdapter(int listHeight) {
    makeVariants();
    // Integer division, so a list 803 px high gives rows of 200 px.
    return new ChooseByTypeVariantsAdapter(getContext(), mVariants, listHeight / 4);
  }

  private void makeVariants() {
    mVariants = new ArrayList<>();
    ChooseByTypeVariantModel correctVariant = new ChooseByTypeVariantModel(true,
        mExercise.getCorrect());
    mVariants.add(correctVariant);

    // getIncorrectList must not be null. Shuffling places the correct variant at a random
    // position.
    for (String variant : mExercise.getIncorrectList()) {
      mVariants.add(new ChooseByTypeVariantModel(variant));
    }

    Collections.shuffle(mVariants);
  }

  @Override
  public void skipExercise() {
  }
}
