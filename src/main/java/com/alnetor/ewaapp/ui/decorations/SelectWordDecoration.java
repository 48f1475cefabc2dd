/*
 * Adds spacing around each item of a word list, with sizes read from dimension resources: fixed
 * side insets, a top gap before the first item, half the between-item gap above and below the
 * other items, and a chosen gap after the last item.
 */
package com.alnetor.ewaapp.ui.decorations;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;

public class SelectWordDecoration extends RecyclerView.ItemDecoration {

    private int height;
    private int bottomHeight;
    private int topHeight;
    private int leftRight;

    private boolean applyPaddingToLastItem;

    public SelectWordDecoration(Context context, boolean applyPaddingToLastItem) {
        topHeight = context.getResources().getDimensionPixelSize(R.dimen.select_words_top);
        // Halved so that one item's bottom offset plus the next item's top offset add up to the
        // full gap, e.g. 16px gives 8 + 8.
        height = context.getResources().getDimensionPixelSize(R.dimen.select_words_between) / 2;
        leftRight = context.getResources().getDimensionPixelSize(R.dimen.select_words_between);
        bottomHeight = context.getResources().getDimensionPixelSize(R.dimen.select_words_bottom);

        this.applyPaddingToLastItem = applyPaddingToLastItem;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPos = parent.getChildAdapterPosition(view);

        boolean last = itemPos == state.getItemCount() - 1;

        // The last item gets bottomHeight when the flag is set, otherwise topHeight; a one-item
        // list gets topHeight above and one of those two below.
        outRect.set(leftRight,
                itemPos == 0 ? topHeight : height,
                leftRight,
                last ? applyPaddingToLastItem ? bottomHeight : topHeight : height);
    }
}
