/*
 * Shows one explanatory lesson step with an HTML description, source text and translation, plus an
 * HLS video whose player is held by an ExoPlayerProvider set through setPlayerProvider. Each
 * initializePlayer call creates a fresh player, hands it to the provider, binds it to the
 * PlayerView, prepares the playlist and listens for state changes. The listener reveals the video
 * once preparation finishes, and shows the play and slow-play buttons when playback was not set to
 * start or has ended. Autoplay happens only for the exercise at position 0 while visible; without
 * a provider, nothing plays.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExplainExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.StringUtils;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.ExoPlayerListener;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter.ExoPlayerProvider;
import com.alnetor.ewaapp.ui.views.CircleProgressBar;
import com.alnetor.ewaapp.utils.DialogUtils;
import com.alnetor.ewaapp.utils.HtmlUtils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class ExplainExerciseFragment extends Fragment implements ExoPlayerListener.StateChangeCallback {

    private static final String EXTRA_EXERCISE = "extra_exercise";
    private static final String EXTRA_POSITION = "extra_position";

    private ExoPlayerListener mPlayerListener;

    private ExoPlayerProvider mPlayerProvider;

    private ExplainExercise mExplainExercise;

    private TextView mDescriptionTextView;
    private TextView mSourceTextView;
    private TextView mTranslationTextView;

    private ViewGroup mPlaySlowImageButton;
    private ViewGroup mPlayImageButton;
    private PlayerView mPlayerView;
    private CircleProgressBar mProgressBar;

    /**
     * Parsed once in onCreate from getUrl and reused for every prepare.
     */
    private Uri mUri;
    /**
     * Position of this step in the lesson, -1 when absent; only position 0 starts playing by
     * itself.
     */
    private int mPosition;
    /**
     * Remembered so the reveal after preparation can hide the buttons while autoplaying and show
     * them when the video was prepared paused.
     */
    private boolean mPlayWhenReady;
    /**
     * True from prepare until the first STATE_READY, so the reveal runs once per prepare and not
     * on every later ready state.
     */
    private boolean mIsPreparing;

    public static ExplainExerciseFragment newInstance(ExplainExercise exercise, int position) {
        ExplainExerciseFragment fragment = new ExplainExerciseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_EXERCISE, exercise);
        bundle.putInt(EXTRA_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mExplainExercise = args.getParcelable(EXTRA_EXERCISE);
            mUri = Uri.parse(getUrl());
            mPosition = args.getInt(EXTRA_POSITION, -1);
        }
        mPlayerListener = new ExoPlayerListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Newer API levels start the player here. onResume covers API 23 and lower, and the case
        // where the provider holds no player.
        if (Util.SDK_INT > 23 && isFirstAndVisibleExercise()) {
            initializePlayer(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On newer APIs this does not double-start after onStart, because the provider then
        // already holds a player and the null check fails.
        if ((Util.SDK_INT <= 23 || (mPlayerProvider != null && mPlayerProvider.provideExoPlayer() == null)) && isFirstAndVisibleExercise()) {
            initializePlayer(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_explain_exercise, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDescriptionTextView = view.findViewById(R.id.description_text_view);
        mSourceTextView = view.findViewById(R.id.source_text_view);
        mTranslationTextView = view.findViewById(R.id.translation_text_view);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mPlayerView = view.findViewById(R.id.video_view);
        mPlaySlowImageButton = mPlayerView.findViewById(R.id.play_slow_button);
        mPlaySlowImageButton
                .setOnClickListener(v -> startPlayVideoSlow());
        // Both buttons stay hidden until preparation finishes.
        mPlaySlowImageButton.setVisibility(View.INVISIBLE);
        mPlayImageButton = mPlayerView.findViewById(R.id.play_button);
        mPlayImageButton
                .setOnClickListener(v -> startPlayVideo());
        mPlayImageButton.setVisibility(View.INVISIBLE);
        mDescriptionTextView.setText(HtmlUtils.makeSpanned(mExplainExercise.getDescription()));
        mSourceTextView.setText(HtmlUtils.makeSpanned(mExplainExercise.getText()));
        mTranslationTextView.setText(HtmlUtils.makeSpanned(mExplainExercise.getTranslation()));
    }

    @Override
    public void onDestroyView() {
        mDescriptionTextView = null;
        mSourceTextView = null;
        mTranslationTextView = null;
        // Click listeners are detached before the references are dropped, because their lambdas
        // capture this fragment.
        mPlaySlowImageButton.setOnClickListener(null);
        mPlaySlowImageButton = null;
        mPlayImageButton.setOnClickListener(null);
        mPlayImageButton = null;
        mPlayerView = null;
        mProgressBar = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mUri = null;
        mExplainExercise = null;
        // The listener is cleared before it is dropped, so later player callbacks go through a
        // cleared listener.
        mPlayerListener.clear();
        mPlayerListener = null;
        super.onDestroy();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Playback may continue after the view is destroyed; there is nothing to update then.
        if (mPlayerView == null) {
            return;
        }
        // The first READY after a prepare reveals the video and hides the progress bar.
        if (mIsPreparing && (playbackState == Player.STATE_READY)) {
            mIsPreparing = false;
            //Show the player and buttons after a short delay
            mPlayerView.postDelayed(() -> {
                // The view may be destroyed during the 100 ms delay, so it is checked again.
                if (mPlayerView != null) {
                    mProgressBar.setVisibility(View.GONE);
                    mPlayerView.setVisibility(View.VISIBLE);
                    // When playback started automatically the buttons stay hidden; a video
                    // prepared paused shows them so the user can start it.
                    mPlaySlowImageButton.setVisibility(mPlayWhenReady ? View.INVISIBLE : View.VISIBLE);
                    mPlayImageButton.setVisibility(mPlayWhenReady ? View.INVISIBLE : View.VISIBLE);
                }
            }, 100);
        } else if (playbackState == Player.STATE_ENDED) {
            // At the end both buttons reappear to allow a replay at either speed.
            mPlaySlowImageButton.setVisibility(View.VISIBLE);
            mPlayImageButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // A null context means the fragment is detached, so the dialog is skipped.
        if (getContext() != null) {
            DialogUtils.showErrorDialog(
                    this,
                    getString(R.string.alert_something_went_wrong),
                    null
            );
        }
    }

    public void setPlayerProvider(ExoPlayerProvider playerProvider) {
        mPlayerProvider = playerProvider;
    }

    public void startPlayVideo() {
        initializePlayer(true);
    }

    private void startPlayVideoSlow() {
        initializePlayer(true, true);
    }

    /**
     * Prepares the video without playing it, so the buttons appear once it is ready.
     */
    public void startVideoByPause() {
        initializePlayer(false);
    }

    private boolean isFirstAndVisibleExercise() {
        // Combines position 0 with the visibility hint, so in a pager only the first, visible step
        // autoplays.
        return mPosition == 0 && getUserVisibleHint();
    }

    private void initializePlayer(boolean playWhenReady) {
        initializePlayer(playWhenReady, false);
    }

    private void initializePlayer(boolean playWhenReady, boolean isSlow) {
        // Does nothing without a provider or a context, so setPlayerProvider must have been called
        // first.
        if ((mPlayerProvider != null)
                && (getContext() != null)
                && (getContext().getApplicationContext() != null)) {
            // Any player held by the provider is dropped before the new one replaces it.
            releasePlayer();
            mPlayerProvider.initPlayer(ExoPlayerFactory.newSimpleInstance(
                    getContext(),
                    new DefaultRenderersFactory(getContext()),
                    new DefaultTrackSelector(),
                    new DefaultLoadControl()));
            mPlayerView.setPlayer(mPlayerProvider.provideExoPlayer());
            mPlayWhenReady = playWhenReady;
            mPlayerProvider.provideExoPlayer().setPlayWhenReady(playWhenReady);
            if (isSlow) {
                mPlayerProvider.provideExoPlayer()
                        .setPlaybackParameters(new PlaybackParameters(0.5f, 1f));
            }
            MediaSource mediaSource = buildMediaSource(mUri);
            // Set before prepare so the first STATE_READY triggers the reveal.
            mIsPreparing = true;
            // Resets the position to the start while keeping other player state.
            mPlayerProvider.provideExoPlayer().prepare(mediaSource, true, false);
            mPlayerProvider.provideExoPlayer().addListener(mPlayerListener);
        }
    }

    private MediaSource buildMediaSource(Uri uri) {
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(getContext(), "EWA"));
        // Create a HLS media source pointing to a playlist uri.
        DefaultHlsDataSourceFactory dataSourceFactory = new DefaultHlsDataSourceFactory(httpDataSourceFactory);
        // Builds an HLS source over HTTP for the playlist URI.
        return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    private void releasePlayer() {
        // Relies on mPlayerProvider being non-null, which holds because initializePlayer is its
        // only caller and checks it first.
        if (mPlayerProvider.provideExoPlayer() != null) {
            mPlayerProvider.provideExoPlayer().removeListener(mPlayerListener);
            mPlayerProvider.clearPlayer();
        }
    }

    private String getUrl() {
        // Every level of the chain is checked, and an empty medium URL counts as missing, which
        // leads to the fixed fallback URL.
        if ((mExplainExercise.getVideoItem() != null)
                && (mExplainExercise.getVideoItem().getPlaylist() != null)
                && !StringUtils.isEmpty(mExplainExercise.getVideoItem().getPlaylist().getMedium())) {
            return mExplainExercise.getVideoItem().getPlaylist().getMedium();
        }
        return "http://203.0.113.10/vod/smil:BigBuckBunny.smil/playlist.m3u8";
    }

}
