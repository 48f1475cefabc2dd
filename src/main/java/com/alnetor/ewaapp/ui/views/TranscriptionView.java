/*
 * Shows a word's transcription next to a play button whose click plays the word's audio through
 * the injected Speaker. Injection runs in the constructors before layout inflation. setData
 * decides whether the button is shown and clickable. While playback is being started the button
 * fades out and a loading indicator fades in. When playback completes or fails the two views swap
 * back.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.utils.ViewUtils;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URL;

import javax.inject.Inject;

import timber.log.Timber;

public class TranscriptionView extends LinearLayout {

    private View mPlayButton;
    private CircleProgressBar mPlayButtonLoading;
    private TextView mTranscriptionTextView;
    @Inject
    Speaker speaker;

    public TranscriptionView(Context context) {
        this(context, null);
    }

    public TranscriptionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranscriptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injects before init so that speaker is set before any click listener can reach it.
        EwaApp.getInstance().getAppComponent().inject(this);
        init();
    }

    public TranscriptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        EwaApp.getInstance().getAppComponent().inject(this);
        init();
    }

    private void init() {
        View root = inflate(getContext(), R.layout.view_transcription, this);
        mPlayButton = root.findViewById(R.id.playButton);
        mPlayButtonLoading = root.findViewById(R.id.playLoadingButton);
        mTranscriptionTextView = root.findViewById(R.id.transcriptionTextView);
        // Both controls start fully transparent; setData decides whether the play button becomes
        // opaque.
        mPlayButtonLoading.setAlpha(0f);
        mPlayButton.setAlpha(0f);
    }

    public void setData(WordViewModel wordViewModel) {
        // Visibility depends on the origin text, while the opacity set below depends on the audio
        // URL; the button is only seen and tappable when both allow it.
        ViewUtils.setVisible(mPlayButton, !TextUtils.isEmpty(wordViewModel.getOrigin()));
        ViewUtils.applyTranscriptionAndVisibility(mTranscriptionTextView, wordViewModel.getTranscription());

        URL uri = null;
        try {
            // Any parse failure, including a null or malformed audio string, is swallowed and
            // leaves uri null, which hides the button and clears its click listener.
            uri = new URL(wordViewModel.getAudio());
        } catch (Throwable e) {
        }
        mPlayButtonLoading.setAlpha(0f);
        // Resets both controls on every bind, so a reused view does not keep a loading state from
        // earlier audio.
        mPlayButton.setAlpha(uri != null ? 1f : 0f);
        if (uri != null) {
            // Copied into a new local because the lambda below needs an effectively final
            // variable, and uri was reassigned inside the try block.
            URL audioUrl = uri;
            mPlayButton.setOnClickListener(v -> {
                // Each tap starts a new playback. The loading indicator appears on subscribe, and
                // completion or error switches back to the play button. Results are observed on
                // the main thread so the animations run on the UI thread.
                speaker
                        .speak(audioUrl)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(__ -> changeAudioVisible(true))
                        .subscribe(() -> changeAudioVisible(false), e -> {
                            Timber.i(e);
                            changeAudioVisible(false);
                        });
            });
        } else {
            mPlayButton.setOnClickListener(null);
        }
    }

    private void changeAudioVisible(boolean isLoading) {
        // The null check keeps a callback that arrives before init from touching views that are
        // not set yet.
        if (mPlayButton != null && mPlayButtonLoading != null) {
            // Cross-fades over 50 ms: the loading indicator fades in while the play button fades
            // out, and the reverse when loading ends.
            mPlayButton.animate()
                    .alpha(isLoading ? 0f : 1f)
                    .setDuration(50)
                    .start();

            mPlayButtonLoading.animate()
                    .alpha(isLoading ? 1f : 0f)
                    .setDuration(50)
                    .start();
        }
    }
}
