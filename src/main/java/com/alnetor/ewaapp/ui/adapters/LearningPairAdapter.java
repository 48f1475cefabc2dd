/*
 * Runs a matching game in a RecyclerView: each word yields an origin card and a translation card,
 * the two lists are shuffled separately and then interleaved, so even positions show origins and
 * odd positions show translations. A click toggles a card between NORMAL and SELECTED through
 * updateState, which compares the new selection with a selected card on the other side. The pair
 * shows SUCCESS or FAIL, and after a short delay both cards become PAIRED or go back to NORMAL.
 * mStateMap holds the state of each position and drives colors and enablement in CardVH.bind.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.views.AspectRatioTextView;
import com.alnetor.ewaapp.utils.GlowLayoutUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearningPairAdapter extends RecyclerView.Adapter<LearningPairAdapter.CardVH> {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_SELECTED = 1;

    private static final int STATE_SUCCESS = 2;
    private static final int STATE_FAIL = 3;
    private static final int STATE_PAIRED = 4;

    private final Object mLock = new Object();
    private List<WordViewModel> mWords = new ArrayList<>();
    private List<PairViewModel> mOriginPairs = new ArrayList<>();
    private List<PairViewModel> mTranslationPairs = new ArrayList<>();
    private Map<Integer, Integer> mStateMap = new HashMap<>();
    /**
     * Maps an origin word id to the id of the first translation matched with it; later attempts
     * for the same origin are not recorded.
     */
    private Map<String, String> mOriginalAnswers = new HashMap<>();

    private OnLearningPairAdapterEventListener mListener;

    /**
     * Bound to the looper of the thread that constructs the adapter, so the delayed state resets
     * run on that thread.
     */
    private final Handler mHandler = new Handler();

    /**
     * Zero leaves the card's aspect ratio as the layout defines it.
     */
    private float itemRatio = 0;

    public LearningPairAdapter() {
        super();
    }

    public LearningPairAdapter(float itemRatio) {
        super();

        this.itemRatio = itemRatio;
    }

    public void setListener(OnLearningPairAdapterEventListener listener) {
        this.mListener = listener;
    }

    public void updateWords(Collection<WordViewModel> models) {
        synchronized (mLock) {
            mStateMap.clear();
            mWords.clear();
            mWords.addAll(models);
            mOriginalAnswers.clear();

            mOriginPairs.clear();
            mTranslationPairs.clear();

            for (WordViewModel model : mWords) {
                mOriginPairs.add(new PairViewModel(model, model.getOrigin()));
                // Each word needs at least one meaning, since the first one becomes its
                // translation card's text; an empty meaning list throws here.
                mTranslationPairs.add(new PairViewModel(model, model.getMeaning().get(0)));
            }

            // Shuffling the two lists independently keeps a word's origin and translation from
            // sharing a row index, except by chance.
            Collections.shuffle(mOriginPairs);
            Collections.shuffle(mTranslationPairs);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CardVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_pair_card, parent, false);

        if (itemRatio != 0) {
            AspectRatioTextView textView = view.findViewById(R.id.textView);
            textView.setAspectRatio(itemRatio);
        }
        return new CardVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardVH holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mOriginPairs.size() + mTranslationPairs.size();
    }

    /**
     * Example: position 4 is even and maps to origin index 4 - 2 = 2; position 5 is odd and maps
     * to translation index 5 - 2 - 1 = 2. Valid only for positions below getItemCount().
     */
    private PairViewModel getModel(int position) {
        int factor = 2;
        int positionFactor = position / factor;
        if (position % factor == 0) {
            return mOriginPairs.get(position - positionFactor);
        } else {
            return mTranslationPairs.get(position - positionFactor - 1);
        }
    }

    /**
     * Indexes the origin list directly, not the interleaved grid, so position here is an origin
     * index.
     */
    public PairViewModel getItem(int position) {
        return mOriginPairs.get(position);
    }

    private int getState(int position) {
        Integer state = mStateMap.get(position);
        return (state != null) ? state : 0;
    }

    /**
     * Only a selection triggers matching. Each selection either replaces a selection on the same
     * side or resolves against the other side, so at most one other entry is SELECTED when this
     * loop runs.
     */
    private void updateState(final int position, int state) {
        if (state == STATE_SELECTED) {
            for (Map.Entry<Integer, Integer> entry : mStateMap.entrySet()) {
                if (entry.getValue() == STATE_SELECTED) {
                    PairViewModel first = getModel(position);
                    // Parity gives the side, 0 for origin cards and 1 for translation cards; a
                    // selected card on the same side is simply deselected.
                    int markEntity = (position % 2);
                    if (entry.getKey() % 2 == markEntity) {
                        entry.setValue(STATE_NORMAL);
                    } else {
                        PairViewModel second = getModel(entry.getKey());
                        // PairViewModel equality compares only the word, so the origin card and
                        // the translation card of the same word match.
                        if (first.equals(second)) {
                            state = STATE_SUCCESS;
                        } else {
                            state = STATE_FAIL;
                        }

                        entry.setValue(state);

                        String originEntity;
                        String translationEntity;
                        if (markEntity == 0) {
                            originEntity = first.getWordViewModel().getId();
                            translationEntity = second.getWordViewModel().getId();
                        } else {
                            translationEntity = first.getWordViewModel().getId();
                            originEntity = second.getWordViewModel().getId();
                        }

                        // Only the first pairing tried for an origin is kept, whether it was right
                        // or wrong.
                        if (!mOriginalAnswers.containsKey(originEntity)) {
                            mOriginalAnswers.put(originEntity, translationEntity);
                        }
                        //notify correct pair
                        if (state == STATE_SUCCESS && mListener != null) {
                            mListener.onPairFound(first.getWordViewModel());
                        }
                    }

                    notifyItemChanged(entry.getKey());

                    // A same-side replacement leaves state as SELECTED, so no reset is scheduled
                    // for it.
                    if (state == STATE_SUCCESS || state == STATE_FAIL) {
                        final int finalStatus = state;
                        // Example: after a wrong match both cards show FAIL for 150 ms and then
                        // return to NORMAL; after a right match they show SUCCESS for 250 ms and
                        // then become PAIRED.
                        mHandler.postDelayed(() -> {
                            mStateMap.put(position, finalStatus == STATE_SUCCESS ? STATE_PAIRED : STATE_NORMAL);
                            mStateMap.put(entry.getKey(), finalStatus == STATE_SUCCESS ? STATE_PAIRED : STATE_NORMAL);

                            notifyItemChanged(position);
                            notifyItemChanged(entry.getKey());

                            // The size check holds only once every position has an entry, meaning
                            // each card has been touched; all of them must then be PAIRED for
                            // onLearned to fire.
                            if (mStateMap.size() == getItemCount()) {
                                boolean pairsAreFound = true;
                                for (Integer value : mStateMap.values()) {
                                    if (value != STATE_PAIRED) {
                                        pairsAreFound = false;
                                        break;
                                    }
                                }
                                if (pairsAreFound && mListener != null) {
                                    mListener.onLearned(mOriginalAnswers);
                                }
                            }
                        }, finalStatus == STATE_SUCCESS ? 250 : 150);
                    }
                }
            }
        }
        // Stores the clicked card's resulting state: SELECTED, NORMAL, or the SUCCESS or FAIL
        // result from the loop.
        mStateMap.put(position, state);
        notifyItemChanged(position);
    }

    private static int getStateTintColor(int state) {
        switch (state) {
            case STATE_SELECTED:
                return R.color.bg_color_card_selected;
            case STATE_SUCCESS:
                return R.color.green;
            case STATE_FAIL:
                return R.color.pink;
            case STATE_PAIRED:
                return R.color.bg_color_card_paired;
            default:
                return android.R.color.white;
        }
    }

    private static int getStateGlowTintColor(int state) {
        switch (state) {
            case STATE_SELECTED:
                return R.color.glow_card_pressed;
            case STATE_SUCCESS:
                return R.color.green_light;
            case STATE_FAIL:
                return R.color.glow_red_light;
            case STATE_PAIRED:
            // PAIRED shares the transparent glow of the default normal state.
            default:
                return android.R.color.transparent;
        }
    }

    private static int getStateTextColor(int state) {
        switch (state) {
            case STATE_SELECTED:
            case STATE_SUCCESS:
            case STATE_FAIL:
                return R.color.text_color_card_primary_inverse;
            case STATE_PAIRED:
                return R.color.text_color_card_secondary_inverse;
            default:
                return R.color.text_color_primary;
        }
    }

    class CardVH extends RecyclerView.ViewHolder {
        private TextView mTextView;

        CardVH(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.textView);
        }

        public void bind(int position) {
            PairViewModel model = getModel(position);

            mTextView.setText(model.getValue());
            mTextView.setOnClickListener(v -> {
                // position is captured when the row is bound; notifyItemChanged rebinds the row
                // and replaces the listener.
                int newState = getState(position) == STATE_NORMAL ? STATE_SELECTED : STATE_NORMAL;
                updateState(position, newState);
            });

            int state = getState(position);

            mTextView.setTextColor(ContextCompat.getColor(mTextView.getContext(), getStateTextColor(state)));
            GlowLayoutUtils.applyBackgroundTint(mTextView, getStateTintColor(state));
            GlowLayoutUtils.applyBackgroundTint(itemView, getStateGlowTintColor(state));

            // Only NORMAL and SELECTED cards stay enabled; SUCCESS, FAIL and PAIRED cards are
            // shown disabled.
            boolean isEnable = state == STATE_NORMAL || state == STATE_SELECTED;
            itemView.setEnabled(isEnable);
            mTextView.setEnabled(isEnable);
        }
    }

    /**
     * Pairs a word with the text shown on one card; equals and hashCode use only the word and
     * ignore the text.
     */
    private class PairViewModel {
        private WordViewModel wordViewModel;
        private String mValue;

        PairViewModel(WordViewModel wordViewModel, String value) {
            this.wordViewModel = wordViewModel;
            this.mValue = value;
        }

        public WordViewModel getWordViewModel() {
            return wordViewModel;
        }

        public String getValue() {
            return mValue;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PairViewModel that = (PairViewModel) o;
            return wordViewModel.equals(that.wordViewModel);
        }

        @Override
        public int hashCode() {
            return wordViewModel.hashCode();
        }
    }

    /**
     * onPairFound runs for each correct match as it is made; onLearned receives mOriginalAnswers
     * after the last card turns PAIRED.
     */
    public interface OnLearningPairAdapterEventListener {
        void onPairFound(WordViewModel wordViewModel);

        void onLearned(Map<String, String> answers);
    }
}
