/*
 * Shows word search results or, while no query is typed, a list of recent words led by a header
 * row. isShowRecent picks the mode, and getItemCount, getItemViewType and getItem all consult it,
 * so in recent mode every word sits one row below its list index. Results arrive through
 * updateWords, which drops answers to a stale query, and recent words through updateRecentWords.
 * Each word row shows the origin, the joined meanings and a status icon, plus a play button that
 * plays the word's audio through the shared Speaker and shows a progress indicator while it plays.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.views.CircleProgressBar;
import com.alnetor.ewaapp.utils.ViewUtils;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

public class SearchWordsAdapter extends BaseSearchAdapter {

    private static final int VIEW_TYPE_RECENT = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private List<WordViewModel> mWords = new ArrayList<>();
    /**
     * Shown instead of mWords whenever isShowRecent holds.
     */
    private List<WordViewModel> mRecentWords = new ArrayList<>();
    private OnSearchAdapterEventListener mListener;

    /**
     * Lets the owner suppress the recent list even with an empty query; the setter sends no
     * notification by itself.
     */
    private boolean forceShowRecentWords = true;
    /**
     * One Speaker shared by every word holder this adapter creates.
     */
    private final Speaker speaker;

    public SearchWordsAdapter(Speaker speaker) {
        this.speaker = speaker;
    }

    public void setOnSearchAdapterEventListener(OnSearchAdapterEventListener listener) {
        mListener = listener;
    }

    public interface OnSearchAdapterEventListener {
        void onItemClick(WordViewModel item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                return new SearchWordVH(inflater.inflate(R.layout.view_item_search_word, parent, false), speaker);

            case VIEW_TYPE_RECENT:
                return new SearchRecentVH(inflater.inflate(R.layout.view_item_search_recent, parent, false));

            default:
                throw new IllegalStateException("Unknown view type: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header row has nothing to bind; every word row, recent or result, is bound through
        // getItem, which picks the list.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_ITEM:
                ((SearchWordVH) holder).bind(getItem(position), mListener);
                break;
            default:
        }
    }

    @Override
    public int getItemCount() {
        // In recent mode the count is the recent words plus the header, e.g. 4 recent words give 5
        // rows; otherwise it is the result count with no header.
        return isShowRecent() ? mRecentWords.size() + 1 /* recent header row */: mWords.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 in recent mode is the header; in result mode position 0 is a word.
        if (position == 0 && isShowRecent()) {
            return VIEW_TYPE_RECENT;
        }
        return VIEW_TYPE_ITEM;
    }

    public void updateWords(String query, @NonNull Collection<WordViewModel> words, boolean needToAppend) {
        synchronized (mLock) {
            // A stale query's results are discarded without notification; needToAppend adds
            // another page after the current results instead of replacing them.
            if (!mQuery.equals(query)) {
                return;
            }
            if (!needToAppend) {
                mWords.clear();
            }
            mWords.addAll(words);
        }
        notifyDataSetChanged();
    }

    public void updateRecentWords(@NonNull Collection<WordViewModel> words) {
        synchronized (mLock) {
            mRecentWords.clear();
            mRecentWords.addAll(words);
        }
        // Recent words are stored even while hidden, but the view refreshes only if recent mode is
        // active after the update.
        if (isShowRecent()) {
            notifyDataSetChanged();
        }
    }

    private WordViewModel getItem(int position) {
        // The header takes row 0, so row 1 maps to mRecentWords index 0.
        if (isShowRecent()) {
            return mRecentWords.get(position - 1);
        }
        return mWords.get(position);
    }

    @Override
    public boolean isEmpty() {
        // True only with a non-empty query and no results; recent words don't count.
        return mWords.isEmpty() && !TextUtils.isEmpty(mQuery);
    }

    @Override
    public void clear() {
        mWords.clear();
        notifyDataSetChanged();
    }

    public boolean isShowRecent() {
        // All three must hold: flag set, no query and at least one recent word; an empty recent
        // list falls back to result mode.
        return forceShowRecentWords && TextUtils.isEmpty(mQuery) && !mRecentWords.isEmpty();
    }

    public void setForceShowRecentWords(boolean forceShowRecentWords) {
        this.forceShowRecentWords = forceShowRecentWords;
    }

    /**
     * Searches only the result list by WordViewModel equality and returns -1 when absent; the
     * index is into mWords, not a row of the recent list.
     */
    public int getItemPosition(WordViewModel model) {
        return  mWords.indexOf(model);
    }

    static class SearchRecentVH extends RecyclerView.ViewHolder {
        public SearchRecentVH(View itemView) {
            super(itemView);
        }
    }

    static class SearchWordVH extends RecyclerView.ViewHolder {
        private TextView mOriginTextView;
        private TextView mMeaningTextView;
        private View mPlayButton;
        private ImageView mImageWordStatus;
        private View checkmarkView;
        private CircleProgressBar playButtonProgressBar;
        private final Speaker speaker;

        public SearchWordVH(View itemView, Speaker speaker) {
            super(itemView);
            mOriginTextView = itemView.findViewById(R.id.originTextView);
            mMeaningTextView = itemView.findViewById(R.id.meaningTextView);
            mPlayButton = itemView.findViewById(R.id.playButton);
            playButtonProgressBar = itemView.findViewById(R.id.playButtonProgressBar);
            checkmarkView = itemView.findViewById(R.id.checkMarkImageView);
            mImageWordStatus = itemView.findViewById(R.id.icon_word_status);
            this.speaker = speaker;

            // Both start invisible; bind sets the play button's alpha for each row.
            mPlayButton.setAlpha(0);
            playButtonProgressBar.setAlpha(0);
        }

        public void bind(WordViewModel item, OnSearchAdapterEventListener listener) {
            checkmarkView.setVisibility(View.GONE);
            mOriginTextView.setText(item.getOrigin());

            int featuredImage = 0;
            // Known or learned words get the complete icon and learning ones the learning icon;
            // other words get 0, which clears the image left by a reused holder.
            if (item.isKnown() || item.isLearned()) {
                featuredImage = R.drawable.ic_complete_mini;
            } else if (item.isLearning()) {
                featuredImage = R.drawable.ic_learning_mini;
            }
            mImageWordStatus.setImageResource(featuredImage);

            // Meanings are joined with commas, e.g. [a, b] shows "a, b"; a null list passes null
            // to the helper.
            ViewUtils.applyTextAndVisibility(mMeaningTextView, ((item.getMeaning() == null) ? null : TextUtils.join(", ", item.getMeaning())));
            URL audioUrl;
            // Any failure to build a URL, such as a null or malformed audio string, leaves
            // audioUrl null and hides the play button.
            try {
                audioUrl = new URL(item.getAudio());
            } catch (Throwable e) {
                audioUrl = null;
            }
            playButtonProgressBar.setAlpha(0f);
            // The button stays in the layout at alpha 0 rather than being hidden, and its click
            // listener is cleared below when there is no audio.
            mPlayButton.setAlpha(audioUrl != null ? 1f : 0f);

            if (audioUrl != null) {
                URL finalAudioUrl = audioUrl;
                // Each click starts playback: subscribing swaps the button for the progress bar,
                // and completion or an error swaps it back, with results observed on the main
                // thread.
                mPlayButton.setOnClickListener(v -> speaker
                        .speak(finalAudioUrl)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> changeAudioVisible(true))
                        .subscribe(
                                () -> changeAudioVisible(false),
                                throwable -> {
                                    // Playback errors are only logged before the button is
                                    // restored.
                                    Timber.i(throwable);
                                    changeAudioVisible(false);
                                }
                        ));
            } else {
                mPlayButton.setOnClickListener(null);
            }

            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
        }

        private void changeAudioVisible(boolean visible) {
            if (mPlayButton == null || playButtonProgressBar == null) {
                return;
            }
            // Cross-fades over 50 ms: true means playback is running, so the button fades out and
            // the progress bar fades in.
            mPlayButton.animate().alpha(visible ? 0f : 1f).setDuration(50).start();
            playButtonProgressBar.animate().alpha(visible ? 1f : 0f).setDuration(50).start();
        }
    }
}
