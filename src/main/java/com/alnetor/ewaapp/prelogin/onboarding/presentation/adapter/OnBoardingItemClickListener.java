package com.alnetor.ewaapp.prelogin.onboarding.presentation.adapter;

import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepBean;

/**
 * Told which step row was tapped and at which adapter position.
 */
public interface OnBoardingItemClickListener {
    void onItemClick(OnBoardingStepBean stepBean, int adapterPosition);
}
