/*
 * Shows a list of BookModel in a RecyclerView. Each row is inflated from a configurable layout and
 * bound by BookPreviewViewHolder. Row clicks are forwarded to the listener, and the adapter
 * records the position that was clicked, which callers can read through getSelectedItemPosition.
 */
package com.alnetor.ewaapp.presentation.books;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel;
import com.alnetor.ewaapp.presentation.courses.ItemClickListener;

import java.util.List;

public final class BooksAdapter extends RecyclerView.Adapter<BookPreviewViewHolder> {

    /**
     * The list is stored by reference. Callers that change it must notify the adapter themselves.
     */
    private final List<BookModel> mBookModels;
    private final ItemClickListener<BookModel> mClickListener;
    private final boolean mIsUserBlocked;
    private final int mLayoutViewHolder;
    /**
     * Holds RecyclerView.NO_POSITION until the first row click.
     */
    private int selectedItemPosition = RecyclerView.NO_POSITION;

    public BooksAdapter(
            boolean isUserBlocked,
            List<BookModel> bookModels,
            ItemClickListener<BookModel> clickListener
    ) {
        // Uses R.layout.new_book_preview as the row layout. That layout must contain the ids the
        // view holder looks up.
        this(isUserBlocked, bookModels, R.layout.new_book_preview, clickListener);
    }

    public BooksAdapter(
            boolean isUserBlocked,
            List<BookModel> bookModels,
            int mLayoutViewHolder, ItemClickListener<BookModel> clickListener
    ) {
        mIsUserBlocked = isUserBlocked;
        mBookModels = bookModels;
        this.mLayoutViewHolder = mLayoutViewHolder;
        mClickListener = clickListener;
    }

    @NonNull
    @Override
    public BookPreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(mLayoutViewHolder, parent, false);

        return new BookPreviewViewHolder(view, mIsUserBlocked);
    }

    @Override
    public void onBindViewHolder(@NonNull BookPreviewViewHolder holder, final int position) {
        final BookModel model = mBookModels.get(position);
        holder.bind(model);
        // A new listener is set on every bind and replaces the one from the row's previous
        // binding.
        holder.itemView.setOnClickListener(v -> {
            // This is the position captured when the row was bound, not the one at the moment of
            // the click.
            selectedItemPosition = position;
            mClickListener.onItemClick(model);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder never reads from it.
        return mBookModels == null ? 0 : mBookModels.size();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }
}
