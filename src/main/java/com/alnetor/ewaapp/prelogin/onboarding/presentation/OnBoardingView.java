package com.alnetor.ewaapp.prelogin.onboarding.presentation;

import com.alnetor.ewaapp.prelogin.onboarding.state.OnBoardingStatesView;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionSuccessCallback;

public interface OnBoardingView extends OnBoardingStatesView, SubscriptionSuccessCallback {

    /**
     * Показываем ошибки на onBoardingScreen
     */
    void showError(String message);

    /**
     * Same as showError(String), but takes a string resource id.
     */
    void showError(int messageRes);

    /**
     * Показываем / скрываем прогресс
     */
    void showProgress(boolean show);

    /**
     * Переходим в зону после логина
     */
    void goToPostLoginZone(int direction);
}
