/*
 * Screen operations that SalesPresenter calls, each one inside doSafely, to show countdown,
 * prices, plan details, progress, results and errors, and to leave the screen.
 */
package com.alnetor.ewaapp.sales.presentation;

public interface SalesView {
    void showTime(String time);
    void showDetailInfo(int period, String amount);
    void showUnlimitedInfo();
    void showPrices(String priceBeforeDiscount, String sale);
    void leaveScreen();
    void showSuccess();
    void showError(String message);
    void showFatalError(int messageId);
    void blockBackButton(boolean isBlocked);
    void showProgress(boolean inProgress);
    void showSkipPopUp();
}
