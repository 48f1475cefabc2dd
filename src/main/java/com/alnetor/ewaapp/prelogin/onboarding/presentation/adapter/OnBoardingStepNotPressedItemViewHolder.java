/*
 * Binds a step row as the default holder does, then fades the whole row so that a step that was
 * not picked looks dimmed.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepBean;

/**
 * A row that was not picked while another one was: shown dimmed.
 */
public final class OnBoardingStepNotPressedItemViewHolder extends OnBoardingStepDefaultItemViewHolder {

    private static final float NOT_PRESSED_ALPHA = 0.5f;

    public OnBoardingStepNotPressedItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(OnBoardingStepBean bean) {
        super.bind(bean);
        // The alpha is set on the row's root view, so every child view fades by the same amount.
        itemView.setAlpha(NOT_PRESSED_ALPHA);
    }
}
