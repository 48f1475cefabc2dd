/*
 * Backs a RecyclerView of movie or episode search results, where a null at the end of the list
 * acts as the loading row drawn by the base class. The constructor fixes the row layout, episode
 * mode and lock flag, and reads two pixel dimensions from resources. In episode mode
 * onBindViewHolder picks a background by position and gives the last row a computed height. The
 * query-aware updateItems drops results whose query no longer matches the base class's mQuery.
 * SearchMovieVH fills the title, subtitle, lock icon and IMDb rating of each row.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.api.models.ImdbModel;
import com.alnetor.ewaapp.ui.models.EpisodeViewModel;
import com.alnetor.ewaapp.ui.models.ModelWithWordStat;
import com.alnetor.ewaapp.ui.models.MovieViewModel;
import com.alnetor.ewaapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchMovieAdapter extends BaseSearchAdapter {

    private List<ModelWithWordStat> mItems = new ArrayList<>();
    private OnSearchAdapterEventListener mListener;
    /**
     * Extra pixels added to the last row's height in episode mode; it starts at 0.
     */
    private int mAdditionalHeightForLastItem = 0;
    private boolean mShowEpisode;
    private int mItemLayoutRes;
    private int mLineHeight;
    private int mShadowPadding;
    private boolean mIsLocked;

    public SearchMovieAdapter(Context context, int itemLayoutRes, boolean showEpisodes, boolean isLocked) {
        mItemLayoutRes = itemLayoutRes;
        mShowEpisode = showEpisodes;
        // Both dimensions are read once in pixels and used only for the last row's height.
        mShadowPadding = context.getResources().getDimensionPixelSize(R.dimen.episod_list_additional_padding);
        mLineHeight = context.getResources().getDimensionPixelSize(R.dimen.episod_list_line_height);
        mIsLocked = isLocked;
    }

    public void setOnSearchAdapterEventListener(OnSearchAdapterEventListener listener) {
        mListener = listener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 1 is the progress item
        if (viewType == 1) {
            return super.onCreateViewHolder(parent, viewType);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SearchMovieVH(inflater.inflate(mItemLayoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            return;
        }
        int backgroundRes = 0;
        // With one row it gets the full background; otherwise the first gets the top shape, the
        // last the bottom and the rest the center, e.g. 3 rows give top, center, bottom.
        // getItemCount includes the loading row, so while it is shown the last result gets the
        // center shape.
        if (mShowEpisode) {
            if (getItemCount() == 1) {
                backgroundRes = R.drawable.recycler_bg;
            } else if (position == 0) {
                backgroundRes = R.drawable.recycler_item_top_bg;
            } else if (position == getItemCount() - 1) {
                backgroundRes = R.drawable.recycler_item_bottom_bg;
            } else {
                backgroundRes = R.drawable.recycler_item_center_bg;
            }
        }
        SearchMovieVH searchMovieVH = (SearchMovieVH) holder;
        searchMovieVH.bind(getItem(position), mListener, backgroundRes, mIsLocked);

        if (mShowEpisode) {
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (position == getItemCount() - 1) {
                // Worked example with line height 48, shadow padding 8 and extra height 0: a
                // single row is 48 + 0 + 8 * 2 = 64, the last of several is 56. The only row pads
                // for shadow above and below, hence the doubling.
                height = mLineHeight + mAdditionalHeightForLastItem + mShadowPadding * (getItemCount() == 1 ? 2 : 1);
            }

            // Every bound row gets new layout params, so a recycled former last row returns to
            // wrap content.
            searchMovieVH.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height));
        }
    }

    @Override
    public void addProgress() {
        mItems.add(null);
        notifyItemInserted(mItems.size() - 1);
    }

    @Override
    public void removeProgress() {
        int size = mItems.size();
        if (size > 0 && mItems.get(size - 1) == null) {
            mItems.remove(size - 1);
            notifyItemRemoved(size - 1);
        }
    }

    @Override
    public int getRealItemCount() {
        int size = mItems.size();
        if (size > 0 && mItems.get(size - 1) == null) {
            return size - 1;
        } else {
            return size;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getItem here reads the list directly, so a position outside it throws instead of
        // returning null.
        return getItem(position) == null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Replaces the whole list without checking the query.
     */
    public void updateItems(List<ModelWithWordStat> items) {
        synchronized (mLock) {
            mItems.clear();
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void updateItems(String query, Collection<ModelWithWordStat> items, boolean needClearBeforeUpdate) {
        synchronized (mLock) {
            // mQuery comes from the base class and must be non-null for this equals call.
            if (!mQuery.equals(query)) { // ignore results for an outdated query
                return;
            }
            // The list is cleared when needClearBeforeUpdate is false; when it is true the items
            // are appended to what is already there.
            if (!needClearBeforeUpdate) {
                mItems.clear();
            }
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    private ModelWithWordStat getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public boolean isEmpty() {
        // An empty list counts as empty only once a non-empty query exists, so the blank start is
        // not reported as an empty result.
        return mItems.isEmpty() && !TextUtils.isEmpty(mQuery);
    }

    @Override
    public void clear() {
        // Drops the loading row as well as the results.
        mItems.clear();
        notifyDataSetChanged();
    }

    public interface OnSearchAdapterEventListener {
        void onItemClick(ModelWithWordStat model);
    }

    /**
     * Non-static so bind can read the adapter's mShowEpisode.
     */
    class SearchMovieVH extends RecyclerView.ViewHolder {

        private TextView mOriginTextView;
        private TextView mMeaningTextView;
        private View mContentContainer;
        private View mDivider;
        private TextView mImdb;

        SearchMovieVH(@NonNull View itemView) {
            super(itemView);
            mOriginTextView = itemView.findViewById(R.id.originTextView);
            mMeaningTextView = itemView.findViewById(R.id.meaningTextView);
            mContentContainer = itemView.findViewById(R.id.content_container);
            mDivider = itemView.findViewById(R.id.divider);
            mImdb = itemView.findViewById(R.id.imdb);
        }

        public void bind(@NonNull ModelWithWordStat search, OnSearchAdapterEventListener listener, int backgroundRes, boolean isLocked) {
            // Puts the lock icon at the end of the title; resource 0 removes it.
            mOriginTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isLocked ? R.drawable.ic_lock : 0, 0);
            // Outside episode mode backgroundRes is 0, so the row keeps the background from its
            // layout.
            if (backgroundRes > 0) {
                itemView.setBackgroundResource(backgroundRes);
            }
            if (mShowEpisode) {
                // In episode mode the title is the episode number formatted into a string
                // resource.
                mOriginTextView.setText(mOriginTextView.getContext().getString(R.string.episodeViewCell_lblTitle, search.getmNumber()));
            } else {
                mOriginTextView.setText(search.getTitle());
            }
            ViewUtils.applyTextAndVisibility(mMeaningTextView, search.getSubtitle());
            mContentContainer.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(search);
                }
            });

            ImdbModel imdb;
            // Episodes drop the lock icon set above; any other item is cast to MovieViewModel, so
            // a different ModelWithWordStat type would throw ClassCastException.
            if (search instanceof EpisodeViewModel) {
                imdb = ((EpisodeViewModel) search).imdb;
                mOriginTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                imdb = ((MovieViewModel) search).getImdb();
            }

            // A rating of 0 is treated as no rating, and the divider hides together with the
            // label.
            if (imdb == null || imdb.rating == 0) {
                mImdb.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
            } else {
                mImdb.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
                mImdb.setText(itemView.getContext().getString(R.string.imdb_value, imdb.rating));
            }
        }
    }
}
