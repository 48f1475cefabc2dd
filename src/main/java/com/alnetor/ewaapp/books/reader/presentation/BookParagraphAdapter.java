/*
 * Shows the reader's paged paragraphs in a RecyclerView: each row is a vertical LinearLayout
 * wrapped by a BookParagraphViewHolder, which receives the click listener and binds one
 * ParagraphUiModel. DiffUtil matches paragraphs by book id and position, so reloaded pages update
 * rows in place. Attach and detach events are forwarded to the holder, and two lookups map between
 * adapter positions and paragraph positions, each returning null when the item is not in the
 * current PagedList.
 */
package com.alnetor.ewaapp.books.reader.presentation;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.books.reader.data.ParagraphUiModel;
import com.alnetor.ewaapp.presentation.courses.ItemClickListener;

/**
 * Rows of the reader: one paragraph each. Word clicks go to the given listener.
 */
public class BookParagraphAdapter extends PagedListAdapter<ParagraphUiModel, BookParagraphViewHolder> {

    private static final DiffUtil.ItemCallback<ParagraphUiModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<ParagraphUiModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull ParagraphUiModel oldItem, @NonNull ParagraphUiModel newItem) {
            // Identity is book id plus paragraph position, so the same paragraph reloaded with
            // changed content counts as one item and is rebound rather than removed and inserted;
            // getBookId() must not be null here.
            return oldItem.getBookId().equals(newItem.getBookId()) && oldItem.getPosition() == newItem.getPosition();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ParagraphUiModel oldItem, @NonNull ParagraphUiModel newItem) {
            // Any difference reported by ParagraphUiModel.equals makes the row rebind.
            return oldItem.equals(newItem);
        }
    };

    private final ItemClickListener<PositionClickedItem> mItemClickListener;

    public BookParagraphAdapter(ItemClickListener<PositionClickedItem> itemClickListener) {
        super(DIFF_CALLBACK);
        mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public BookParagraphViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder adds its paragraph view into this layout.
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BookParagraphViewHolder(layout, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull BookParagraphViewHolder holder, int position) {
        ParagraphUiModel item = getItem(position);
        // getItem can return null for a slot not loaded yet; such a holder is not bound and keeps
        // whatever it showed before.
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BookParagraphViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Order mirrors detach below: the holder starts its attach work after the base call and
        // ends its detach work before it.
        holder.onAttackToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BookParagraphViewHolder holder) {
        holder.onDetachFromWindow();
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Paragraph position shown at the adapter position, null when there is none.
     */
    @Nullable
    public Long itemPositionToParagraphPosition(int itemPosition) {
        PagedList<ParagraphUiModel> list = getCurrentList();
        // Guards list.get against out-of-range indexes such as -1 or a position from a list that
        // has since shrunk; a null item at a valid index, a slot not yet loaded, also yields null.
        if (list == null || itemPosition < 0 || itemPosition >= list.size()) return null;
        ParagraphUiModel item = list.get(itemPosition);
        return item != null ? item.getPosition() : null;
    }

    /**
     * Adapter position of the paragraph, null when it is not loaded.
     */
    @Nullable
    public Integer getPositionItemByParagraphPosition(long paragraphPosition) {
        PagedList<ParagraphUiModel> list = getCurrentList();
        if (list == null) return null;
        // Linear scan over the whole list; null slots are skipped, so a paragraph only in an
        // unloaded page gives null, and the first match wins. Example: a list whose index 0 holds
        // paragraph 40 returns 2 for paragraph 42 if indexes 1 and 2 hold 41 and 42.
        for (int i = 0; i < list.size(); i++) {
            ParagraphUiModel item = list.get(i);
            if (item != null && item.getPosition() == paragraphPosition) {
                return i;
            }
        }
        return null;
    }
}
