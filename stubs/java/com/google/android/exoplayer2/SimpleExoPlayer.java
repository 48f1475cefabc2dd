/*
 * Stand-in for ExoPlayer 2.x's old API (ExoPlayerFactory, SimpleExoPlayer with Player.EventListener,
 * ExtractorMediaSource, DefaultHttpDataSourceFactory...). The served exoplayer-core 2.19.1 lacks
 * these, and its Player has no EventListener, so the old names can't stand beside it. No media
 * is fetched or decoded: a prepared source plays as an empty one (buffering, ready, then ended
 * once played). Only the members the app calls.
 */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Listeners are called on the thread that made the player (the main thread if it has no
 * looper), after the call that changed the state returns, as in ExoPlayer.
 */
public class SimpleExoPlayer implements Player {
    private final Handler handler;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean released;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    private PlaybackParameters playbackParameters = new PlaybackParameters(1f);

    SimpleExoPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (released) return;
        this.mediaSource = mediaSource;
        setState(STATE_BUFFERING);
        handler.post(() -> {
            if (this.mediaSource == mediaSource && playbackState == STATE_BUFFERING) {
                setState(STATE_READY);
                endIfPlaying();
            }
        });
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        notifyState();
        endIfPlaying();
    }


    public int getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        handler.post(() -> {
            for (EventListener listener : listeners) listener.onRepeatModeChanged(repeatMode);
        });
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters != null ? playbackParameters : new PlaybackParameters(1f);
        final PlaybackParameters current = this.playbackParameters;
        handler.post(() -> {
            for (EventListener listener : listeners) listener.onPlaybackParametersChanged(current);
        });
    }

    /** The media is empty: its length is not known, and playback stays at its start. */
    public long getDuration() {
        return C.TIME_UNSET;
    }

    public long getCurrentPosition() {
        return 0L;
    }

    public void seekTo(long positionMs) {
        handler.post(() -> {
            for (EventListener listener : listeners) listener.onSeekProcessed();
        });
    }

    public void stop() {
        if (released) return;
        mediaSource = null;
        setState(STATE_IDLE);
    }

    public void release() {
        released = true;
        mediaSource = null;
        playbackState = STATE_IDLE;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private void endIfPlaying() {
        if (playWhenReady && playbackState == STATE_READY) {
            handler.post(() -> {
                if (playWhenReady && playbackState == STATE_READY) setState(STATE_ENDED);
            });
        }
    }

    private void setState(int state) {
        if (playbackState == state) return;
        playbackState = state;
        notifyState();
    }

    private void notifyState() {
        final boolean whenReady = playWhenReady;
        final int state = playbackState;
        handler.post(() -> {
            for (EventListener listener : listeners) listener.onPlayerStateChanged(whenReady, state);
        });
    }
}
