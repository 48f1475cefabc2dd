/*
 * Lists book search results as rows with a title, optional subtitle and an optional lock icon,
 * with an optional progress row that can be appended at the end. Rows come from updateItems; the
 * overload that takes a query discards results whose query no longer equals the inherited mQuery,
 * and either replaces the rows or appends a further page. Each row is built from mItemLayoutRes
 * and bound by SearchBookVH, which forwards clicks on its content container to the registered
 * listener.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.ModelWithWordStat;
import com.alnetor.ewaapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchBookAdapter extends BaseSearchAdapter {
    private static final int TYPE_ITEM = 0;
    // a null entry in mItems stands for the progress row
    private static final int TYPE_PROGRESS = 1;

    private List<ModelWithWordStat> mItems = new ArrayList<>();
    private OnSearchAdapterEventListener mListener;
    /**
     * Applies to every row: when true, each title gets a lock icon at its end.
     */
    private boolean mIsLocked;
    /**
     * Layout inflated for every result row; it must contain the ids SearchBookVH looks up:
     * originTextView, meaningTextView, content_container, divider and imdb.
     */
    private int mItemLayoutRes;

    public SearchBookAdapter(int itemLayoutRes, boolean isLocked) {
        mItemLayoutRes = itemLayoutRes;
        mIsLocked = isLocked;
    }

    public void setOnSearchAdapterEventListener(OnSearchAdapterEventListener listener) {
        mListener = listener;
    }

    public interface OnSearchAdapterEventListener {
        void onItemClick(ModelWithWordStat item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Progress rows are created by the base adapter; only result rows use mItemLayoutRes.
        if (viewType == TYPE_PROGRESS) {
            return super.onCreateViewHolder(parent, viewType);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SearchBookVH(inflater.inflate(mItemLayoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A progress row has nothing to bind; every other position holds a non-null model.
        if (getItemViewType(position) == TYPE_PROGRESS) {
            return;
        }
        ((SearchBookVH) holder).bind(getItem(position), mListener, mIsLocked);
    }

    @Override
    public void addProgress() {
        // Appends the null marker, so getItemViewType reports the progress type for the last
        // position.
        mItems.add(null);
        notifyItemInserted(mItems.size() - 1);
    }

    @Override
    public void removeProgress() {
        int count = mItems.size();
        // Removes only a trailing marker; an empty list or one ending in a real item is left
        // unchanged and no notification is sent.
        if (count > 0 && mItems.get(count - 1) == null) {
            mItems.remove(count - 1);
            notifyItemRemoved(count - 1);
        }
    }

    @Override
    public int getRealItemCount() {
        // Counts results without the trailing marker, e.g. three results plus the marker give 3
        // here while getItemCount gives 4.
        int count = mItems.size();
        if (count > 0 && mItems.get(count - 1) == null) {
            count--;
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) == null) {
            return TYPE_PROGRESS;
        }
        return TYPE_ITEM;
    }

    public void updateItems(@NonNull List<ModelWithWordStat> items) {
        // The list is swapped under the shared lock and the notification is sent outside it; this
        // overload ignores the query and always replaces.
        synchronized (mLock) {
            mItems.clear();
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void updateItems(String query, @NonNull Collection<ModelWithWordStat> items, boolean needToAppend) {
        synchronized (mLock) {
            // Results for any query other than the current mQuery are dropped without a
            // notification, so a late answer to an earlier search can't overwrite newer rows.
            if (!mQuery.equals(query)) {
                return;
            }
            if (!needToAppend) {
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
        // Empty only when a query is set and no row remains; with no query the list never counts
        // as empty, and a progress marker counts as a row.
        return mItems.isEmpty() && !TextUtils.isEmpty(mQuery);
    }

    @Override
    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    class SearchBookVH extends RecyclerView.ViewHolder {
        private TextView mOriginTextView;
        private TextView mMeaningTextView;
        private View mDivider;
        private View mContentContainer;
        private TextView mImdb;

        SearchBookVH(View itemView) {
            super(itemView);
            mOriginTextView = itemView.findViewById(R.id.originTextView);
            mMeaningTextView = itemView.findViewById(R.id.meaningTextView);
            mContentContainer = itemView.findViewById(R.id.content_container);
            mDivider = itemView.findViewById(R.id.divider);
            mImdb = itemView.findViewById(R.id.imdb);
        }

        public void bind(ModelWithWordStat item, OnSearchAdapterEventListener listener, boolean isLocked) {
            // Drawable id 0 clears the end icon, so unlocked rows show none.
            int drawable = 0;
            if (isLocked) {
                drawable = R.drawable.ic_lock;
            }
            mOriginTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
            mOriginTextView.setText(item.getTitle());
            ViewUtils.applyTextAndVisibility(mMeaningTextView, item.getSubtitle());
            // The handler goes on the content container rather than the whole row, and is replaced
            // on each bind so it reports the item now shown.
            mContentContainer.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
            // The imdb label and the divider are hidden on every book row.
            mImdb.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }
    }
}
