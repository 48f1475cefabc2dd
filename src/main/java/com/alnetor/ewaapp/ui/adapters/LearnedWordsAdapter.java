/*
 * Backs a RecyclerView list of word rows plus an optional trailing loading row, all held in one
 * list where a null entry stands for the loading row. getItemViewType maps null to type 1, which
 * onCreateViewHolder hands to the base class and onBindViewHolder skips. Every other row gets a
 * LearnedWordVH that shows the word, a status icon and a speak button. addProgress and
 * removeProgress append or drop the trailing null, and getRealItemCount leaves it out. updateWords
 * replaces or extends the list under the base class's mLock and then asks for a full rebind.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.views.CircleProgressBar;
import com.alnetor.ewaapp.utils.RxTextToSpeech;
import com.alnetor.ewaapp.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

public class LearnedWordsAdapter extends BaseLearnedAdapter {
    /**
     * Rows in display order; addProgress appends one null here as the loading row.
     */
    private List<WordViewModel> mWords = new ArrayList<>();
    private OnLearnedAdapterEventListener mListener;

    public void setOnLearnedAdapterEventListener(OnLearnedAdapterEventListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 1 is the progress item
        if (viewType == 1) {
            return super.onCreateViewHolder(parent, viewType);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each new holder gets its own RxTextToSpeech built from the parent's context.
        return new LearnedWordVH(inflater.inflate(R.layout.view_item_search_word, parent, false),
                new RxTextToSpeech(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A type 1 row holds no word, so there is nothing to bind, and returning here keeps the
        // LearnedWordVH cast from reaching the base class's holder.
        if (getItemViewType(position) == 1) {
            return;
        }
        ((LearnedWordVH) holder).bind(getItem(position), mListener);
    }

    @Override
    public void addProgress() {
        // The null goes at the old size, so with 5 words it lands at index 5 and only that row is
        // announced as inserted.
        mWords.add(null);
        notifyItemInserted(mWords.size() - 1);
    }

    @Override
    public void removeProgress() {
        int size = mWords.size();
        // Only a null at the tail is removed, so a call with no loading row shown leaves the list
        // and the view untouched.
        if (size > 0 && mWords.get(size - 1) == null) {
            mWords.remove(size - 1);
            notifyItemRemoved(size - 1);
        }
    }

    @Override
    public int getRealItemCount() {
        int size = mWords.size();
        // With 20 words and the loading row the list size is 21, and this returns 20.
        if (size > 0 && mWords.get(size - 1) == null) {
            return size - 1;
        } else {
            return size;
        }
    }

    @Override
    public int getItemCount() {
        // The loading row is counted here so the RecyclerView lays it out.
        return mWords.size();
    }

    @Override
    public int getItemViewType(int position) {
        // getItem returns null both for the loading entry and for a position outside the list, so
        // both report type 1.
        return getItem(position) == null ? 1 : 0;
    }

    public void updateWords(Collection<WordViewModel> words, boolean needClearBeforeUpdate) {
        // The lock covers only the list change; the rebind below runs outside it. With
        // needClearBeforeUpdate false the new words are appended after the current contents.
        synchronized (mLock) {
            if (needClearBeforeUpdate) {
                mWords.clear();
            }
            mWords.addAll(words);
        }
        notifyDataSetChanged();
    }

    public WordViewModel getItem(int position) {
        // An out-of-range position yields null rather than an exception.
        return (position >= 0 && !mWords.isEmpty() && position < mWords.size())
                ? mWords.get(position)
                : null;
    }

    @Override
    public boolean isEmpty() {
        return mWords.isEmpty();
    }

    public int getItemPosition(WordViewModel word) {
        // Matches by equals on WordViewModel and returns -1 when no element matches.
        return mWords.indexOf(word);
    }

    public void updateWord(WordViewModel wordViewModel) {
        // Rebinds the row found by getItemPosition, so the given model must equal an element of
        // the list.
        notifyItemChanged(getItemPosition(wordViewModel));
    }

    public interface OnLearnedAdapterEventListener {
        void onItemClick(WordViewModel word);
    }

    static class LearnedWordVH extends RecyclerView.ViewHolder {

        private TextView originTextView;
        private TextView meaningTextView;
        private View playButton;
        private CircleProgressBar playButtonProgressBar;
        private ImageView checkMarkImageView;
        private final RxTextToSpeech mRxTextToSpeech;

        public LearnedWordVH(@NonNull View itemView, RxTextToSpeech rxTextToSpeech) {
            super(itemView);
            originTextView = itemView.findViewById(R.id.originTextView);
            meaningTextView = itemView.findViewById(R.id.meaningTextView);
            playButton = itemView.findViewById(R.id.playButton);
            playButtonProgressBar = itemView.findViewById(R.id.playButtonProgressBar);
            checkMarkImageView = itemView.findViewById(R.id.checkMarkImageView);
            mRxTextToSpeech = rxTextToSpeech;
        }

        public void bind(@NonNull WordViewModel word, OnLearnedAdapterEventListener listener) {
            setupMarkIcon(word, checkMarkImageView);
            originTextView.setText(word.getOrigin());
            // The meaning list is joined with commas, e.g. ["run", "go"] becomes "run, go"; a null
            // list passes null through.
            ViewUtils.applyTextAndVisibility(meaningTextView, word.getMeaning() == null ? null : TextUtils.join(", ", word.getMeaning()));
            // The speak button is shown only when there is origin text to speak.
            ViewUtils.setVisible(playButton, !TextUtils.isEmpty(word.getOrigin()));
            // Each bind replaces the click listener, so a recycled holder speaks its newly bound
            // word. Speech runs on the io scheduler while view changes happen on the main thread:
            // the button hides and the spinner shows on subscribe, and both are restored on
            // success or error.
            playButton.setOnClickListener(view ->
                    mRxTextToSpeech
                            .speak(word.getOrigin())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> {
                                        view.setVisibility(View.GONE);
                                        playButtonProgressBar.setVisibility(View.VISIBLE);
                                    }
                            )
                            .subscribe(result -> {
                                        view.setVisibility(View.VISIBLE);
                                        playButtonProgressBar.setVisibility(View.GONE);
                                    },
                                    error -> {
                                        view.setVisibility(View.VISIBLE);
                                        playButtonProgressBar.setVisibility(View.GONE);
                                        Timber.i(error);
                                    }));

            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(word);
                }
            });
        }

        /**
         * Known or learned words get ic_complete, otherwise learning words get ic_learning_normal,
         * and resource 0 leaves no image. The tint is cleared for non-learning words so a recycled
         * view does not keep it; a word both learned and learning shows ic_complete tinted.
         */
        private void setupMarkIcon(WordViewModel model, ImageView checkMarkImageView) {
            checkMarkImageView.setImageResource(model.isKnown() || model.isLearned()
                    ? R.drawable.ic_complete
                    : model.isLearning()
                    ? R.drawable.ic_learning_normal
                    : 0);
            if (model.isLearning()) {
                checkMarkImageView.setColorFilter(ContextCompat.getColor(checkMarkImageView.getContext(), R.color.text_color_secondary));
            } else {
                checkMarkImageView.clearColorFilter();
            }
        }
    }
}
