/*
 * Shows one word as a two-sided card. The front holds the word, its bracketed transcription and
 * its comma-joined meanings; the back holds an example sentence and its translation rendered from
 * HTML. Each side has a normal and a half-speed audio button that look up a URL in the exercise's
 * voices map by the lowercased word or example text. Flip buttons animate between the sides. Each
 * play call creates a fresh SimpleExoPlayer and releases the previous one, and the player is also
 * released in onDestroyView and at onPause or onStop depending on SDK level. A parent pager can
 * call playFrontMedia and releasePlayer to drive audio as pages change.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.WordExampleItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.WordItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExplainWordExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.StringUtils;
import com.alnetor.ewaapp.ui.animation.SimpleAnimationListener;
import com.alnetor.ewaapp.utils.HtmlUtils;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ExplainWordExerciseFragment extends Fragment {

    private static final String EXTRA_EXERCISE = "extra_exercise";
    private static final String EXTRA_POSITION = "extra_position";

    /**
     * Set as soon as a flip is tapped, before the animation ends. playFrontMedia checks it so that
     * audio does not autoplay while the back is showing.
     */
    private boolean mIsBackShowing;
    private ExplainWordExercise mExplainExercise;
    /**
     * At most one player exists at a time, because play always releases the previous one first.
     */
    private SimpleExoPlayer mPlayer;

    private ImageButton mFrontPlayAudioButton;
    private ImageButton mFrontPlayAudioSlowButton;
    private TextView mFrontOriginTextView;
    private TextView mFrontTranscriptionTextView;
    private TextView mFrontTranslationTextView;
    private ImageButton mFrontFlipButton;
    private TextView mBackOriginTextView;
    private TextView mBackTranslationTextView;
    private ImageButton mBackPlayAudioButton;
    private ImageButton mBackPlayAudioSlowButton;
    private ImageButton mBackFlipButton;
    /**
     * Index of this card in the parent pager. Only index 0 autoplays in onViewCreated.
     */
    private int mPosition;
    /**
     * Root layouts of the two card sides. The flip animations target them and swap their
     * visibility.
     */
    ViewGroup mFrontView;
    ViewGroup mBackView;

    public static ExplainWordExerciseFragment newInstance(final ExplainWordExercise explainExercise, final int position) {
        final ExplainWordExerciseFragment fragment = new ExplainWordExerciseFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_EXERCISE, explainExercise);
        bundle.putInt(EXTRA_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            mExplainExercise = bundle.getParcelable(EXTRA_EXERCISE);
            mPosition = bundle.getInt(EXTRA_POSITION, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final @Nullable ViewGroup container,
                             final @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_explain_word_exercise, container, false);
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    public void onViewCreated(final View view, final @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mFrontView = view.findViewById(R.id.front_card_layout);
        mFrontPlayAudioButton = mFrontView.findViewById(R.id.front_play_audio_button);
        mFrontPlayAudioSlowButton = mFrontView.findViewById(R.id.front_play_audio_slow_button);
        mFrontOriginTextView = mFrontView.findViewById(R.id.front_origin_text_view);
        mFrontTranscriptionTextView = mFrontView.findViewById(R.id.front_transcription_text_view);
        mFrontTranslationTextView = mFrontView.findViewById(R.id.front_translation_text_view);
        mFrontFlipButton = mFrontView.findViewById(R.id.front_flip_button);

        mBackView = view.findViewById(R.id.back_card_layout);
        mBackOriginTextView = mBackView.findViewById(R.id.back_origin_text_view);
        mBackTranslationTextView = mBackView.findViewById(R.id.back_translation_text_view);
        mBackPlayAudioButton = mBackView.findViewById(R.id.back_play_audio_button);
        mBackPlayAudioSlowButton = mBackView.findViewById(R.id.back_play_audio_slow_button);
        mBackFlipButton = mBackView.findViewById(R.id.back_flip_button);

        final WordItem wordItem = mExplainExercise.getWordItem();
        // An empty word is shown as a fixed placeholder, and the same placeholder becomes the
        // front audio lookup key.
        final String origin = StringUtils.isEmpty(wordItem.getOrigin()) ? ":(" : wordItem.getOrigin();
        mFrontOriginTextView.setText(origin);
        final String transcription = wordItem.getTranscription();
        if (!StringUtils.isEmpty(transcription)) {
            // A transcription such as kæt shows as [kæt]. The view is left untouched when the
            // transcription is empty.
            mFrontTranscriptionTextView.setText("[" + transcription + "]");
        }

        final StringBuilder stringBuilder = new StringBuilder();
        final List<String> meanings = wordItem.getMeanings();
        if (meanings != null) {
            // Joins the meanings with ", ", so ["cat", "kitty"] becomes "cat, kitty". Null
            // meanings leave the view untouched.
            for (int i = 0; i < meanings.size(); i++) {
                if (i > 0) {
                    stringBuilder.append(", ");
                }
                stringBuilder.append(meanings.get(i));
            }
            mFrontTranslationTextView.setText(stringBuilder.toString());
        }

        final String exampleOrigin;
        final String exampleTranslation;
        final WordExampleItem example = mExplainExercise.getWordItem().getExample();
        if (example != null) {
            exampleOrigin = example.getExampleOrigin();
            exampleTranslation = example.getExampleTranslation();
            // The views show the HTML rendered as spans, but the back audio key below is built
            // from the raw string, markup included.
            mBackOriginTextView.setText(HtmlUtils.makeSpanned(exampleOrigin));
            mBackTranslationTextView.setText(HtmlUtils.makeSpanned(exampleTranslation));
        } else {
            exampleOrigin = null;
        }

        final Map<String, String> voicesMap = mExplainExercise.getVoicesMap();
        // A null or empty map gives no audio on either side. voices may then be null, so every
        // lookup below is guarded by hasAudio.
        final boolean hasAudio = voicesMap != null && !voicesMap.isEmpty();
        // The map keys are lowercased here. The front key, origin, and the back key are both
        // lowercased before lookup.
        final Map<String, String> voices = hasAudio ? makeLowCaseMap(voicesMap) : voicesMap;
        final String originLowCase = origin.toLowerCase();
        // Availability is fixed when the view is created. When it is false, the buttons stay
        // clickable but do nothing.
        final boolean frontAudioAvailable = hasAudio && voices.containsKey(originLowCase);
        mFrontPlayAudioButton.setOnClickListener(v -> {
            if (frontAudioAvailable) {
                play(voices.get(originLowCase), false);
            }
        });
        mFrontPlayAudioSlowButton.setOnClickListener(v -> {
            if (frontAudioAvailable) {
                play(voices.get(originLowCase), true);
            }
        });

        // A missing example becomes "", which the emptiness check below rejects, so the back audio
        // is unavailable.
        final String exampleOriginLowCase = (exampleOrigin == null) ? "" : exampleOrigin.toLowerCase();
        final boolean backAudioAvailable = hasAudio && !StringUtils.isEmpty(exampleOriginLowCase) && voices.containsKey(exampleOriginLowCase);
        mBackPlayAudioButton.setOnClickListener(v -> {
            if (backAudioAvailable) {
                play(voices.get(exampleOriginLowCase), false);
            }
        });

        mBackPlayAudioSlowButton.setOnClickListener(v -> {
            if (backAudioAvailable) {
                play(voices.get(exampleOriginLowCase), true);
            }
        });

        // The front's out-animation and the back's in-animation start together. The sides swap
        // visibility only when the out-animation ends.
        mFrontFlipButton.setOnClickListener(v -> {
            Animator set = AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_right_out);
            set.setTarget(mFrontView);
            set.addListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    mFrontView.setVisibility(View.INVISIBLE);
                    mBackView.setVisibility(View.VISIBLE);
                }
            });
            set.start();
            Animator secondAnimatorSet = AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_right_in);
            secondAnimatorSet.setTarget(mBackView);
            secondAnimatorSet.start();
            mIsBackShowing = true;
        });
        // Mirror of the front flip, turning the card back to the front side and clearing
        // mIsBackShowing.
        mBackFlipButton.setOnClickListener(v -> {
            Animator set = AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_right_out);
            set.setTarget(mBackView);
            set.addListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    mBackView.setVisibility(View.INVISIBLE);
                    mFrontView.setVisibility(View.VISIBLE);
                }
            });
            set.start();
            Animator secondAnimatorSet = AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_right_in);
            secondAnimatorSet.setTarget(mFrontView);
            secondAnimatorSet.start();
            mIsBackShowing = false;
        });

        // Autoplays only the first card, and only when it is visible to the user. Later cards wait
        // for the parent to call playFrontMedia.
        if (mPosition == 0 && getUserVisibleHint()) {
            playFrontMedia();
        }
    }

    @Override
    public void onDestroyView() {
        // Audio is stopped before the listeners and view references that play depends on are
        // dropped.
        releasePlayer();
        mFrontFlipButton.setOnClickListener(null);
        mBackFlipButton.setOnClickListener(null);
        mFrontPlayAudioSlowButton.setOnClickListener(null);
        mFrontPlayAudioButton.setOnClickListener(null);
        mBackPlayAudioSlowButton.setOnClickListener(null);
        mBackPlayAudioButton.setOnClickListener(null);

        mFrontPlayAudioButton = null;
        mFrontPlayAudioSlowButton = null;
        mBackPlayAudioButton = null;
        mBackPlayAudioSlowButton = null;
        mFrontFlipButton = null;
        mBackFlipButton = null;
        mFrontOriginTextView = null;
        mBackOriginTextView = null;
        mFrontTranscriptionTextView = null;
        mFrontTranslationTextView = null;
        mBackTranslationTextView = null;
        mFrontView = null;
        mBackView = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and below the player is released in onPause; on later APIs it is released in
        // onStop. Nothing restarts audio on return, so it plays again only on a tap or a
        // playFrontMedia call.
        if (com.google.android.exoplayer2.util.Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (com.google.android.exoplayer2.util.Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    /**
     * Simulates a tap on the front play button, so it follows the same availability check. It does
     * nothing while the back is showing or after the view is destroyed, when the button is null.
     */
    public void playFrontMedia() {
        if (!mIsBackShowing && mFrontPlayAudioButton != null) {
            mFrontPlayAudioButton.performClick();
        }
    }

    /**
     * Clearing the field makes a second call do nothing.
     */
    public void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Copies the map with lowercased keys. If two keys differ only in case, whichever entry the
     * iteration visits last wins.
     */
    private Map<String, String> makeLowCaseMap(final Map<String, String> voicesMap) {
        final Map<String, String> voices = new HashMap<>();
        for (final Map.Entry<String, String> entry : voicesMap.entrySet()) {
            voices.put(entry.getKey().toLowerCase(), entry.getValue());
        }
        return voices;
    }

    /**
     * Each call builds a new player over an HTTP source, using a user agent made from the app
     * name. Rapid taps therefore restart the audio rather than queueing it.
     */
    private void play(final String url, final boolean isSlow) {
        releasePlayer();
        mPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), new DefaultTrackSelector());

        String userAgent = Util.getUserAgent(getContext(), getString(R.string.app_name));
        final ExtractorMediaSource mediaSource = new ExtractorMediaSource
                .Factory(new DefaultHttpDataSourceFactory(userAgent))
                .createMediaSource(Uri.parse(url));

        mPlayer.prepare(mediaSource);
        // Slow mode halves the speed, so 0.5 plays twice as long, while pitch stays at 1.0.
        mPlayer.setPlaybackParameters(new PlaybackParameters((isSlow ? 0.5f : 1.0f), 1.0f));
        mPlayer.setPlayWhenReady(true);
    }
}
