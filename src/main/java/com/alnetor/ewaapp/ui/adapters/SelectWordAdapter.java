/*
 * Lists words as toggleable tiles and records which ones are selected, keyed by row position, in a
 * SparseBooleanArray. Each holder keeps the position and flag it was last bound with; a click
 * flips the flag, writes it back into the shared array, animates the background and text colours
 * to the new state and reports the selected count to the listener. Adding, replacing, preselecting
 * and removing words keep the array in step with word positions, and getSelectedWords reads the
 * words back from those positions.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import java.util.ArrayList;
import java.util.List;

public class SelectWordAdapter extends RecyclerView.Adapter<SelectWordAdapter.SelectWordHolder> {

    /**
     * The caller's list is stored as given and is changed in place by addWords, setWords and
     * removeWord.
     */
    private List<WordViewModel> words;
    /**
     * Maps a row position to its selected flag; a missing key means unselected, and deselected
     * rows stay as false entries.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();
    private LayoutInflater layoutInflater;
    private SelectionChangedListener listener;

    public SelectWordAdapter(Context context, List<WordViewModel> words) {
        layoutInflater = LayoutInflater.from(context);
        this.words = words;
    }

    public void setListener(SelectionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public SelectWordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectWordHolder(layoutInflater.inflate(R.layout.view_select_word, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectWordHolder holder, int position) {
        // Positions with no entry bind as unselected.
        holder.bind(words.get(position), position, selectedPositions.get(position, false));
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    public void addWords(List<WordViewModel> additionalWords) {
        // New words go after the existing ones, so existing positions and their flags stay valid.
        words.addAll(additionalWords);
        notifyDataSetChanged();
    }

    public void setWords(List<WordViewModel> wordList) {
        // The flags belong to the old words' positions, so the new list starts unselected.
        selectedPositions.clear();
        words.clear();
        words.addAll(wordList);
        notifyDataSetChanged();
    }

    public void setSelectedWords(List<WordViewModel> selectedWords) {
        // Any earlier selection is dropped; each word is found through indexOf, so a word not in
        // the list is skipped and duplicates mark only the first match.
        selectedPositions.clear();
        for (WordViewModel word : selectedWords) {
            int position = words.indexOf(word);
            if (position >= 0) {
                selectedPositions.put(position, true);
            }
        }
        notifyDataSetChanged();
    }

    public void removeWord(WordViewModel word) {
        int position = words.indexOf(word);
        if (position >= 0) {
            // Drops the selection flag of the removed position before the word itself is removed,
            // then moves the later flags down one place, as their words move.
            selectedPositions.delete(position);
            SparseBooleanArray shiftedPositions = new SparseBooleanArray();
            // E.g. flags at 1, 3 and 5 with position 3 removed: 3 is deleted, 1 stays and 5
            // becomes 4.
            for (int i = 0; i < selectedPositions.size(); i++) {
                int key = selectedPositions.keyAt(i);
                shiftedPositions.put(key > position ? key - 1 : key, selectedPositions.valueAt(i));
            }
            selectedPositions = shiftedPositions;
            // Removes the first equal element, the same one indexOf found above.
            words.remove(word);
            notifyItemRemoved(position);
            // The rows after it are bound again, so each holder knows its new position and flag.
            notifyItemRangeChanged(position, words.size() - position);
        }
    }

    public List<WordViewModel> getSelectedWords() {
        // Walks the array in key order, so selected words come back in list order; false entries
        // are skipped.
        List<WordViewModel> selected = new ArrayList<>();
        for (int i = 0; i < selectedPositions.size(); i++) {
            if (selectedPositions.valueAt(i)) {
                selected.add(words.get(selectedPositions.keyAt(i)));
            }
        }
        return selected;
    }

    public interface SelectionChangedListener {
        void onSelectionChanged(WordViewModel word, boolean selected, int selectedWordsCount, int totalWordsCount);
    }

    class SelectWordHolder extends RecyclerView.ViewHolder {

        private static final int ANIMATION_DURATION = 300;

        /**
         * Position and flag from the last bind, which the click handler relies on.
         */
        private int position = 0;
        private boolean selected = false;
        /**
         * Kept so a new click or rebind can cancel running colour animations before starting over.
         */
        private ObjectAnimator backgroundAnimator = null, textColorAnimator = null;
        /**
         * Colour last applied to the background, used as the start of the next background
         * animation.
         */
        private int lastBackgroundValue = 0;

        private View mView;
        private TextView textView;

        SelectWordHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.selectWordTextView);
            mView = view.findViewById(R.id.selectWordOverlayView);

            mView.setOnClickListener(v -> {
                // The flag is toggled locally and written into the shared array at this holder's
                // bound position.
                selected = !selected;
                selectedPositions.put(position, selected);
                cancelAnimations();
                int[] colors = getColors();
                backgroundAnimator = getBackgroundAnimator(colors[0]);
                textColorAnimator = getTextColorAnimator(colors[1]);

                // Counts only true entries, since deselected rows stay in the array as false.
                int selectedWordsCount = 0;
                for (int i = 0; i < selectedPositions.size(); i++) {
                    if (selectedPositions.valueAt(i)) {
                        selectedWordsCount++;
                    }
                }
                // A listener must be set before any tile is clicked; it receives the word, its new
                // state, the selected count and the list size.
                listener.onSelectionChanged(words.get(position), selected, selectedWordsCount, words.size());
            });
        }

        public void bind(WordViewModel word, int position, boolean selected) {
            // Stops animations from the previous word first, so they can't overwrite the colours
            // set below.
            cancelAnimations();
            this.position = position;
            this.selected = selected;

            textView.setText(word.getOrigin());
            int[] colors = getColors();
            // Bound rows take their colours at once, without animation.
            setAnimatedBackgroundValue(colors[0]);
            textView.setTextColor(colors[1]);
        }

        private void cancelAnimations() {
            if (backgroundAnimator != null) {
                backgroundAnimator.cancel();
            }
            if (textColorAnimator != null) {
                textColorAnimator.cancel();
            }
        }

        /**
         * Selected means a transparent background with white text, unselected a white background
         * with the primary text colour; index 0 is the background and index 1 the text.
         */
        private int[] getColors() {
            int[] colors = new int[2];
            if (selected) {
                colors[0] = itemView.getContext().getResources().getColor(android.R.color.transparent);
                colors[1] = itemView.getContext().getResources().getColor(android.R.color.white);
            } else {
                colors[0] = itemView.getContext().getResources().getColor(android.R.color.white);
                colors[1] = itemView.getContext().getResources().getColor(R.color.text_color_primary);
            }
            return colors;
        }

        private ObjectAnimator getTextColorAnimator(int value) {
            ObjectAnimator textColorAnimator = ObjectAnimator
                    .ofInt(textView, "textColor", textView.getCurrentTextColor(), value);
            textColorAnimator.setDuration(ANIMATION_DURATION);
            textColorAnimator.setEvaluator(new ArgbEvaluator());
            textColorAnimator.start();
            return textColorAnimator;
        }

        private ObjectAnimator getBackgroundAnimator(int value) {
            ObjectAnimator backgroundAnimator = ObjectAnimator
                    .ofInt(this, "animatedBackgroundValue", getAnimatedBackgroundValue(), value);
            backgroundAnimator.setDuration(ANIMATION_DURATION);
            backgroundAnimator.setEvaluator(new ArgbEvaluator());
            backgroundAnimator.start();
            return backgroundAnimator;
        }

        int getAnimatedBackgroundValue() {
            return lastBackgroundValue;
        }

        public void setAnimatedBackgroundValue(int value) {
            lastBackgroundValue = value;
            // Recolours the text view's background in place for the three drawable kinds handled;
            // any other drawable only has its value recorded.
            Drawable drawable = textView.getBackground();
            // detect background type
            if (drawable instanceof ShapeDrawable) {
                // cast to 'ShapeDrawable'
                ShapeDrawable shapeDrawable = (ShapeDrawable) drawable;

                shapeDrawable.getPaint().setColor(value);
            } else if (drawable instanceof GradientDrawable) {
                // cast to 'GradientDrawable'
                GradientDrawable gradientDrawable = (GradientDrawable) drawable;

                gradientDrawable.setColor(value);
            } else if (drawable instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) drawable;
                colorDrawable.setColor(value);
            }
        }
    }
}
