/*
 * Maps a book's language-level name to a display item made of a text resource, a bar-count icon
 * and a color string. The five items are built once as static constants and shared by every
 * caller. getItem picks one item per level name, so several names can map to the same instance.
 */
package com.alnetor.ewaapp.presentation.books;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.StringUtils;

public final class BookPreviewUtils {

    /**
     * Each value is passed to Color.parseColor by the view holder, so it must stay in a form that
     * method accepts.
     */
    private static final String EASY_ONE_COLOR = "#5cfafd";
    private static final String EASY_TWO_COLOR = "#5cfda2";
    private static final String MEDIUM_THREE_COLOR = "#6dd637";
    private static final String MEDIUM_FOUR_COLOR = "#fd8a36";
    private static final String HARD_FIVE_COLOR = "#ff5724";

    /**
     * Every item is immutable, so returning the same instance to many callers is harmless. The bar
     * icon grows from one to five as the difficulty rises.
     */
    private static final BookPreviewItem EASY_ONE = new BookPreviewItem(
            R.string.difficulty_level_easy,
            R.drawable.ic_one_bar,
            EASY_ONE_COLOR);
    private static final BookPreviewItem EASY_TWO = new BookPreviewItem(
            R.string.difficulty_level_easy,
            R.drawable.ic_two_bars,
            EASY_TWO_COLOR);
    private static final BookPreviewItem MEDIUM_THREE = new BookPreviewItem(
            R.string.difficulty_level_medium,
            R.drawable.ic_three_bars,
            MEDIUM_THREE_COLOR);
    private static final BookPreviewItem MEDIUM_FOUR = new BookPreviewItem(
            R.string.difficulty_level_medium,
            R.drawable.ic_four_bars,
            MEDIUM_FOUR_COLOR);
    private static final BookPreviewItem HARD_FIVE = new BookPreviewItem(
            R.string.difficulty_level_hard,
            R.drawable.ic_five_bars,
            HARD_FIVE_COLOR);

    /**
     * Matching is exact and case-sensitive, so unknown or differently cased names fall to the
     * default. For example, "Beginner" yields HARD_FIVE, while "beginner" yields EASY_ONE. The
     * result is never null.
     */
    @NonNull
    public static BookPreviewItem getItem(String levelName) {
        BookPreviewItem item;

        // Names that StringUtils.isEmpty reports as empty are given the hardest item without
        // entering the switch.
        if (StringUtils.isEmpty(levelName)) {
            item = HARD_FIVE;
        } else {
            switch (levelName) {
                case "initial":
                    item = EASY_ONE;
                    break;
                case "beginner":
                    item = EASY_ONE;
                    break;
                case "elementary":
                    item = EASY_TWO;
                    break;
                case "intermediate":
                    item = MEDIUM_THREE;
                    break;
                // For example, "preIntermediate" maps to the same MEDIUM_THREE instance as
                // "intermediate": the medium text with a three-bar icon.
                case "preIntermediate":
                    item = MEDIUM_THREE;
                    break;
                case "upperIntermediate":
                    item = MEDIUM_FOUR;
                    break;
                case "advanced":
                    item = HARD_FIVE;
                    break;
                // Any unrecognised level name gets the same item as "advanced".
                default:
                    item = HARD_FIVE;
                    break;
            }
        }

        return item;
    }

    /**
     * An immutable triple of string resource, drawable resource and color text. Its
     * package-private visibility limits its use to this package, such as by BookPreviewViewHolder.
     */
    static class BookPreviewItem {

        private final int mTextResId;
        private final int mIconResId;
        private final String mColorHex;

        BookPreviewItem(@StringRes int textResId, @DrawableRes int iconResId, String colorHex) {
            mTextResId = textResId;
            mIconResId = iconResId;
            mColorHex = colorHex;
        }

        @StringRes
        int getTextResId() {
            return mTextResId;
        }

        @DrawableRes
        int getIconResId() {
            return mIconResId;
        }

        String getColorHex() {
            return mColorHex;
        }
    }
}
