/*
 * Holds one word card whose height is fixed when the holder is created, and lets the adapter set
 * the card's text, text colour and background colour. The background colour is set on the word
 * TextView, not on the item view.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;

class ComposePairViewHolder extends RecyclerView.ViewHolder {

    private TextView mWordTextView;

    ComposePairViewHolder(@NonNull View itemView, int cardHeight) {
        super(itemView);
        // Width fills the parent, and the WRAP_CONTENT height is replaced by cardHeight on the
        // next line.
        FrameLayout.LayoutParams itemLayoutLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutLP.height = cardHeight;
        itemView.setLayoutParams(itemLayoutLP);

        mWordTextView = itemView.findViewById(R.id.word_text_view);
    }

    void setBackGroundColor(int color) {
        mWordTextView.setBackgroundColor(color);
    }

    void setText(String text) {
        mWordTextView.setText(text);
    }

    void setWordTextColor(int color) {
        mWordTextView.setTextColor(color);
    }
}
