/*
 * Holds one phrase row and fills its source and translation text views from a ResultingItem.
 */
package com.alnetor.ewaapp.presentation.courses.resulting.presentation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.presentation.courses.resulting.data.ui.ResultingItem;

import zh.ewa.ewaapp.R;

final class PhrasesLearnedViewHolder extends RecyclerView.ViewHolder {

    private TextView mSourceTextView;
    private TextView mTranslationTextView;

    PhrasesLearnedViewHolder(View itemView) {
        super(itemView);
        // The views are looked up once here, so bind can reuse them on every recycle.
        mSourceTextView = itemView.findViewById(R.id.phrase_source_text_view);
        mTranslationTextView = itemView.findViewById(R.id.phrase_translation_text_view);
    }

    void bind(ResultingItem item) {
        mSourceTextView.setText(item.getOrigin());
        mTranslationTextView.setText(item.getTranslation());
    }
}
