/*
 * Holds the image view of one background row, looked up once when the holder is created, and sets
 * its drawable from a resource id on each bind.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;

class OnBoardingBackgroundViewHolder extends RecyclerView.ViewHolder {

    private final ImageView mBackgroundImageView;

    OnBoardingBackgroundViewHolder(View itemView) {
        super(itemView);
        mBackgroundImageView = itemView.findViewById(R.id.background_item_image_view);
    }

    void bind(int imageRes) {
        mBackgroundImageView.setImageResource(imageRes);
    }
}
