/*
 * Builds an empty or error screen entirely in code as a vertical, horizontally centred column of
 * four children: an image, a title, a description and an action button. The setters then change
 * the text, colours, tint and visibility of those children. The title and the description hide
 * themselves when given null or empty text, so the column closes up around whatever is left. The
 * button stays GONE until showActionBtn installs a listener, and hideActionButton removes both the
 * listener and the button. Every size is given in dp and converted by dp for this view's display.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.alnetor.ewaapp.R;

/**
 * Empty or error state of a list: an image, a title, an optional description and an optional
 * action button (e.g. retry).
 */
public class SearchEmptyView extends LinearLayout {

    /**
     * Each child is created once in the constructor and never replaced, so every setter acts on
     * the same four views.
     */
    private final ImageView mImageView;
    private final TextView mTitleTextView;
    private final TextView mDescriptionTextView;
    private final Button mActionButton;

    public SearchEmptyView(Context context) {
        this(context, null);
    }

    public SearchEmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here with null attributes and style 0. The order of the
     * addView calls fixes the top-to-bottom order. Title and description start out VISIBLE with no
     * text, so an empty TextView still takes one line of height plus its top margin until its
     * setter hides it.
     */
    public SearchEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // At density 2.0, for example, the 16 dp padding becomes 32 px on each of the four sides.
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);

        mImageView = new ImageView(context);
        mImageView.setImageResource(R.drawable.ic_search_empty);
        // The image box is fixed at 96 by 96 dp whatever the drawable's own size.
        addView(mImageView, new LayoutParams(dp(96), dp(96)));

        mTitleTextView = new TextView(context);
        mTitleTextView.setGravity(Gravity.CENTER);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleTextView.setTextColor(Color.parseColor("#44435d"));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(16);
        addView(mTitleTextView, titleParams);

        mDescriptionTextView = new TextView(context);
        mDescriptionTextView.setGravity(Gravity.CENTER);
        mDescriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mDescriptionTextView.setTextColor(Color.parseColor("#9b9aab"));
        LayoutParams descriptionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        descriptionParams.topMargin = dp(8);
        addView(mDescriptionTextView, descriptionParams);

        mActionButton = new Button(context);
        // GONE takes no space, top margin included, so a view without an action ends just below
        // the description.
        mActionButton.setVisibility(GONE);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = dp(16);
        addView(mActionButton, buttonParams);
    }

    public void setTitleText(@StringRes int resId) {
        // The resource overload resolves the string and delegates, so the same hide-on-empty rule
        // applies to it.
        setTitleText(getContext().getString(resId));
    }

    public void setTitleText(@Nullable CharSequence text) {
        mTitleTextView.setText(text);
        // Null or empty text gives GONE, which also drops the 16 dp top margin from the layout.
        // Any other text makes the title VISIBLE again.
        mTitleTextView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void setDescriptionText(@StringRes int resId) {
        setDescriptionText(getContext().getString(resId));
    }

    public void setDescriptionText(@Nullable CharSequence text) {
        mDescriptionTextView.setText(text);
        mDescriptionTextView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void setButtonText(@StringRes int resId) {
        // Setting the label does not change visibility. The text appears only after showActionBtn.
        mActionButton.setText(resId);
    }

    /**
     * The new listener replaces any earlier one.
     */
    public void showActionBtn(View.OnClickListener listener) {
        mActionButton.setOnClickListener(listener);
        mActionButton.setVisibility(VISIBLE);
    }

    public void hideActionButton() {
        // Clearing the listener means the hidden button keeps no reference to it.
        mActionButton.setOnClickListener(null);
        mActionButton.setVisibility(GONE);
    }

    public void setTitleTextColor(@ColorRes int colorRes) {
        // The argument is a colour resource id, resolved to a colour once at call time. It is not
        // a packed colour int.
        mTitleTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setDescriptionTextColor(@ColorRes int colorRes) {
        mDescriptionTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setImageTint(@ColorRes int colorRes) {
        // One colour is applied for every state of the image.
        ImageViewCompat.setImageTintList(mImageView,
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
    }

    /**
     * Only the bottom padding changes; the other three sides are read back and kept. The value is
     * in pixels, not dp.
     */
    public void setDescriptionBottomPadding(int bottomPadding) {
        mDescriptionTextView.setPadding(mDescriptionTextView.getPaddingLeft(),
                mDescriptionTextView.getPaddingTop(), mDescriptionTextView.getPaddingRight(), bottomPadding);
    }

    /**
     * Scales by the display density, and the int cast truncates. For example, 96 dp at density 1.5
     * gives 144 px, and 8 dp at density 1.33 gives 10.64, which becomes 10.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
