/*
 * Shows a list of drawable resource ids, one image per row. Each row inflates
 * onboarding_background_item and binds through OnBoardingBackgroundViewHolder.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;

import java.util.List;

public final class OnBoardingBackgroundAdapter extends RecyclerView.Adapter<OnBoardingBackgroundViewHolder> {
    private final List<Integer> mImageResIds;

    public OnBoardingBackgroundAdapter(List<Integer> imageResIds) {
        mImageResIds = imageResIds;
    }

    @Override
    public OnBoardingBackgroundViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.onboarding_background_item, parent, false);
        return new OnBoardingBackgroundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OnBoardingBackgroundViewHolder holder, final int position) {
        holder.bind(mImageResIds.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called on it.
        return mImageResIds == null ? 0 : mImageResIds.size();
    }
}
