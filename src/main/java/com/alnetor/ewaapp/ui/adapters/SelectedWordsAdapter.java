/*
 * Shows a list of words in a RecyclerView, where each row has the origin text, the joined
 * meanings, a check mark for selection and a play button that streams the word's audio through the
 * Speaker. Selection is kept per adapter position in a SparseBooleanArray that is read with a
 * default of true, so every row starts checked until tapped. Tapping a row flips the stored value,
 * redraws its check mark and reports the new state to the SelectedWordsListener. setWords replaces
 * the whole list and forgets all selections, while addWord appends one word and leaves existing
 * selections as they are.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.views.CircleProgressBar;
import com.alnetor.ewaapp.utils.ViewUtils;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SelectedWordsAdapter extends RecyclerView.Adapter<SelectedWordsAdapter.SelectedWordsViewHolder> {

    private List<WordViewModel> words = new ArrayList<>();
    /**
     * Keyed by adapter position, not by word; a position with no entry counts as selected because
     * every read passes true as the default.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();
    private LayoutInflater inflater;
    private final SelectedWordsListener listener;
    private final Speaker speaker;

    public SelectedWordsAdapter(Context context, List<WordViewModel> words, SelectedWordsListener listener, Speaker speaker) {
        this.inflater = LayoutInflater.from(context);
        this.words.addAll(words);
        this.listener = listener;
        this.speaker = speaker;
    }

    @Override
    public SelectedWordsAdapter.SelectedWordsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context if no inflater is held.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.view_item_search_word, parent, false);
        return new SelectedWordsViewHolder(view, speaker);
    }

    @Override
    public void onBindViewHolder(SelectedWordsAdapter.SelectedWordsViewHolder holder, int position) {
        WordViewModel word = words.get(position);
        // The position is passed on so the row's click handler can store its selection under this
        // index.
        holder.bind(word, position);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    public void setWords(List<WordViewModel> words) {
        this.words.clear();
        this.words.addAll(words);
        // Entries are keyed by position, so stale ones would apply to whichever new word lands at
        // the same index; after clearing, every word shows as selected again.
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public void addWord(WordViewModel wordViewModel) {
        this.words.add(wordViewModel);
        // The selection map is left alone, and the new last position has no entry, so the added
        // word shows as selected.
        notifyItemInserted(words.size() - 1);
    }

    class SelectedWordsViewHolder extends RecyclerView.ViewHolder {

        private TextView originTextView;
        private TextView meaningTextView;
        private View playButton;
        private CircleProgressBar playButtonProgressBar;
        private ImageView checkMarkImageView;
        private final Speaker speaker;

        public SelectedWordsViewHolder(View itemView, Speaker speaker) {
            super(itemView);
            originTextView = itemView.findViewById(R.id.originTextView);
            meaningTextView = itemView.findViewById(R.id.meaningTextView);
            playButton = itemView.findViewById(R.id.playButton);
            playButtonProgressBar = itemView.findViewById(R.id.playButtonProgressBar);
            checkMarkImageView = itemView.findViewById(R.id.checkMarkImageView);
            this.speaker = speaker;
            // Both start fully transparent; bind decides whether the play button becomes opaque.
            playButtonProgressBar.setAlpha(0.f);
            playButton.setAlpha(0.f);
        }

        public void bind(WordViewModel word, int position) {
            boolean isSelected = selectedPositions.get(position, true);
            // The meaning list is joined with ", ", so ["cat", "kitty"] shows as "cat, kitty"; a
            // null list passes null to applyTextAndVisibility.
            ViewUtils.applyTextAndVisibility(meaningTextView, word.getMeaning() == null ? null : TextUtils.join(", ", word.getMeaning()));
            checkMarkImageView.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            // Visibility follows the origin text, while opacity below follows the audio URL, so a
            // row with origin text but no parseable audio has a visible, transparent button with
            // no click listener.
            ViewUtils.setVisible(playButton, !TextUtils.isEmpty(word.getOrigin()));
            originTextView.setText(word.getOrigin());
            URL url = null;
            // Any failure here, such as a null or malformed audio string, leaves url null and
            // turns playback off for this row.
            try {
                url = new URL(word.getAudio());
            } catch (Throwable ignored) {

            }
            // Holders are reused, so this resets a progress bar left visible by the previous word
            // bound to this row.
            playButtonProgressBar.setAlpha(0.f);
            playButton.setAlpha(url == null ? 0.f : 1.f);
            if (url != null) {
                final URL finalUrl = url;
                // Each click subscribes anew: doOnSubscribe fades the button out and the progress
                // bar in, and either completion or an error (logged through Timber) fades them
                // back.
                playButton.setOnClickListener(v -> speaker.speak(finalUrl)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            changeAudioVisible(true);
                        }).subscribe(() -> {
                            changeAudioVisible(false);
                        }, throwable -> {
                            Timber.i(throwable);
                            changeAudioVisible(false);
                        }));
            } else {
                // Drops a listener that a reused holder may still carry from an earlier word that
                // had audio.
                playButton.setOnClickListener(null);
            }
            itemView.setOnClickListener(view -> {
                // Reads the stored state with the same true default as bind, so the first tap on a
                // row turns it off.
                boolean newSelection = !selectedPositions.get(position, true);
                selectedPositions.put(position, newSelection);
                checkMarkImageView.setVisibility(newSelection ? View.VISIBLE : View.INVISIBLE);
                listener.onWordSelectionChanged(word, newSelection);
            });
        }

        private void changeAudioVisible(boolean visible) {
            if (playButton == null || playButtonProgressBar == null) return;
            // A 50 ms cross-fade; visible=true means audio is playing, so the button fades out
            // while the progress bar fades in.
            playButton.animate().alpha(visible ? 0.f : 1.f).setDuration(50).start();
            playButtonProgressBar.animate().alpha(visible ? 1.f : 0.f).setDuration(50).start();
        }
    }

    public interface SelectedWordsListener {
        void onWordSelectionChanged(WordViewModel word, boolean selected);
    }
}
