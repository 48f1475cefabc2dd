/*
 * Binds one onboarding step to a recycled row and looks up the text and icon views once, at
 * construction. The view fields are protected so that subclasses can change how a row looks.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepBean;

/**
 * A step row in its default state: text, and the icon for rows that have one.
 */
public class OnBoardingStepDefaultItemViewHolder extends RecyclerView.ViewHolder {

    protected final TextView mTextView;
    protected final ImageView mIconView;

    public OnBoardingStepDefaultItemViewHolder(@NonNull View itemView) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.step_text);
        mIconView = itemView.findViewById(R.id.step_icon);
    }

    public void bind(OnBoardingStepBean bean) {
        mTextView.setText(bean.getText());
        // The icon appears only for WITH_ICON steps with a non-zero resource id. A WITH_ICON step
        // with id 0 hides it, as every other type does.
        if (bean.getType() == OnBoardingStepBean.OnBoardingItemType.WITH_ICON && bean.getDrawableResId() != 0) {
            mIconView.setImageResource(bean.getDrawableResId());
            mIconView.setVisibility(View.VISIBLE);
        } else {
            mIconView.setVisibility(View.GONE);
        }
        // Selection and alpha are reset on every bind, because a recycled row may still carry them
        // from an earlier step.
        itemView.setSelected(false);
        itemView.setAlpha(1f);
    }
}
