/*
 * Callbacks through which the feedback presenter shows progress, success, or an error as text or a
 * string resource.
 */
package com.alnetor.ewaapp.feedback.presentation;

public interface NewFeedBackView {

    void showProgress();
    void hideProgress();
    void finishWithSuccess();
    void showError(String errorMessage);
    void showError(int errorStringRes);

}
