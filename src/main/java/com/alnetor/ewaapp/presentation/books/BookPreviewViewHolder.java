/*
 * Binds a single BookModel to a list row: it loads the cover image with Glide, sets the title and
 * author, and shows a language-level label. The label's text, color and icon come from
 * BookPreviewUtils. The child views are looked up once in the constructor and reused on every bind
 * as the holder is recycled.
 */
package com.alnetor.ewaapp.presentation.books;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel;
import com.alnetor.ewaapp.models.BookType;

public final class BookPreviewViewHolder extends RecyclerView.ViewHolder {
    private ImageView mCoverImageView;
    private TextView mTitleTextView;
    private TextView mAuthorTextView;
    private TextView mLanguageLevelTextView;
    private final boolean mIsUserBlocked;

    public BookPreviewViewHolder(View itemView, boolean isUserBlocked) {
        super(itemView);

        // The inflated layout must contain all of these ids. A missing id leaves the field null,
        // which makes bind fail.
        mCoverImageView = itemView.findViewById(R.id.cover_image_view);
        mTitleTextView = itemView.findViewById(R.id.title_text_view);
        mAuthorTextView = itemView.findViewById(R.id.author_text_view);
        mLanguageLevelTextView = itemView.findViewById(R.id.language_level_text_view);

        ViewGroup contentLayout = itemView.findViewById(R.id.book_info_layout);
        // Puts book_info_layout on top of its siblings so that it draws over overlapping views
        // such as the cover.
        contentLayout.bringToFront();
        mIsUserBlocked = isUserBlocked;
    }

    public void bind(BookModel model) {
        // Glide loads the cover asynchronously with a center crop. Calling into() on the same view
        // cancels any earlier load left over from the row's previous binding.
        Glide.with(itemView.getContext())
                .load(model.getPreviewUrl())
                .centerCrop()
                .into(mCoverImageView);
        mTitleTextView.setText(model.getTitle());
        mAuthorTextView.setText(model.getAuthor());

        BookPreviewUtils.BookPreviewItem levelItem = BookPreviewUtils.getItem(model.getLanguageLevel());

        // The label is shown only for books that are not articles and that either have a level
        // icon or are originals. getBookTypeName() is dereferenced here, so it must not be null.
        if (!model.getBookTypeName().equals(BookType.ARTICLE.name())
                && (levelItem.getIconResId() > 0 || model.isOriginal())) {
            // Originals get the original text but keep the color and icon of their mapped level.
            // For example, an original book with level "advanced" shows the original label with
            // the five-bar icon.
            mLanguageLevelTextView.setText(model.isOriginal() ? R.string.difficultyLevel_original : levelItem.getTextResId());
            mLanguageLevelTextView.setTextColor(Color.parseColor(levelItem.getColorHex()));
            mLanguageLevelTextView.setCompoundDrawablesWithIntrinsicBounds(levelItem.getIconResId(), 0, 0, 0);
            mLanguageLevelTextView.setVisibility(View.VISIBLE);
        } else {
            // This must be set explicitly because holders are recycled. Without it, a label left
            // from a previously bound book would stay visible.
            mLanguageLevelTextView.setVisibility(View.GONE);
        }
    }
}
