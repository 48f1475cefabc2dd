/*
 * Callbacks the preview presenter uses to drive its screen. They refresh the shown book and its
 * favourite state, toggle progress and report errors. They also route to the ad, subscription,
 * word-selection, email and rating dialogs or open the reader with the book's id, type and free
 * flag.
 */
package com.alnetor.ewaapp.books.preview.presentation;

import com.alnetor.ewaapp.books.preview.data.BookTransportModel;
import com.alnetor.ewaapp.models.BookType;
import com.alnetor.ewaapp.ui.models.LearningMaterialViewModel;

/**
 * The book preview screen as its presenter sees it.
 */
public interface BookPreviewView {

    void updateUi(BookTransportModel bookTransportModel);

    void updateFavorite(boolean isFavorite);

    void showProgress();

    void hideProgress();

    void showError(String errorMsg);

    void showDialogOfChoice();

    void watchAd();

    void watchAdWithVerification(String verificationParams);

    void hideAdDialog();

    void initLeaveEmailRouter(int counter);

    void showWordSelectionScreen(LearningMaterialViewModel materialViewModel, String bookUiId);

    void openSubscriptionScreen(boolean needShowSale);

    void showBookReader(String bookId, BookType bookType, boolean isFree);

    void showLeaveEmailDialog();

    void showRateDialog();

    void showContentOrAdDialog(BookType bookType, boolean isFree);
}
