/*
 * Binds a variant to a button and sets its look from the variant's state, changing that state in
 * some cases while binding. States 1 and 2 start a 400 ms transition on an incorrect or correct
 * background, reverse it at once, and then reset the variant to 0. State 3 shows the correct
 * background and moves the variant to 4, and state 4 keeps a fixed correct look. A click listener
 * is attached in states 0 to 2 and removed in states 3 and 4.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.ItemClickListener;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeByTypeVariantModel;

public class ComposeVariantViewHolder extends RecyclerView.ViewHolder {

    private static final int TRANSITION_DURATION = 400;
    private Button mItemButton;
    private final ItemClickListener<ComposeByTypeVariantModel> mListener;
    private TransitionDrawable mTransition;

    public ComposeVariantViewHolder(@NonNull View itemView, ItemClickListener<ComposeByTypeVariantModel> listener) {
        super(itemView);
        mListener = listener;
        mItemButton = itemView.findViewById(R.id.variant_button);
        mItemButton.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_medium), Typeface.NORMAL);
    }

    @SuppressWarnings("deprecation")
    void bind(ComposeByTypeVariantModel variant) {
        mItemButton.setText(variant.getText());
        View.OnClickListener buttonClickListener = (v) -> mListener.onItemClick(variant);
        // A state outside 0 to 4 leaves the text colour, background and click listener from this
        // holder's previous bind in place.
        switch (variant.getState()) {
            case 0:
                mItemButton.setTextColor(0xFF000000);
                mItemButton.setBackground(mItemButton.getContext().getResources().getDrawable(R.drawable.variant_original_state));
                itemView.setOnClickListener(buttonClickListener);
                break;
            case 1:
                mItemButton.setTextColor(0xFFFFFFFF);
                // The text turns black again after TRANSITION_DURATION, the same length as the
                // transition.
                mItemButton.postDelayed(() -> mItemButton.setTextColor(0xFF000000), TRANSITION_DURATION);
                highlightButton(R.drawable.incorrect_variant_background);
                mTransition.reverseTransition(TRANSITION_DURATION);
                itemView.setOnClickListener(buttonClickListener);
                variant.setState(0);
                break;
            case 2:
                mItemButton.setTextColor(0xFFFFFFFF);
                mItemButton.postDelayed(() -> mItemButton.setTextColor(0xFF000000), TRANSITION_DURATION);
                highlightButton(R.drawable.correct_variant_background);
                mTransition.reverseTransition(TRANSITION_DURATION);
                itemView.setOnClickListener(buttonClickListener);
                variant.setState(0);
                break;
            case 3:
                highlightButton(R.drawable.correct_variant_background);
                mItemButton.setTextColor(0xFFFFFFFF);
                variant.setState(4);
                itemView.setOnClickListener(null);
                break;
            case 4:
                mItemButton.setTextColor(0xFFFFFFFF);
                mItemButton.setBackground(mItemButton.getContext().getResources().getDrawable(R.drawable.correct_variant_state));
                itemView.setOnClickListener(null);
                break;
        }
    }

    private void highlightButton(int backgroundId) {
        Drawable highlightingDrawable = mItemButton.getContext().getResources().getDrawable(backgroundId);
        mItemButton.setBackground(highlightingDrawable);
        // The cast requires every drawable passed in to be a TransitionDrawable, and mTransition
        // keeps it so that bind can reverse the transition.
        mTransition = (TransitionDrawable) mItemButton.getBackground();
        mTransition.startTransition(TRANSITION_DURATION);
    }
}
