package com.alnetor.ewaapp.prelogin.onboarding.presentation.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepBean;

/**
 * The picked row. With the select style it is drawn selected; otherwise it looks like a default
 * row.
 */
public final class OnBoardingStepPressedItemViewHolder extends OnBoardingStepDefaultItemViewHolder {

    private final boolean mSelectStyle;

    public OnBoardingStepPressedItemViewHolder(@NonNull View itemView, boolean selectStyle) {
        super(itemView);
        mSelectStyle = selectStyle;
    }

    @Override
    public void bind(OnBoardingStepBean bean) {
        super.bind(bean);
        itemView.setSelected(mSelectStyle);
    }
}
